/*
 * SAX element listener that, on each element start, copies the office state attribute into the
 * CategoryParser and onto its current officeInfo; end does nothing.
 */
package unnamed;

import android.sax.ElementListener;

import com.SyviVia.Parsers.CategoryParser;
import com.SyviVia.Parsers.ParserConstants;

import org.xml.sax.Attributes;

public final class StateCodeElementListener implements ElementListener {
	final CategoryParser parser;

	public StateCodeElementListener(CategoryParser parser) {
		this.parser = parser;
	}

	public final void end() {
	}

	public final void start(Attributes attributes) {
		CategoryParser.setStateCode(
				parser,
				attributes
						.getValue(ParserConstants.OFFICE_STATE_ATTRIBUTE));
		parser.officeInfo.setsStateCode(CategoryParser.getStateCode(parser));
		// A missing attribute leaves the office state code null.
		if (attributes.getValue(ParserConstants.OFFICE_STATE_ATTRIBUTE) != null) {
			parser.officeInfo.setsStateCode(
					CategoryParser.getStateCode(parser));
			return;
		}
		parser.officeInfo.setsStateCode(null);
	}
}

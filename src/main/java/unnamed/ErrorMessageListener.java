/*
 * SAX end-of-text callback that stores an element's text as the error message of the category
 * parser's office info.
 */
package unnamed;

import android.sax.EndTextElementListener;

import com.SyviVia.Parsers.CategoryParser;

public final class ErrorMessageListener implements EndTextElementListener {
	final CategoryParser parser;

	public ErrorMessageListener(CategoryParser categoryParser) {
		parser = categoryParser;
	}

	@Override
	public final void end(String body) {
		// Both branches store body as given, so a null body clears the message.
		if (body != null) {
			parser.officeInfo.setsErrorMessage(body);
		} else {
			parser.officeInfo.setsErrorMessage(null);
		}
	}
}

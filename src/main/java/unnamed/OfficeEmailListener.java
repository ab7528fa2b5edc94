package unnamed;

import android.sax.EndTextElementListener;

import com.SyviVia.Parsers.CategoryParser;

/**
 * Stores the office e-mail address read by the parser
 */
public final class OfficeEmailListener implements EndTextElementListener
{
  /** Parent parser */
  final CategoryParser parser;

  /**
   * Basic Constructor
   * @param parser Parser
   */
  public OfficeEmailListener(final CategoryParser parser)
  {
    this.parser = parser;
  }

  @Override
  public final void end(final String body)
  {
    // Called when the element's end tag is read, with the element's whole text.
    parser.officeInfo.setsEmail(body);
  }
}

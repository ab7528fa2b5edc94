package unnamed;

import android.sax.EndTextElementListener;

import com.SyviVia.Parsers.CategoryParser;

/**
 * Stores the office phone number read by the parser
 */
public final class OfficePhoneListener implements EndTextElementListener
{
  /** Parent parser */
  final CategoryParser parser;

  /**
   * Basic Constructor
   * @param parser Parser
   */
  public OfficePhoneListener(final CategoryParser parser)
  {
    this.parser = parser;
  }

  @Override
  public final void end(final String body)
  {
    // Both branches store the body as received, so a null body clears the stored phone number.
    if(body != null)
    {
      parser.officeInfo.setsPhone(body);
    }
    else
    {
      parser.officeInfo.setsPhone(null);
    }
  }
}

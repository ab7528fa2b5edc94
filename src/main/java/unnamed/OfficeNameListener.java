package unnamed;

import android.sax.EndTextElementListener;

import com.SyviVia.Parsers.CategoryParser;

/**
 * Stores the office name read by the parser
 */
public final class OfficeNameListener implements EndTextElementListener
{
  /** Parent parser */
  final CategoryParser parser;

  /**
   * Basic Constructor
   * @param parser Parser
   */
  public OfficeNameListener(final CategoryParser parser)
  {this.parser = parser;}

  @Override
  public final void end(final String body)
  {
    // Both branches store the body as received, so a null body clears the office name.
    if(body != null)
    {
      parser.officeInfo.setsOfficeName(body);
    }
    else
    {
      parser.officeInfo.setsOfficeName(null);
    }
  }
}

package unnamed;

import android.sax.EndTextElementListener;

import com.SyviVia.Parsers.CategoryParser;

/**
 * Stores the office city read by the parser
 */
public final class OfficeCityListener implements EndTextElementListener
{
  /** Parent parser */
  final CategoryParser parser;

  /**
   * Basic Constructor
   * @param parser Parser
   */
  public OfficeCityListener(final CategoryParser parser)
  {
    this.parser = parser;
  }

  @Override
  public final void end(final String body)
  {
    // Stored untrimmed; getOfficeAddress in FindLocalOffice trims it when it builds the address.
    parser.officeInfo.setsCity(body);
  }
}

package unnamed;

import android.sax.EndTextElementListener;

import com.SyviVia.Parsers.CategoryParser;

/**
 * Stores the office country read by the parser
 */
public final class OfficeCountryListener implements EndTextElementListener
{
  /** Parent parser */
  final CategoryParser parser;

  /**
   * Basic Constructor
   * @param parser Parser
   */
  public OfficeCountryListener(final CategoryParser parser)
  {
    this.parser = parser;
  }

  @Override
  public final void end(final String body)
  {
    // The country is stored, but getOfficeAddress leaves it out of the address that is shown.
    parser.officeInfo.setsCountry(body);
  }
}

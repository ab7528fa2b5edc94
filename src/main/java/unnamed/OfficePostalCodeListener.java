package unnamed;

import android.sax.EndTextElementListener;

import com.SyviVia.Parsers.CategoryParser;

/**
 * Stores the office postal code read by the parser
 */
public final class OfficePostalCodeListener implements EndTextElementListener
{
  /** Parent parser */
  final CategoryParser parser;

  /**
   * Basic Constructor
   * @param parser Parser
   */
  public OfficePostalCodeListener(final CategoryParser parser)
  {
    this.parser = parser;
  }

  @Override
  public final void end(final String body)
  {
    // Stored untrimmed; it is the last part of the address that FindLocalOffice builds.
    parser.officeInfo.setsPostalCode(body);
  }
}

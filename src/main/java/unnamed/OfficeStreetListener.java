package unnamed;

import android.sax.EndTextElementListener;

import com.SyviVia.Parsers.CategoryParser;

/**
 * Stores the office street read by the parser
 */
public final class OfficeStreetListener implements EndTextElementListener
{
  /** Parent parser */
  final CategoryParser parser;

  /**
   * Basic Constructor
   * @param parser Parser
   */
  public OfficeStreetListener(final CategoryParser parser)
  {
    this.parser = parser;
  }

  @Override
  public final void end(final String body)
  {
    // The street is the first part of the address that FindLocalOffice builds, and is stored
    // untrimmed.
    parser.officeInfo.setsStreet(body);
  }
}

package unnamed;

import android.sax.EndTextElementListener;

import com.SyviVia.Parsers.CategoryParser;

/**
 * Stores the office state name read by the parser; its code comes from StateCodeElementListener
 */
public final class OfficeStateListener implements EndTextElementListener
{
  /** Parent parser */
  final CategoryParser parser;

  /**
   * Basic Constructor
   * @param parser Parser
   */
  public OfficeStateListener(final CategoryParser parser)
  {
    this.parser = parser;
  }

  @Override
  public final void end(final String body)
  {
    // The shown address uses the state name, not the code.
    parser.officeInfo.setsStateName(body);
  }
}

/*
 * Dialog button handler with an empty body, so a press has no effect beyond the dialog's own
 * behaviour; the FreeEstimate reference is not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Screens.FreeEstimate;

public final class NoOpClickListener
  implements DialogInterface.OnClickListener
{
  final FreeEstimate estimate;
  
  public NoOpClickListener(FreeEstimate estimate)
  {
    this.estimate = estimate;
  }
  
  public final void onClick(DialogInterface dialog, int which) {}
}

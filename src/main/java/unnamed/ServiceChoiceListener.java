/*
 * Single-choice dialog handler that stores the service name at the picked index in the
 * FreeEstimate, shows it on the service button and then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Screens.FreeEstimate;

public final class ServiceChoiceListener
  implements DialogInterface.OnClickListener
{
  final FreeEstimate estimate;
  
  public ServiceChoiceListener(FreeEstimate estimate)
  {
    this.estimate = estimate;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    FreeEstimate.setService(this.estimate,FreeEstimate.getServiceNames(this.estimate)[which]);
    FreeEstimate.getServiceButton(this.estimate).setText(FreeEstimate.getService(this.estimate));
    // An empty name is still stored and shown, but the dialog stays open.
    if (!FreeEstimate.getService(this.estimate).equalsIgnoreCase("")) {
      dialog.cancel();
    }
  }
}

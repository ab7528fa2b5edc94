/*
 * Single-choice dialog handler that stores the property type at the picked index in the
 * FreeEstimate, shows it on the property type button and then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Screens.FreeEstimate;

public final class PropertyTypeChoiceListener
  implements DialogInterface.OnClickListener
{
  final FreeEstimate estimate;
  
  public PropertyTypeChoiceListener(FreeEstimate estimate)
  {
    this.estimate = estimate;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    FreeEstimate.setPropertyType(this.estimate,FreeEstimate.getPropertyTypes(this.estimate)[which]);
    FreeEstimate.getPropertyTypeButton(this.estimate).setText(FreeEstimate.getPropertyType(this.estimate));
    // An empty entry is still stored and shown, but the dialog stays open.
    if (!FreeEstimate.getPropertyType(this.estimate).equalsIgnoreCase("")) {
      dialog.cancel();
    }
  }
}

/*
 * Closes the AlertDialog it was built with when the attached view is clicked; the stored
 * RescheduleView is kept but not read here.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.SyviVia.Screens.RescheduleView;

public final class DialogDismissListener
  implements View.OnClickListener
{
  final RescheduleView view;
  private final AlertDialog dialog;
  
  public DialogDismissListener(RescheduleView view, AlertDialog dialog)
  {
    this.view = view;
    this.dialog = dialog;
  }
  
  public final void onClick(View clicked)
  {
    this.dialog.dismiss();
  }
}

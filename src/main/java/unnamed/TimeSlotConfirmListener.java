/*
 * Confirm button of the time slot dialog. It writes the text of the checked window into the
 * RescheduleView's time field and closes the dialog. If neither box is checked, it shows a long
 * toast and leaves the dialog open.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.SyviVia.Screens.RescheduleView;

public final class TimeSlotConfirmListener
  implements View.OnClickListener
{
  final RescheduleView view;
  private final AlertDialog dialog;
  
  public TimeSlotConfirmListener(RescheduleView view, AlertDialog dialog)
  {
    this.view = view;
    this.dialog = dialog;
  }
  
  public final void onClick(View clicked)
  {
    // If both boxes are checked, the first window is used.
    if (RescheduleView.getFirstWindowCheckBox(this.view).isChecked())
    {
      RescheduleView.m_rssbndttvTime.setText("9:00 am - 1:00 pm");
      this.dialog.dismiss();
      return;
    }
    if (RescheduleView.getSecondWindowCheckBox(this.view).isChecked())
    {
      RescheduleView.m_rssbndttvTime.setText("11:00 am - 3:00 pm");
      this.dialog.dismiss();
      return;
    }
    Toast.makeText(this.view, this.view.getResources().getString(2131165288), Toast.LENGTH_LONG).show();
  }
}

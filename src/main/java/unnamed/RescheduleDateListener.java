/*
 * Handles the date picked for the reschedule slot. It stores the date and its long-format text on
 * the RescheduleView, then checks it. A weekend date gets a short toast. A date before the view's
 * selectable date gets a long toast, and the date field is reset to the selectable date. Any other
 * date is shown in the date field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.SyviVia.Screens.RescheduleView;

import java.util.Calendar;

public final class RescheduleDateListener
  implements DatePickerDialog.OnDateSetListener
{
  final RescheduleView view;
  
  public RescheduleDateListener(RescheduleView view)
  {
    this.view = view;
  }
  
  public final void onDateSet(DatePicker picker, int year, int month, int day)
  {
    Calendar calendar = Calendar.getInstance();
    // The month is zero based, as DatePicker passes it, and the current time of day is kept, so
    // the stored date carries the moment of the pick.
    calendar.set(year, month, day);
    RescheduleView.setCurrentAppointmentDate(this.view,calendar.getTime());
    RescheduleView.setFormattedDate(this.view,RescheduleView.getLongDateFormat(this.view).format(RescheduleView.getCurrentAppointmentDate(this.view)));
    // Day of week 1 is Sunday and 7 is Saturday; weekends are rejected
    if ((calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) && (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY))
    {
      // The date and its text were stored above, even though this branch rejects the date, so
      // later reads see the rejected date.
      if (RescheduleView.getCurrentAppointmentDate(this.view).before(RescheduleView.getSelectableDate(this.view)))
      {
        Toast.makeText(this.view.getApplicationContext(), this.view.getString(2131165279), Toast.LENGTH_LONG).show();
        RescheduleView.m_rssbndttvDate.setText(RescheduleView.getLongDateFormat(this.view).format(RescheduleView.getSelectableDate(this.view)));
        return;
      }

      // On an accepted date the formatted string is the text the date slot shows.
      RescheduleView.setRescheduleDisplayText(this.view,RescheduleView.getFormattedDate(this.view));
      RescheduleView.m_rssbndttvDate.setText(RescheduleView.getRescheduleDisplayText(this.view));
      return;
    }
    Toast.makeText(RescheduleView.getContext(this.view), this.view.getString(2131165284), Toast.LENGTH_SHORT).show();
  }
}

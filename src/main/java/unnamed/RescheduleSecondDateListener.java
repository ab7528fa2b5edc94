/*
 * Handles a picked date by storing it as the view's two-days-after date and storing its
 * long-format text as both the formatted date and the selected time, then checks it. A weekend
 * date gets a short toast. A date before the selectable date gets a long toast, and the date field
 * is reset to the selectable date. Any other date is shown in the date field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.SyviVia.Screens.RescheduleView;

import java.util.Calendar;

public final class RescheduleSecondDateListener
  implements DatePickerDialog.OnDateSetListener
{
  final RescheduleView view;
  
  public RescheduleSecondDateListener(RescheduleView view)
  {
    this.view = view;
  }
  
  public final void onDateSet(DatePicker picker, int year, int month, int day)
  {
    Calendar calendar = Calendar.getInstance();
    // The month is zero based, as DatePicker passes it, and the current time of day is kept in the
    // stored date.
    calendar.set(year, month, day);
    RescheduleView.setTwoDaysAfterDate(this.view,calendar.getTime());
    RescheduleView.setFormattedDate(this.view,RescheduleView.getLongDateFormat(this.view).format(RescheduleView.getTwoDaysAfterDate(this.view)));
    RescheduleView.setSelectedTime(this.view,RescheduleView.getLongDateFormat(this.view).format(RescheduleView.getTwoDaysAfterDate(this.view)));
    // Day of week 1 is Sunday and 7 is Saturday; weekends are rejected
    if ((calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) && (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY))
    {
      // All three values were stored before this check, so a rejected date still remains in the
      // view's fields.
      if (RescheduleView.getTwoDaysAfterDate(this.view).before(RescheduleView.getSelectableDate(this.view)))
      {
        Toast.makeText(this.view.getApplicationContext(), this.view.getString(2131165280), Toast.LENGTH_LONG).show();
        RescheduleView.m_rssbndttvDate.setText(RescheduleView.getLongDateFormat(this.view).format(RescheduleView.getSelectableDate(this.view)));
        return;
      }

      // The formatted string is the text the date slot shows.
      RescheduleView.setRescheduleDisplayText(this.view,RescheduleView.getFormattedDate(this.view));
      RescheduleView.m_rssbndttvDate.setText(RescheduleView.getRescheduleDisplayText(this.view));
      return;
    }
    Toast.makeText(RescheduleView.getContext(this.view), this.view.getString(2131165284), Toast.LENGTH_SHORT).show();
  }
}

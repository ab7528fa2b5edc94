/*
 * Handles the feedback date picker. A weekday date becomes the selected date, is formatted with
 * the screen's long date format, is stored as both the date text and the arrival window, and is
 * shown in the date view. A Saturday or Sunday only shows a toast.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.SyviVia.R;
import com.SyviVia.Screens.FeedbackView;

import java.util.Calendar;

public final class FeedbackDateSetListener implements DatePickerDialog.OnDateSetListener 
{
	final FeedbackView view;
	
	public FeedbackDateSetListener(FeedbackView feedbackview)
	{
		this.view = feedbackview;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) 
	{
		
		Calendar cal = Calendar.getInstance();
		// monthOfYear is zero-based like Calendar's month, so it passes straight through (2 is
		// March). The time of day stays as getInstance set it.
		cal.set(year, monthOfYear, dayOfMonth);
		// Calendar.SUNDAY is 1 and SATURDAY is 7, so weekends show a toast and the selected date
		// stays as it was.
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
			Toast.makeText(FeedbackView.getAppContext(view), view.getString(R.string.please_select_upto_friday), Toast.LENGTH_SHORT).show();
		} else {
			FeedbackView.setSelectedDate(view, cal.getTime());
			FeedbackView.setSelectedDateText(view, FeedbackView.getLongDateFormat(view).format(FeedbackView.getSelectedDate(view)));
			FeedbackView.setSelectedArrivalWindow(view, FeedbackView.getSelectedDateText(view));
			view.m_sfbdttvDate.setText(FeedbackView.getSelectedArrivalWindow(view));
		}
	}
}

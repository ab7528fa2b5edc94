package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.SyviVia.R;
import com.SyviVia.Screens.BookNowview;

import java.util.Calendar;

/*
 * Listener to listen date set event of date picker 
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener	
{
		/**
		 * The booking screen whose calendar and selected date this listener rewrites on every
		 * pick, and whose date fields on an accepted one.
		 */
		final BookNowview screen;

		public DateSetListener(BookNowview bookNowview) {
			screen = bookNowview;
		}

		/**
		 * The Calendar is replaced with a fresh instance, so the hour and minute of the moment of
		 * picking stay in the selected date.
		 */
		@Override
		public final void onDateSet(DatePicker dtpView, int year, int month, int day) 
		{
			// create calendar instance
			BookNowview.setCalendar(screen,Calendar.getInstance());
			
			// set year, month and day in calendar
			BookNowview.getCalendar(screen).set(year, month, day);
			
			// Extract date from calendar
			BookNowview.setSelectedDate(screen,BookNowview.getCalendar(screen).getTime());
			
			//Check if sunday or saturday then message else store it in date text field
			if(BookNowview.getCalendar(screen).get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY || BookNowview.getCalendar(screen).get(Calendar.DAY_OF_WEEK)==Calendar.SATURDAY)
			{
				// Display message in toast
				Toast.makeText(BookNowview.getContext(screen),screen.getString(R.string.service_not_available), Toast.LENGTH_SHORT).show();
			}
			else
			{
				//Check if selected date is before the default date 
				if(BookNowview.getSelectedDate(screen).before(BookNowview.getDefaultDate(screen)))
				{
					//Display message in toast
					Toast.makeText(BookNowview.getContext(screen),screen.getString(R.string.dateincremented_error), Toast.LENGTH_SHORT).show();
				}
				else
				{
					// The date texts and field are only updated when the date is a weekday and not
					// before the default date; otherwise the old texts stay.
					//Set Date and time in wizard
					BookNowview.setDateText(screen,BookNowview.getLongDateFormat(screen).format(BookNowview.getSelectedDate(screen)));
					BookNowview.setShortDateText(screen,BookNowview.getShortDateFormat(screen).format(BookNowview.getSelectedDate(screen)));
					// The time text gets the long date format, not a time format, so it matches the
					// date text.
					BookNowview.setTimeText(screen,BookNowview.getLongDateFormat(screen).format(BookNowview.getSelectedDate(screen)));
					screen.m_sbndttvDate.setText(BookNowview.getDateText(screen));
				}
			}
		}
	}

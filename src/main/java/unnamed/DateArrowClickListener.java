package unnamed;

import android.view.View;
import android.widget.Toast;

import com.SyviVia.R;
import com.SyviVia.Screens.BookNowview;

import java.util.Calendar;

/*
 * On click listener for the wizard's arrows: the date arrows step the date one weekday back or
 * forward, the time arrows switch between the two arrival windows
 */
public final class DateArrowClickListener implements View.OnClickListener
{
	/**
	 * The two arrival windows, as BookNowTimeSlotConfirmListener writes them.
	 */
	private static final String MORNING_WINDOW = "9:00 am-1:00 pm";
	/**
	 * Any time text other than the morning window, including an empty one, switches to the morning
	 * window.
	 */
	private static final String AFTERNOON_WINDOW = "11:00 am-3:00 pm";

	final BookNowview screen;

	public DateArrowClickListener(BookNowview bookNowview)
	{
		screen = bookNowview;
	}

	@Override
	public final void onClick(View v)
	{
		if(v.equals(BookNowview.getDateLeftButton(screen)) || v.equals(BookNowview.getDateRightButton(screen)))
		{
			// The left arrow goes one weekday back, the right arrow one forward.
			int step = v.equals(BookNowview.getDateLeftButton(screen)) ? -1 : 1;
			
			// Start from the date the wizard shows, or the default date when it shows none
			Calendar shown = Calendar.getInstance();
			try
			{
				// Any failure to read the shown text in the long format falls back to the default
				// date.
				shown.setTime(BookNowview.getLongDateFormat(screen).parse(screen.m_sbndttvDate.getText().toString()));
			}
			catch(Throwable e)
			{
				shown.setTime(BookNowview.getDefaultDate(screen));
			}
			
			// As in DateSetListener the calendar keeps the current time of day, so the default
			// date itself is not before the default date
			Calendar calendar = Calendar.getInstance();
			calendar.set(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
			
			// Step over saturday and sunday
			do
			{
				// From a Friday, +1 steps past Saturday and Sunday to Monday; from a Monday, -1
				// lands on the Friday before.
				calendar.add(Calendar.DATE, step);
			}
			while(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
			
			// The check comes after the weekend skip, so a Monday default date refuses a left step
			// to the Friday before.
			if(calendar.getTime().before(BookNowview.getDefaultDate(screen)))
			{
				// The shown date stays
				Toast.makeText(BookNowview.getContext(screen), screen.getString(R.string.dateincremented_error), Toast.LENGTH_SHORT).show();
			}
			else
			{
				// The calendar, the selected date and both date texts are set together, so they
				// all name the same day.
				BookNowview.setCalendar(screen, calendar);
				BookNowview.setSelectedDate(screen, calendar.getTime());
				BookNowview.setDateText(screen, BookNowview.getLongDateFormat(screen).format(BookNowview.getSelectedDate(screen)));
				BookNowview.setShortDateText(screen, BookNowview.getShortDateFormat(screen).format(BookNowview.getSelectedDate(screen)));
				screen.m_sbndttvDate.setText(BookNowview.getDateText(screen));
			}
		}
		else if(v.equals(BookNowview.getTimeLeftButton(screen)) || v.equals(BookNowview.getTimeRightButton(screen)))
		{
			// With two windows, either arrow shows the other one
			if(screen.m_sbndttvTime.getText().toString().equals(MORNING_WINDOW))
				screen.m_sbndttvTime.setText(AFTERNOON_WINDOW);
			else
				screen.m_sbndttvTime.setText(MORNING_WINDOW);
		}
	}
}

/*
 * Drives BookNowview through Robolectric: filling from a saved profile, the wizard's date and
 * window arrows, the date dialog's checks, submitting to StandInServers, and the offline path that
 * keeps a draft. Each submit is found by counting the accepted forms before the click and waiting
 * for the count to grow. Alerts and toasts are read through Robolectric's shadows.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.SyviVia.JobTest;
import com.SyviVia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.StandInServers;

/** Job 9: book now, filled from the profile or a draft, its date and window wizard, submit and the offline draft. */
public class BookNowviewTest extends JobTest {

	/**
	 * shownDate parses the wizard's date text with this pattern, and expected dates are formatted
	 * with it for comparison.
	 */
	static final SimpleDateFormat LONG = new SimpleDateFormat("MMMM dd, yyyy");

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/**
	 * Only the newest alert is checked, and none counts as false; String.valueOf turns the
	 * shadow's CharSequence message into a String so equals can compare it.
	 */
	static boolean alertSays(String message) {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		return alert != null && message.equals(String.valueOf(shadowOf(alert).getMessage()));
	}

	/**
	 * With no active network info the ConnectivityManager reports no network, so submit takes the
	 * offline path.
	 */
	static void goOffline() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * Parsing yields midnight of the shown day, so two results from this method compare equal when
	 * the text matches.
	 */
	static Calendar shownDate(BookNowview screen) throws Exception {
		Calendar c = Calendar.getInstance();
		c.setTime(LONG.parse(text(screen, R.id.sbn_dttv_date)));
		return c;
	}

	@Test
	public void fillsFromProfileStepsOverWeekendsAndSendsTheWindowSplit() throws Exception {
		saveProfile();
		BookNowview screen = Robolectric.buildActivity(BookNowview.class).setup().get();
		assertEquals("Ann", text(screen, R.id.first_name));
		assertEquals("Lee", text(screen, R.id.last_name));
		assertEquals("ann@example.com", text(screen, R.id.email));
		assertEquals("12345", text(screen, R.id.zip));

		// The first date the wizard shows is refused by the left arrow with a toast, and it stays
		// shown, so it is the earliest date allowed.
		click(screen, R.id.Header_layout);
		Calendar first = shownDate(screen);
		click(screen, R.id.date_left);
		assertEquals(screen.getString(R.string.dateincremented_error), ShadowToast.getTextOfLatestToast());
		assertEquals(first, shownDate(screen));
		// Five weekdays on is the same weekday a week later, whatever today is.
		for (int i = 0; i < 5; i++) {
			click(screen, R.id.date_right);
			int day = shownDate(screen).get(Calendar.DAY_OF_WEEK);
			assertTrue(day != Calendar.SATURDAY && day != Calendar.SUNDAY);
		}
		first.add(Calendar.DATE, 7);
		assertEquals(LONG.format(first.getTime()), text(screen, R.id.sbn_dttv_date));
		// One click on a time arrow switches the window to the afternoon one.
		click(screen, R.id.time_right);
		assertEquals("11:00 am-3:00 pm", text(screen, R.id.sbn_dttv_time));
		screen.onBackPressed();

		// The count is taken before the click, so the form this submit sent is the one at index
		// before, whatever earlier tests left.
		int before = StandInServers.accepted().size();
		click(screen, R.id.submit_button);
		waitFor(() -> StandInServers.accepted().size() > before);
		StandInServers.Form form = StandInServers.accepted().get(before);
		assertEquals("F159", form.form);
		assertEquals("Ann", form.fields.get("D940"));
		assertEquals("12345", form.fields.get("D943"));
		// The chosen window "11:00 am-3:00 pm" arrives split into its start and end.
		assertEquals(LONG.format(first.getTime()), form.fields.get("D948"));
		assertEquals("11:00 am", form.fields.get("D945"));
		assertEquals("3:00 pm", form.fields.get("D946"));
		waitFor(() -> alertSays(screen.getString(R.string.booking_sent)));
		// Ok on the success alert runs SubmitBookingTask.onClick, which finishes the screen; idle
		// runs the work that click posts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void offlineKeepsADraftThatTheNextVisitFillsBackIn() throws Exception {
		// No profile is saved and the database was reset, so on the next visit only the draft can
		// fill the fields back in.
		goOffline();
		BookNowview screen = Robolectric.buildActivity(BookNowview.class).setup().get();
		((TextView) screen.findViewById(R.id.first_name)).setText("Bo");
		((TextView) screen.findViewById(R.id.last_name)).setText("Ray");
		((TextView) screen.findViewById(R.id.email)).setText("bo@example.com");
		((TextView) screen.findViewById(R.id.zip)).setText("10001");
		click(screen, R.id.schedule_checkBox);
		click(screen, R.id.Header_layout);
		click(screen, R.id.date_right);
		click(screen, R.id.time_right);
		String date = text(screen, R.id.sbn_dttv_date);
		screen.onBackPressed();

		int before = StandInServers.accepted().size();
		click(screen, R.id.submit_button);
		// The saved alert shows up and no form reaches the server, so the booking stayed on the
		// device.
		waitFor(() -> alertSays(screen.getString(R.string.saved_on_device)));
		assertEquals(before, StandInServers.accepted().size());

		// A second screen on the same database fills from the draft, checkbox, date and window
		// included.
		BookNowview next = Robolectric.buildActivity(BookNowview.class).setup().get();
		assertEquals("Bo", text(next, R.id.first_name));
		assertEquals("Ray", text(next, R.id.last_name));
		assertEquals("bo@example.com", text(next, R.id.email));
		assertEquals("10001", text(next, R.id.zip));
		assertTrue(((CheckBox) next.findViewById(R.id.schedule_checkBox)).isChecked());
		click(next, R.id.Header_layout);
		assertEquals(date, text(next, R.id.sbn_dttv_date));
		assertEquals("11:00 am-3:00 pm", text(next, R.id.sbn_dttv_time));
	}

	/** DateSetListener through the date dialog: a weekend and a day before the default date are refused, and submit keeps the accepted date. */
	@Test
	public void pickedDateMustBeAWeekdayFromTheDefaultDateOn() throws Exception {
		saveProfile();
		BookNowview screen = Robolectric.buildActivity(BookNowview.class).setup().get();
		click(screen, R.id.Header_layout);
		String earliest = text(screen, R.id.sbn_dttv_date);
		// saturday is the first Saturday on or after the earliest date, tooEarly is the weekday
		// before that date, found by stepping back over weekends as the left arrow does, and
		// weekLater is the same weekday a week later.
		Calendar saturday = shownDate(screen);
		while (saturday.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY)
			saturday.add(Calendar.DATE, 1);
		Calendar tooEarly = shownDate(screen);
		do
			tooEarly.add(Calendar.DATE, -1);
		while (tooEarly.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || tooEarly.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
		Calendar weekLater = shownDate(screen);
		weekLater.add(Calendar.DATE, 7);

		pick(screen, saturday);
		assertEquals(screen.getString(R.string.service_not_available), ShadowToast.getTextOfLatestToast());
		assertEquals(earliest, text(screen, R.id.sbn_dttv_date));
		pick(screen, tooEarly);
		assertEquals(screen.getString(R.string.dateincremented_error), ShadowToast.getTextOfLatestToast());
		assertEquals(earliest, text(screen, R.id.sbn_dttv_date));
		pick(screen, weekLater);
		assertEquals(LONG.format(weekLater.getTime()), text(screen, R.id.sbn_dttv_date));
		// A refused pick after an accepted one must leave the accepted date, which submit then
		// sends.
		pick(screen, saturday);
		screen.onBackPressed();

		int before = StandInServers.accepted().size();
		click(screen, R.id.submit_button);
		waitFor(() -> StandInServers.accepted().size() > before);
		assertEquals(LONG.format(weekLater.getTime()), StandInServers.accepted().get(before).fields.get("D948"));
	}

	/**
	 * Opens the date dialog from the date text, sets the date and presses its positive button;
	 * Calendar's zero-based month is what updateDate takes, and idle runs the work the listener
	 * posts.
	 */
	private static void pick(BookNowview screen, Calendar date) {
		click(screen, R.id.sbn_dttv_date);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
	}
}

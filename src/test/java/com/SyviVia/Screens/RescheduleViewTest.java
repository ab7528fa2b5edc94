/*
 * Drives the reschedule screen under Robolectric. Each appointment is set by clicking its date
 * layout, which opens a picker page. A window is chosen in the latest alert dialog, and Back then
 * writes the date and window into the form. Submits are checked against the forms StandInServers
 * has accepted, counting before and after the click, and against the alert text that follows.
 * Other tests cover the offline draft reloaded by the next screen, state across a pause, the views
 * added to the form and picker layouts, and the two date listeners' rules. LONG, click and
 * alertSays come from BookNowviewTest.
 */
package com.SyviVia.Screens;

import static com.SyviVia.Screens.BookNowviewTest.LONG;
import static com.SyviVia.Screens.BookNowviewTest.alertSays;
import static com.SyviVia.Screens.BookNowviewTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SyviVia.JobTest;
import com.SyviVia.R;
import com.SyviVia.Vo.RequestParametersVo;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import server.StandInServers;
import unnamed.RescheduleDateListener;
import unnamed.RescheduleSecondDateListener;
import unnamed.RescheduleSubmitTask;

/** Job 10: reschedule, its two appointments with date and window, submit, the service's errors and the offline draft. */
public class RescheduleViewTest extends JobTest {

	/**
	 * Parses a date shown in the LONG format and rewrites it as month/day/two-digit year, the
	 * shape getformattedDateTime gives, for example "03/05/14" for March 05, 2014.
	 */
	static String shortDate(String longDate) throws Exception {
		return new SimpleDateFormat("MM/dd/yy").format(LONG.parse(longDate));
	}

	@Test
	public void submitSendsBothAppointmentsAsShortDateAndWindow() throws Exception {
		saveProfile();
		// setup() runs the activity through create, start and resume, so its views exist and
		// handle clicks.
		RescheduleView screen = Robolectric.buildActivity(RescheduleView.class).setup().get();
		// The picker page opens on the earliest offered day; its text is kept so the form and the
		// submitted value can be checked against it.
		click(screen, R.id.currentDateLayout);
		String current = text(screen, R.id.slotDateTextView);
		click(screen, R.id.slotTimeTextView);
		AlertDialog windows = ShadowAlertDialog.getLatestAlertDialog();
		// The second window is the 11:00 am - 3:00 pm one, which the next assertion confirms once
		// the button closes the dialog.
		windows.findViewById(R.id.secondWindow).performClick();
		windows.findViewById(R.id.chooseTimeSlotButton).performClick();
		assertEquals("11:00 am - 3:00 pm", text(screen, R.id.slotTimeTextView));
		// Back leaves the picker page and writes the picked date, a space and the window into the
		// current-date field.
		screen.onBackPressed();
		assertEquals(current + " 11:00 am - 3:00 pm", text(screen, R.id.dateTextView));
		click(screen, R.id.rescheduleDateLayout);
		String wanted = text(screen, R.id.slotDateTextView);
		click(screen, R.id.slotTimeTextView);
		// Choosing without picking a window keeps the default, which the submitted D630 shows is
		// 9:00 am - 1:00 pm.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.chooseTimeSlotButton).performClick();
		screen.onBackPressed();

		// Only forms accepted after this count belong to this submit, so forms left by earlier
		// tests do not matter.
		int before = StandInServers.accepted().size();
		click(screen, R.id.submitButton);
		// The submit completes asynchronously, so the test polls until a new form has arrived.
		waitFor(() -> StandInServers.accepted().size() > before);
		StandInServers.Form form = StandInServers.accepted().get(before);
		assertEquals("F133", form.form);
		assertEquals("Ann", form.fields.get("D560"));
		assertEquals("12345", form.fields.get("D556"));
		// The window is compacted by dropping the spaces around the dash and before am/pm, so
		// "11:00 am - 3:00 pm" is sent as "11:00am-3:00pm".
		assertEquals(shortDate(current) + " 11:00am-3:00pm", form.fields.get("D629"));
		assertEquals(shortDate(wanted) + " 9:00am-1:00pm", form.fields.get("D630"));
		waitFor(() -> alertSays(screen.getString(R.string.submit)));
		// Confirming the success alert is what finishes the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void replyWithErrorsShowsTheirText() throws Exception {
		RescheduleView screen = Robolectric.buildActivity(RescheduleView.class).setup().get();
		ArrayList<RequestParametersVo> params = new ArrayList<RequestParametersVo>();
		params.add(new RequestParametersVo("form", "F133"));
		params.add(new RequestParametersVo("fields", new JSONArray()));
		// The task is run directly with an empty fields array, so the reply carries an error for
		// each required field.
		new RescheduleSubmitTask(screen, screen).execute(params, "form=F133&fields=");
		StringBuilder errors = new StringBuilder();
		// The expected alert is the six messages joined in this order with no separator, for
		// example "D560 is required.D561 is required." for the first two.
		for (String id : new String[] {"D560", "D561", "D570", "D556", "D629", "D630"})
			errors.append(id).append(" is required.");
		waitFor(() -> alertSays(errors.toString()));
		// An error reply leaves the screen open so the entries can be corrected.
		assertFalse(screen.isFinishing());
	}

	@Test
	public void offlineKeepsADraftThatTheNextVisitFillsBackIn() throws Exception {
		// While offline, a submit keeps a draft on the device instead of sending it.
		BookNowviewTest.goOffline();
		saveProfile();
		RescheduleView screen = Robolectric.buildActivity(RescheduleView.class).setup().get();
		((TextView) screen.findViewById(R.id.name)).setText("Bo");
		// Opening and leaving each picker fills both date fields with their default date and
		// window, so the draft has values to keep.
		click(screen, R.id.currentDateLayout);
		screen.onBackPressed();
		click(screen, R.id.rescheduleDateLayout);
		screen.onBackPressed();
		String current = text(screen, R.id.dateTextView);
		String wanted = text(screen, R.id.rescheduleDateTextView);

		int before = StandInServers.accepted().size();
		click(screen, R.id.submitButton);
		waitFor(() -> alertSays(screen.getString(R.string.saved_on_device)));
		// The unchanged count shows nothing reached the service.
		assertEquals(before, StandInServers.accepted().size());

		// A new screen reads the draft back into its fields.
		RescheduleView next = Robolectric.buildActivity(RescheduleView.class).setup().get();
		assertEquals("Bo", text(next, R.id.name));
		assertEquals("Lee", text(next, R.id.lastName));
		assertEquals(current, text(next, R.id.dateTextView));
		assertEquals(wanted, text(next, R.id.rescheduleDateTextView));
	}

	/** A pause keeps what was entered and picked, and the page shown, which Back then leaves. */
	@Test
	public void aPauseKeepsTheNameDatesAndPickerPage() throws Exception {
		// The controller is kept so the activity can be paused and resumed.
		ActivityController<RescheduleView> controller = Robolectric.buildActivity(RescheduleView.class).setup();
		RescheduleView screen = controller.get();
		((TextView) screen.findViewById(R.id.name)).setText("Bo");
		click(screen, R.id.currentDateLayout);
		screen.onBackPressed();
		String current = text(screen, R.id.dateTextView);
		click(screen, R.id.rescheduleDateLayout);
		String wanted = text(screen, R.id.slotDateTextView);
		// The pause happens while the picker page for the new date is still shown.
		controller.pause().resume();
		// This Back still leaves the picker page, which shows the page survived the pause; the new
		// date field then holds the picked date, a space and the window.
		screen.onBackPressed();
		assertEquals("Bo", text(screen, R.id.name));
		assertEquals(current, text(screen, R.id.dateTextView));
		assertTrue(text(screen, R.id.rescheduleDateTextView).startsWith(wanted + " "));
	}

	/** Back from a picker stops its bubbles and starts the form's again. */
	@Test
	public void backFromAPickerSwapsItsBubblesForTheFormsOnes() throws Exception {
		RescheduleView screen = Robolectric.buildActivity(RescheduleView.class).setup().get();
		// Both counters start at zero now, so they count only views added after this point.
		int[] form = bubbles(screen, R.id.mainLayout), picker = bubbles(screen, R.id.flipper_RL);
		waitFor(() -> form[0] > 0);
		click(screen, R.id.currentDateLayout);
		waitFor(() -> picker[0] > 0);
		screen.onBackPressed();
		// The form's count at Back is the baseline for what follows.
		int stopped = form[0];
		waitFor(() -> form[0] > stopped + 1);
		// The picker's count is taken after two new form views; one more form view then arrives
		// with no picker view added, showing the picker's have stopped.
		int pickerBubbles = picker[0];
		waitFor(() -> form[0] > stopped + 2);
		assertEquals(pickerBubbles, picker[0]);
	}

	/** Counts the bubbles added to a layout from now on (each leaves it again at once here). */
	private static int[] bubbles(RescheduleView screen, int layout) {
		// A one-element array lets the listener raise a count that the caller still holds;
		// removals are ignored.
		int[] added = {0};
		((ViewGroup) screen.findViewById(layout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewAdded(View parent, View child) { added[0]++; }
			public void onChildViewRemoved(View parent, View child) {}
		});
		return added;
	}

	/** The two date listeners (the screen's pickers need a parent activity) and getformattedDateTime. */
	@Test
	public void pickedDatesMustBeWeekdaysFromTheEarliestDayOnAndSubmitAsShortText() throws Exception {
		RescheduleView screen = Robolectric.buildActivity(RescheduleView.class).setup().get();
		click(screen, R.id.currentDateLayout);
		// Runs the rules against the current-date listener while its picker page is open; the
		// picked weekday is returned.
		String picked = checkDateRules(screen, new RescheduleDateListener(screen), R.string.current_date_too_early);
		screen.onBackPressed();
		// Opening and leaving the picker again writes the accepted date, then a space and the
		// window, into the form.
		click(screen, R.id.currentDateLayout);
		screen.onBackPressed();
		assertTrue(text(screen, R.id.dateTextView).startsWith(picked + " "));
		click(screen, R.id.rescheduleDateLayout);
		checkDateRules(screen, new RescheduleSecondDateListener(screen), R.string.new_date_too_early);

		assertEquals("03/05/14 9:00am-1:00pm", screen.getformattedDateTime("March 05, 2014 9:00 am - 1:00 pm"));
		// A value with no window part gives null.
		assertNull(screen.getformattedDateTime("March 05, 2014"));
	}

	/** From the earliest day shown: a Saturday and a weekday before it are refused, a weekday a week on is shown and returned. */
	private static String checkDateRules(RescheduleView screen, DatePickerDialog.OnDateSetListener listener, int tooEarlyText) throws Exception {
		// The earliest day the page offers is the reference for the three cases.
		String earliest = text(screen, R.id.slotDateTextView);
		Calendar day = Calendar.getInstance();
		day.setTime(LONG.parse(earliest));
		// Walks forward to the first Saturday on or after the earliest day; if that day is a
		// Saturday it stays put.
		while (day.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY)
			day.add(Calendar.DATE, 1);
		set(listener, day);
		assertEquals(screen.getString(R.string.no_service_on_weekends), ShadowToast.getTextOfLatestToast());
		// A refused date leaves the shown day unchanged.
		assertEquals(earliest, text(screen, R.id.slotDateTextView));

		day.setTime(LONG.parse(earliest));
		// Steps back at least one day, passing over weekends, so a Monday earliest day lands on
		// the Friday before it.
		do
			day.add(Calendar.DATE, -1);
		while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
		set(listener, day);
		assertEquals(screen.getString(tooEarlyText), ShadowToast.getTextOfLatestToast());
		assertEquals(earliest, text(screen, R.id.slotDateTextView));

		day.setTime(LONG.parse(earliest));
		// A week later is the same weekday, so the loop below only moves the date when the
		// earliest day falls on a weekend.
		day.add(Calendar.DATE, 7);
		while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
			day.add(Calendar.DATE, 1);
		set(listener, day);
		assertEquals(LONG.format(day.getTime()), text(screen, R.id.slotDateTextView));
		return LONG.format(day.getTime());
	}

	private static void set(DatePickerDialog.OnDateSetListener listener, Calendar day) {
		// The view argument is null, so the listener relies only on the zero-based Calendar month
		// and the year and day.
		listener.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
	}
}

/*
 * Exercises the feedback screen from start to end. A profile saved through saveProfile feeds the
 * form, and a date is picked by calling FeedbackDateSetListener directly. A time window is then
 * chosen in a dialog, and the submit is checked against the forms recorded by StandInServers. Each
 * test counts the accepted forms before it acts and compares the count afterwards, so forms left
 * by earlier tests do not matter. The offline case marks the shadow ConnectivityManager's default
 * network inactive, and the date rule is checked by picking a weekend day after a weekday.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.Spinner;

import com.SyviVia.JobTest;
import com.SyviVia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import server.StandInServers;
import unnamed.FeedbackDateSetListener;

/** Job 11: feedback filled from the profile reaches the form service as F146; offline it says so and closes. */
public class FeedbackViewTest extends JobTest {

	/** The first such weekday a week or more from today. */
	private static Calendar next(int weekday) {
		// Starting seven days ahead and stepping forward until the weekday matches gives a day 7
		// to 13 days out. For example, on a Wednesday a request for WEDNESDAY returns exactly a
		// week later, and one for SATURDAY returns 10 days later.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 7);
		while (day.get(Calendar.DAY_OF_WEEK) != weekday)
			day.add(Calendar.DATE, 1);
		return day;
	}

	private static void pick(FeedbackView feedback, Calendar day) {
		// The listener is called the way the date picker would call it, with no picker view and
		// the zero-based month taken straight from Calendar.
		new FeedbackDateSetListener(feedback).onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH),
				day.get(Calendar.DAY_OF_MONTH));
	}

	private static void pressOk(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling after the click lets the dialog's click handling finish the activity before
		// isFinishing is checked.
		EditProfileTest.idleAWhile();
	}

	@Test
	public void submitSendsTheProfileWithTheDateWindowAnswerAndSlotAsF146() throws Exception {
		saveProfile();
		FeedbackView feedback = Robolectric.buildActivity(FeedbackView.class).setup().get();
		feedback.findViewById(R.id.nextButton).performClick();
		Calendar day = next(Calendar.WEDNESDAY);
		pick(feedback, day);
		feedback.findViewById(R.id.selected_Time).performClick();
		// Ticking SecondTimeCheckBox and pressing Ok_Button is what puts 11:00 am - 3:00 pm after
		// the picked date in D569, as the expected string below shows.
		AlertDialog windows = ShadowAlertDialog.getLatestAlertDialog();
		windows.findViewById(R.id.SecondTimeCheckBox).performClick();
		windows.findViewById(R.id.Ok_Button).performClick();
		feedback.onBackPressed();
		feedback.findViewById(R.id.timeMorning).performClick();
		((Spinner) feedback.findViewById(R.id.arrivalSpinner)).setSelection(2);
		EditProfileTest.idleAWhile();

		// Taken before submitting, so the new form is the one at index sent.
		int sent = StandInServers.accepted().size();
		String thanks = feedback.getString(R.string.feedback_message);
		feedback.findViewById(R.id.feedbackSubmitButton).performClick();
		// The size check below relies on the form already being recorded when the thanks alert
		// appears.
		EditProfileTest.waitFor(() -> thanks.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		List<StandInServers.Form> accepted = StandInServers.accepted();
		assertEquals(sent + 1, accepted.size());
		StandInServers.Form form = accepted.get(sent);
		assertEquals("F146", form.form);
		StringBuilder fields = new StringBuilder();
		// The nine fields are joined in this fixed order, each followed by '|', so one string
		// compares them all. The profile supplies the first six, the seventh is the date as
		// MM/dd/yy followed by the chosen window, and the last two must be Yes and 11:00 am - 1:00
		// pm.
		for (String id : new String[] {"D560", "D561", "D553", "D556", "D552", "D551", "D569", "D826", "D829"})
			fields.append(form.fields.get(id)).append('|');
		assertEquals("Ann|Lee|1 Main St|12345|5551234567|ann@example.com|"
				+ new SimpleDateFormat("MM/dd/yy").format(day.getTime()) + " 11:00 am - 3:00 pm|Yes|11:00 am - 1:00 pm|",
				fields.toString());
		pressOk(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void offlineItSaysSoSendsNothingAndCloses() {
		saveProfile();
		FeedbackView feedback = Robolectric.buildActivity(FeedbackView.class).setup().get();
		// From here on the screen sees no active network.
		shadowOf((ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		int sent = StandInServers.accepted().size();
		feedback.findViewById(R.id.feedbackSubmitButton).performClick();
		// The NoInternet alert is read right after the click, with no wait. Pressing its Ok must
		// close the screen while the accepted count stays the same.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(feedback.getString(R.string.NoInternet), shadowOf(alert).getMessage().toString());
		pressOk(alert);
		assertTrue(feedback.isFinishing());
		assertEquals(sent, StandInServers.accepted().size());
	}

	@Test
	public void aWeekendDayIsRefusedWithAToastAndTheShownDateStays() throws Exception {
		saveProfile();
		FeedbackView feedback = Robolectric.buildActivity(FeedbackView.class).setup().get();
		feedback.findViewById(R.id.nextButton).performClick();
		Calendar wednesday = next(Calendar.WEDNESDAY);
		pick(feedback, wednesday);
		// The date text is read straight from the activity's m_sfbdttvDate view so it can be
		// compared after the refused pick.
		String shown = feedback.m_sfbdttvDate.getText().toString();
		// A Saturday must be refused: it brings the please_select_upto_friday toast, and the shown
		// date does not change.
		pick(feedback, next(Calendar.SATURDAY));
		assertEquals(feedback.getString(R.string.please_select_upto_friday), ShadowToast.getTextOfLatestToast());
		assertEquals(shown, feedback.m_sfbdttvDate.getText().toString());

		feedback.onBackPressed();
		feedback.findViewById(R.id.timeMorning).performClick();
		int sent = StandInServers.accepted().size();
		feedback.findViewById(R.id.feedbackSubmitButton).performClick();
		waitFor(() -> StandInServers.accepted().size() > sent);
		// The sent date must start with the Wednesday, which shows that the refused Saturday never
		// replaced it.
		assertTrue(StandInServers.accepted().get(sent).fields.get("D569")
				.startsWith(new SimpleDateFormat("MM/dd/yy ").format(wednesday.getTime())));
	}

	/** Left on the second step, the screen comes back on the form: Back then closes it, and Next still works. */
	@Test
	public void afterAPauseOnTheSecondStepBackClosesAndNextStillWorks() {
		saveProfile();
		ActivityController<FeedbackView> controller = Robolectric.buildActivity(FeedbackView.class).setup();
		FeedbackView feedback = controller.get();
		feedback.findViewById(R.id.nextButton).performClick();
		// Pausing and resuming on the second step brings the screen back to the form, so the Back
		// after it finishes the activity instead of stepping back.
		controller.pause().resume();
		feedback.onBackPressed();
		// Next still runs on the finishing activity and must set preferredDay to the select_time
		// prompt.
		feedback.findViewById(R.id.nextButton).performClick();
		assertTrue(feedback.isFinishing());
		assertEquals(feedback.getString(R.string.select_time), text(feedback, R.id.preferredDay));
	}
}

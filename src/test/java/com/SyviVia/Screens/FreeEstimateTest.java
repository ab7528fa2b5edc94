/*
 * Tests the free estimate form against the form service recorded by StandInServers. fill puts
 * values in five text fields, a click on btnNext_fe submits, and sentAfter waits for the next
 * accepted form and checks that it is F1. Each test counts the accepted forms first, so it reads
 * only the form it caused. The offline case switches the default network off and then opens a
 * second screen, which must refill the fields and spinners from what was kept. The last test puts
 * an HttpServer on the service's port to send replies StandInServers does not give, and restarts
 * StandInServers in finally.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.SyviVia.JobTest;
import com.SyviVia.R;
import com.SyviVia.Database.DataBaseHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import server.StandInServers;

/** Job 8: the free estimate reaches the form service, is checked before, and is kept offline. */
public class FreeEstimateTest extends JobTest {

	/** Opens the form and lets its spinners report their first selection, which sets country and state. */
	private static FreeEstimate open() {
		FreeEstimate estimate = Robolectric.buildActivity(FreeEstimate.class).setup().get();
		// The spinners' first selections set D500 and D499 to 1 when nothing else is chosen.
		idle();
		return estimate;
	}

	private static EditText field(FreeEstimate estimate, int id) {
		return (EditText) estimate.findViewById(id);
	}

	private static void fill(FreeEstimate estimate) {
		field(estimate, R.id.fe_first_name).setText("Jane");
		field(estimate, R.id.fe_last_name).setText("Doe");
		field(estimate, R.id.fe_address).setText("12 Elm Street");
		field(estimate, R.id.fe_phone).setText("5551234");
		field(estimate, R.id.fe_email).setText("jane@example.com");
	}

	/** The message of the alert on screen, or null. */
	private static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed or hidden dialog counts as none, so a wait for a message ends only while
		// that alert is actually on screen.
		return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	private static Map<String, String> sentAfter(int before) throws InterruptedException {
		// Reads index before, the first form accepted after the count was taken; this assumes no
		// other form arrives in between.
		waitFor(() -> StandInServers.accepted().size() > before);
		List<StandInServers.Form> accepted = StandInServers.accepted();
		assertEquals("F1", accepted.get(before).form);
		return accepted.get(before).fields;
	}

	@Test
	public void filledFormReachesTheFormServiceAsF1AndTheSuccessAlertShows() throws Exception {
		int before = StandInServers.accepted().size();
		FreeEstimate estimate = open();
		fill(estimate);
		estimate.findViewById(R.id.btnNext_fe).performClick();
		Map<String, String> fields = sentAfter(before);
		assertEquals("Jane", fields.get("D491"));
		assertEquals("Doe", fields.get("D492"));
		assertEquals("jane@example.com", fields.get("D622"));
		assertEquals("5551234", fields.get("D494"));
		assertEquals("12 Elm Street", fields.get("D498"));
		// With the spinners left on their first entries after open, D500 and D499 are both sent as
		// 1.
		assertEquals("1", fields.get("D500"));
		assertEquals("1", fields.get("D499"));
		String sent = estimate.getString(R.string.free_estimate_sent);
		waitFor(() -> sent.equals(alert()));
		// The success alert's Ok, followed by an idle, is what closes the form.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(estimate.isFinishing());
	}

	@Test
	public void quotesSlashesAndBackslashesReachTheFormServiceAsTyped() throws Exception {
		int before = StandInServers.accepted().size();
		FreeEstimate estimate = open();
		fill(estimate);
		field(estimate, R.id.fe_notes).setText("Key \"B\" at 1/2 C:\\gate");
		estimate.findViewById(R.id.btnNext_fe).performClick();
		// The double quotes, the slash and the backslash must arrive unchanged in D85.
		assertEquals("Key \"B\" at 1/2 C:\\gate", sentAfter(before).get("D85"));
	}

	@Test
	public void aMissingFirstNameAlertsAndSendsNothing() throws Exception {
		int before = StandInServers.accepted().size();
		FreeEstimate estimate = open();
		fill(estimate);
		estimate.findViewById(R.id.fe_first_name_clear_button).performClick();
		estimate.findViewById(R.id.btnNext_fe).performClick();
		// A send would have put the submit task's progress dialog over the alert at once.
		assertEquals(estimate.getString(R.string.name_title), alert());
		idle();
		assertEquals(before, StandInServers.accepted().size());
	}

	@Test
	public void offlineTheFormIsKeptAndTheNextVisitFillsItBackIn() throws Exception {
		int before = StandInServers.accepted().size();
		FreeEstimate estimate = open();
		fill(estimate);
		Spinner country = (Spinner) estimate.findViewById(R.id.fe_country);
		Spinner state = (Spinner) estimate.findViewById(R.id.fe_state);
		// Positions 1 and 2, each followed by an idle so the selection reaches its listener, must
		// come back as Canada and Ontario when the form is refilled.
		country.setSelection(1);
		idle();
		state.setSelection(2);
		idle();
		// With the default network inactive, the submit keeps the form on the device and shows
		// saved_on_device instead of sending.
		shadowOf(estimate.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
		estimate.findViewById(R.id.btnNext_fe).performClick();
		String saved = estimate.getString(R.string.saved_on_device);
		waitFor(() -> saved.equals(alert()));

		// The second screen must find the kept values, and the unchanged accepted count shows that
		// nothing was sent.
		FreeEstimate next = open();
		assertEquals("Jane", field(next, R.id.fe_first_name).getText().toString());
		assertEquals("5551234", field(next, R.id.fe_phone).getText().toString());
		assertEquals("jane@example.com", field(next, R.id.fe_email).getText().toString());
		assertEquals("Canada", ((Spinner) next.findViewById(R.id.fe_country)).getSelectedItem());
		assertEquals("Ontario", ((Spinner) next.findViewById(R.id.fe_state)).getSelectedItem());
		assertEquals(before, StandInServers.accepted().size());
	}

	@Test
	public void roomsPickedInTheDialogShowAsACommaListAndAreSentAsYes() throws Exception {
		int before = StandInServers.accepted().size();
		FreeEstimate estimate = open();
		fill(estimate);
		Button rooms = (Button) estimate.findViewById(R.id.select_rooms);
		rooms.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Items 4, 0, 7 and 0 are clicked. Item 0 is clicked twice and so ends unchecked, leaving
		// two items picked, which the button shows as Kitchen,Other.
		shadowOf(dialog).clickOnItem(4);
		shadowOf(dialog).clickOnItem(0);
		shadowOf(dialog).clickOnItem(7);
		shadowOf(dialog).clickOnItem(0);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Kitchen,Other", rooms.getText().toString());
		estimate.findViewById(R.id.btnNext_fe).performClick();
		Map<String, String> fields = sentAfter(before);
		// The eight room fields are checked in this order and must all be Yes or No; only the
		// first and last are Yes. Each assertion's message is the field id, so a failure names the
		// field.
		String[] flags = {"D4", "D7", "D87", "D9", "D88", "D6", "D5", "D10"};
		String[] expected = {"Yes", "No", "No", "No", "No", "No", "No", "Yes"};
		for (int i = 0; i < flags.length; i++)
			assertEquals(flags[i], expected[i], fields.get(flags[i]));
	}

	@Test
	public void aCountryWithNoStatesIsSentWithNoStateOfTheCountryBefore() throws Exception {
		// The helper creates the database first so that a third country row can be added directly;
		// the country spinner then lists that row at position 2.
		new DataBaseHelper(RuntimeEnvironment.getApplication()).openOrCreateDatabase();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("insert into country values (3, 'Mexico')");
		db.close();
		int before = StandInServers.accepted().size();
		FreeEstimate estimate = open();
		fill(estimate);
		((Spinner) estimate.findViewById(R.id.fe_country)).setSelection(2);
		idle();
		estimate.findViewById(R.id.btnNext_fe).performClick();
		Map<String, String> fields = sentAfter(before);
		assertEquals("3", fields.get("D500"));
		// The new country is sent with its id 3 and, with no states of its own, 0 as the state
		// rather than the state of the country selected before.
		assertEquals("0", fields.get("D499"));
	}

	/**
	 * The submit task shows the service's answer: the errors' texts, and nothing for a reply with no
	 * status. The stand-in answers errors only for blank fields, which the screen never sends, so a
	 * server with these replies takes its port for this test.
	 */
	@Test
	public void anAnswerWithErrorsShowsTheirTextAndOneWithNoStatusShowsNothing() throws Exception {
		int port = StandInServers.start();
		StandInServers.stop();
		// A one-element array lets the handler read whichever reply the test set before each
		// click.
		String[] reply = new String[1];
		AtomicInteger served = new AtomicInteger();
		HttpServer service = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		service.createContext("/form", exchange -> {
			// Counts the requests so the second wait can tell when the reply with no status has
			// been served.
			served.incrementAndGet();
			byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
			// Always status 200; the outcome is carried in the body's own status field.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		service.start();
		try {
			FreeEstimate estimate = open();
			fill(estimate);
			reply[0] = "{\"status\":\"400\",\"statusMessage\":\"Not accepted.\",\"errors\":"
					+ "[{\"id\":\"D11\",\"error\":\"No office serves this zip. \"},{\"id\":\"D622\",\"error\":\"Check the e-mail.\"}]}";
			estimate.findViewById(R.id.btnNext_fe).performClick();
			// The two error texts appear one after another with nothing added between them; the
			// first already ends in a space.
			waitFor(() -> "No office serves this zip. Check the e-mail.".equals(alert()));
			// Dismissed so the second submit starts with no alert on screen.
			ShadowAlertDialog.getLatestAlertDialog().dismiss();

			reply[0] = "{\"statusMessage\":\"Received.\"}";
			estimate.findViewById(R.id.btnNext_fe).performClick();
			// Ends once the second request is served and the latest dialog has closed. If that
			// dialog is the progress dialog, no alert followed the reply with no status, and the
			// form stays open.
			waitFor(() -> served.get() == 2 && !ShadowDialog.getLatestDialog().isShowing());
			Dialog last = ShadowDialog.getLatestDialog();
			assertTrue("no alert after the progress dialog", last instanceof ProgressDialog);
			assertFalse(estimate.isFinishing());
		} finally {
			// stop(0) releases the port at once, before StandInServers is started again for the
			// tests that follow.
			service.stop(0);
			StandInServers.start();
		}
	}
}

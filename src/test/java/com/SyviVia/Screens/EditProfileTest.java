/*
 * Drives the profile editor under Robolectric: fields are typed and spinners set through small
 * helpers, a save is confirmed by waiting for the success alert and pressing its Ok, and the
 * result is read straight from the Profile table. The editor and profileRows use the same database
 * file named by DATABASE, so a check sees what the editor wrote and a reopened editor reads it
 * back. The helpers need an order: open idles after setup, select idles after each selection so
 * listeners run before a save, and save must be the last step on an editor because it asserts that
 * the activity is finishing.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.SyviVia.JobTest;
import com.SyviVia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Job 12: the profile editor validates, stores the one profile, shows it again, and closes. */
public class EditProfileTest extends JobTest {

	/** Runs the main looper a little further (spinner selections reach their listeners on layout). */
	static void idleAWhile() {
		// Advances the paused main looper by 50 ms of simulated time and runs any posted work due
		// in that span; a spinner selection made before this may not have reached its listener
		// yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** The Profile rows as the screens read them, columns 1 to 10 joined by '|'. */
	private static String profileRows() {
		// Uses its own read-only connection on the shared file, which finally closes even if the
		// query throws.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		StringBuilder rows = new StringBuilder();
		try (Cursor cursor = db.rawQuery("select * from Profile", null)) {
			while (cursor.moveToNext()) {
				// Column 0 is skipped and columns 1 to 10 are joined with '|', with a newline
				// after each row. One profile gives one line, and an empty table gives the empty
				// string that the validation test expects.
				for (int column = 1; column <= 10; column++)
					rows.append(cursor.getString(column)).append(column < 10 ? "|" : "\n");
			}
		} finally {
			db.close();
		}
		return rows.toString();
	}

	private static EditProfile open() {
		// setup() takes the activity through create, start and resume, and the idle after it lets
		// the spinners report their first selection.
		EditProfile editor = Robolectric.buildActivity(EditProfile.class).setup().get();
		idleAWhile();
		return editor;
	}

	private static void type(EditProfile editor, int id, String text) {
		((EditText) editor.findViewById(id)).setText(text);
	}

	private static void select(EditProfile editor, int spinnerId, int position) {
		((Spinner) editor.findViewById(spinnerId)).setSelection(position);
		// Idling after each selection lets that spinner's listener run before the next spinner is
		// set; the tests set country before state.
		idleAWhile();
	}

	private static String selected(EditProfile editor, int spinnerId) {
		return (String) ((Spinner) editor.findViewById(spinnerId)).getSelectedItem();
	}

	/** Saves and presses the Ok of the answer, which ends the editor. */
	private static void save(EditProfile editor) throws InterruptedException {
		// The alert from before the click is kept, so the wait ends only on a new alert with the
		// success text and not on an older alert with the same message.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		String saved = editor.getString(R.string.saveprofilesuccess);
		editor.findViewById(R.id.buttonSave).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& saved.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		// Pressing the positive button and then idling is what ends the editor, so isFinishing is
		// checked only after the idle.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleAWhile();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void savingStoresTheOneProfileThatTheNextSaveReplacesAndReopeningShowsIt() throws Exception {
		EditProfile editor = open();
		type(editor, R.id.editTextName, "Ann");
		type(editor, R.id.editTextaddress, "Lee");
		type(editor, R.id.editTextCity, "1 Main St");
		type(editor, R.id.editTextzip, "Toronto");
		type(editor, R.id.editTextPhone, "12345");
		type(editor, R.id.editTextEmail, "ann@example.com");
		type(editor, R.id.editTextNote, "5551234567");
		type(editor, R.id.editTextextra, "Keys under the mat");
		select(editor, R.id.countrySpinner, 1);
		select(editor, R.id.stateSpinner, 2);
		save(editor);
		// The eight typed texts fill columns 1 to 8 in the order they were typed, so the text in
		// editTextaddress is stored second. Spinner positions 1 and 2 come out as Canada and
		// Ontario in the last two columns.
		assertEquals("Ann|Lee|1 Main St|Toronto|12345|ann@example.com|5551234567|Keys under the mat|Canada|Ontario\n",
				profileRows());

		// A fresh editor must fill itself from the stored row, including both spinner selections.
		editor = open();
		assertEquals("Lee", text(editor, R.id.editTextaddress));
		assertEquals("5551234567", text(editor, R.id.editTextNote));
		assertEquals("Canada", selected(editor, R.id.countrySpinner));
		assertEquals("Ontario", selected(editor, R.id.stateSpinner));
		type(editor, R.id.editTextaddress, "Ng");
		save(editor);
		// The second save replaces the row: the table still holds exactly one line, and only
		// column 2 has changed, to Ng.
		assertEquals("Ann|Ng|1 Main St|Toronto|12345|ann@example.com|5551234567|Keys under the mat|Canada|Ontario\n",
				profileRows());

		assertEquals("Ng", text(open(), R.id.editTextaddress));
	}

	@Test
	public void aClearedLastNameAlertsAndSavesNothingAndCloseCloses() throws Exception {
		EditProfile editor = open();
		type(editor, R.id.editTextName, "Ann");
		type(editor, R.id.editTextaddress, "Lee");
		// The clear button empties the field that was just typed, so the save that follows fails
		// validation.
		editor.findViewById(R.id.clearAddressButton).performClick();
		editor.findViewById(R.id.buttonSave).performClick();
		idleAWhile();
		// The validation alert must carry inputValidation. The table must stay empty, and the
		// editor stays open until the close button is pressed.
		assertEquals(editor.getString(R.string.inputValidation),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("", profileRows());
		assertFalse(editor.isFinishing());
		editor.findViewById(R.id.closeButton).performClick();
		assertTrue(editor.isFinishing());
	}
}

package com.SyviVia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.SyviVia.Database.DataBaseHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.StandInServers;

/**
 * What the job tests share: the stand-in servers, started before any app class reads their
 * addresses, a database reset to the bundled one, and a wait for background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

	/**
	 * The file the app's database helper opens; deleting it makes the next open start from the
	 * bundled database.
	 */
	protected static final File DATABASE = new File("/data/data/com.SyviVia.Screens/databases/maidprodatabse.sqlite");

	@BeforeClass
	public static void startServers() throws Exception {
		StandInServers.start();
	}

	@Before
	public void resetDatabase() {
		DATABASE.delete();
	}

	/** Stores a profile as the editor's save does, its values in the order the save passes them. */
	protected static void saveProfile() {
		saveProfile("12345");
	}

	/** The same profile, with the zip given. */
	protected static void saveProfile(String zip) {
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		helper.openOrCreateDatabase();
		helper.openToWrite();
		helper.insertProfileData("Ann", "Lee", "1 Main St", "Toronto", zip, "ann@example.com", "5551234567",
				"Keys under the mat", "Canada", "Ontario");
		helper.close();
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Runs the work posted to the main looper that is due now. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, as AsyncTasks end off the main thread. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 2000 rounds of 10 ms, about 20 seconds, before the assert fails.
		for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Idling after each sleep lets results that background threads posted meanwhile run.
			idle();
		}
		// Checked once more, so a condition met in the last round still passes.
		assertTrue("timed out", condition.getAsBoolean());
	}
}

package com.SyviVia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.StandInServers;

/**
 * What the job tests share: the stand-in servers, started before any app class reads their
 * addresses, a database reset to the bundled one, and a wait for background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

	protected static final File DATABASE = new File("/data/data/com.SyviVia.Screens/databases/maidprodatabse.sqlite");

	@BeforeClass
	public static void startServers() throws Exception {
		StandInServers.start();
	}

	@Before
	public void resetDatabase() {
		DATABASE.delete();
	}

	/** Runs the work posted to the main looper that is due now. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, as AsyncTasks end off the main thread. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
}

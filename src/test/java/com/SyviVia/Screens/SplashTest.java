/*
 * Checks that the splash opens the menu last used: the new-customer menu on a fresh run, and the
 * existing-customer menu once that screen has been set up.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.SyviVia.JobTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Job 1: the splash opens the menu that was used last. */
public class SplashTest extends JobTest {

	private static String menuAfterSplash() {
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Advancing the main looper 1800 ms lets a delayed start of the next screen run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void freshInstallLandsOnNewCustomerMenuAndExistingCustomerOnTheirs() {
		assertEquals(MainMenuNewCustomer.class.getName(), menuAfterSplash());
		// Showing this menu once is what makes it the one the next splash opens.
		Robolectric.buildActivity(MainMenuExistingCustomer.class).setup();
		assertEquals(MainMenuExistingCustomer.class.getName(), menuAfterSplash());
	}
}

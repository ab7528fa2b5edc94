package com.SyviVia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SyviVia.Screens.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.StandInServers;

/**
 * The start: runs the app under Robolectric as Android would, from the launcher's Splash to the
 * menu that it opens, and prints that screen. Run by the README's start command; the default test
 * run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Started before Splash so that screens reaching the network find it; the finally block
		// stops it even if a step throws.
		StandInServers.start();
		try {
			Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
			System.out.println("Started " + splash.getClass().getSimpleName());
			// 2000 ms covers the splash's delayed start of the menu.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
			Intent next = shadowOf(splash).getNextStartedActivity();
			ActivityController<? extends Activity> controller =
					Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
			Activity screen = controller.get();
			System.out.println("Now on " + screen.getClass().getSimpleName() + ":");
			print(screen.getWindow().getDecorView());
			// The screen is ended before the servers stop.
			controller.pause().stop().destroy();
		} finally {
			StandInServers.stop();
		}
	}

	private static void print(View view) {
		// Only visible, non-empty texts are printed, in depth-first order.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() > 0) {
				System.out.println("  " + text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}

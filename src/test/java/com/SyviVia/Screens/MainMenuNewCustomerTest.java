/*
 * Holds the checks that both menus use, assertBubblesRiseAndGo and assertOpens, and applies them
 * to the new-customer menu; they are package-visible so MainMenuExistingCustomerTest can import
 * them. Bubble timing is measured by a hierarchy listener on the menu's layout using SystemClock
 * uptime. assertOpens reads one started intent per tap, so the taps are checked one at a time.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.SyviVia.JobTest;
import com.SyviVia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job 2: the new-customer menu opens each tab from its label and its row, switches menus, and bubbles rise. */
public class MainMenuNewCustomerTest extends JobTest {

	/** Bubbles come into the menu's layout while it shows, and each leaves when its rise (5 s or more) ends. */
	static void assertBubblesRiseAndGo(ActivityController<? extends Activity> menu, int layoutId) throws InterruptedException {
		// Maps each added bubble to the uptime at which it was added; on removal, that time is
		// looked up to get how long the bubble stayed.
		Map<View, Long> added = new HashMap<>();
		List<Long> stays = new ArrayList<>();
		((ViewGroup) menu.get().findViewById(layoutId)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewAdded(View layout, View bubble) {
				added.put(bubble, SystemClock.uptimeMillis());
			}

			public void onChildViewRemoved(View layout, View bubble) {
				stays.add(SystemClock.uptimeMillis() - added.get(bubble));
			}
		});
		// Waits for the first removal only, and only that stay must be at least 5000 ms.
		waitFor(() -> !stays.isEmpty());
		assertTrue(stays.get(0) >= 5000);
		// The menu is left paused when this returns.
		menu.pause();
	}

	/** Taps the view and returns what it started, checked to be the screen on that tab. */
	static Intent assertOpens(Activity menu, int viewId, Class<?> screen, String tab) {
		menu.findViewById(viewId).performClick();
		// Each call takes the next started intent, so each tap is checked against its own intent.
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		// The tab travels as the tab_context_value string extra.
		assertEquals(tab, started.getStringExtra("tab_context_value"));
		return started;
	}

	@Test
	public void labelsAndRowsOpenTheirTabsExistingCustomerSwitchesMenusAndBubblesRise() throws Exception {
		ActivityController<MainMenuNewCustomer> controller = Robolectric.buildActivity(MainMenuNewCustomer.class).setup();
		assertBubblesRiseAndGo(controller, R.id.realtiveLayout);
		Activity menu = controller.get();
		int[] views = {R.id.serviceText, R.id.freeEstimateText, R.id.findOfficeText, R.id.mobileSpecialText,
				R.id.serviceRow, R.id.freeEstimateRow, R.id.findOfficeRow, R.id.mobileSpecialRow};
		String[] tabs = {"Service Info", "Free Estimate", "Find Local Office", "Mobile Special"};
		for (int i = 0; i < views.length; i++) {
			Intent started = assertOpens(menu, views[i], SyviviaNewCustomerTab.class, tabs[i % 4]);
			// Only the third option, at i % 4 == 2, adds ACT_NAME with the value Find us; the
			// others must add no ACT_NAME.
			assertEquals(i % 4 == 2 ? "Find us" : null, started.getStringExtra("ACT_NAME"));
		}
		menu.findViewById(R.id.existingCustomerButton).performClick();
		// Switching to the existing-customer menu must also finish this one.
		assertEquals(MainMenuExistingCustomer.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}
}

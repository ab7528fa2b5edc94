/*
 * Opens the new-customer tab screen with a requested tab name and checks it the same way as the
 * existing-customer screen: which screen each tag launches, which tab is selected, and which icon
 * each indicator carries. Its four static helpers are shared with that test. They open a screen
 * with a tab name, read a tab's content intent by tag, read an indicator's icon resource, and tap
 * an indicator.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TabHost;

import com.SyviVia.JobTest;
import com.SyviVia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job 4: the new-customer tab screen holds its five screens, selects and styles a tab, and Home ends it. */
@Config(shadows = TabHostWithIndicators.class)
public class SyviviaNewCustomerTabTest extends JobTest {

	static TabActivity open(Class<? extends TabActivity> screen, String tab) {
		// The requested tab name travels in the "tab_context_value" extra.
		return Robolectric.buildActivity(screen, new Intent().putExtra("tab_context_value", tab)).setup().get();
	}

	static Intent content(TabActivity screen, String tab) {
		// The tab spec is found by its tag, and its content intent names the screen the tab
		// launches.
		return shadowOf(shadowOf(screen.getTabHost()).getSpecByTag(tab)).getContentAsIntent();
	}

	static int icon(TabActivity screen, int tab) {
		// The icon view is the one TabHostWithIndicators places in each indicator; the result is
		// the drawable's resource id, so focused and plain icons can be told apart.
		ImageView icon = screen.getTabWidget().getChildAt(tab).findViewById(android.R.id.icon);
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	static void tap(TabActivity screen, int tab) {
		// Clicking the indicator selects its tab through the shadow's click listener.
		screen.getTabWidget().getChildAt(tab).performClick();
	}

	@Test
	public void emptyTabNameHoldsTheFiveScreens() {
		TabActivity screen = open(SyviviaNewCustomerTab.class, "");
		String[] tags = {"Home", "Service Info", "Find Local Office", "Free Estimate", "Mobile Special"};
		Class<?>[] screens = {MainMenuNewCustomer.class, ServicesList.class, FindLocalOffice.class, FreeEstimate.class, MobileSpecialList.class};
		for (int i = 0; i < tags.length; i++) {
			assertEquals(screens[i].getName(), content(screen, tags[i]).getComponent().getClassName());
		}
		assertEquals("Find us", content(screen, "Find Local Office").getStringExtra("ACT_NAME"));
	}

	@Test
	public void requestedTabIsSelectedAndStyledAnotherTabMovesTheStyleAndHomeEndsTheScreen() {
		TabActivity screen = open(SyviviaNewCustomerTab.class, "Free Estimate");
		TabHost tabs = screen.getTabHost();
		// "Free Estimate" is the fourth tag, so index 3 is selected.
		assertEquals(3, tabs.getCurrentTab());
		assertEquals(R.drawable.tab_free_estimate_active, icon(screen, 3));
		assertEquals(R.drawable.tab_service_info, icon(screen, 1));

		// Choosing the second tab gives it the active icon and returns the third to its plain one.
		tap(screen, 1);
		assertEquals(1, tabs.getCurrentTab());
		assertEquals(R.drawable.tab_service_active, icon(screen, 1));
		assertEquals(R.drawable.tab_free_estimate, icon(screen, 3));
		assertFalse(screen.isFinishing());

		tap(screen, 0);
		// Home finishes this screen too.
		assertTrue(screen.isFinishing());
	}
}

/*
 * Opens the existing-customer tab screen under the TabHostWithIndicators shadow, so each tab has a
 * clickable indicator with an icon. It checks which screen each tab tag launches, and that the
 * requested tab is selected and shown with its focused icon. Tapping another tab moves that icon,
 * and tapping Home finishes the screen. The helpers come from SyviviaNewCustomerTabTest.
 */
package com.SyviVia.Screens;

import static com.SyviVia.Screens.SyviviaNewCustomerTabTest.content;
import static com.SyviVia.Screens.SyviviaNewCustomerTabTest.icon;
import static com.SyviVia.Screens.SyviviaNewCustomerTabTest.open;
import static com.SyviVia.Screens.SyviviaNewCustomerTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TabActivity;
import android.widget.TabHost;

import com.SyviVia.JobTest;
import com.SyviVia.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 4: the existing-customer tab screen holds its five screens, selects and styles a tab, and Home ends it. */
@Config(shadows = TabHostWithIndicators.class)
public class SyviviaExistingTabTest extends JobTest {

	@Test
	public void emptyTabNameHoldsTheFiveScreens() {
		// With an empty tab name the screen still builds all five tabs.
		TabActivity screen = open(SyviviaExistingTab.class, "");
		String[] tags = {"Home", "Book Now", "Reschedule", "Leave Feedback", "Contact Office"};
		Class<?>[] screens = {MainMenuExistingCustomer.class, BookNowview.class, RescheduleView.class, FeedbackView.class, FindLocalOffice.class};
		for (int i = 0; i < tags.length; i++) {
			assertEquals(screens[i].getName(), content(screen, tags[i]).getComponent().getClassName());
		}
		// This tab passes the extra "Contact Office", unlike the new-customer screen's "Find us".
		assertEquals("Contact Office", content(screen, "Contact Office").getStringExtra("ACT_NAME"));
	}

	@Test
	public void requestedTabIsSelectedAndStyledAnotherTabMovesTheStyleAndHomeEndsTheScreen() {
		TabActivity screen = open(SyviviaExistingTab.class, "Contact Office");
		TabHost tabs = screen.getTabHost();
		// "Contact Office" is the fifth tag, so it is selected at index 4.
		assertEquals(4, tabs.getCurrentTab());
		assertEquals(R.drawable.contactoffice_onfocus, icon(screen, 4));
		// An unselected tab keeps its plain icon.
		assertEquals(R.drawable.reschedule, icon(screen, 2));

		tap(screen, 2);
		assertEquals(2, tabs.getCurrentTab());
		assertEquals(R.drawable.reschedule_onfocus, icon(screen, 2));
		assertEquals(R.drawable.contactoffice, icon(screen, 4));
		assertFalse(screen.isFinishing());

		// Tapping Home at index 0 finishes the screen rather than just switching tabs.
		tap(screen, 0);
		assertTrue(screen.isFinishing());
	}
}

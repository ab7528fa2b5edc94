/*
 * Checks the existing-customer menu with the helpers of MainMenuNewCustomerTest: first the rising
 * bubbles, then every label and section opening SyviviaExistingTab on its tab. The profile
 * button's target depends on the Profile table, so the test taps it once with no row, inserts a
 * row through DataBaseHelper, and taps it again. The second test deletes the database file after
 * the menu is set up, so the profile query fails, and the tap must start nothing.
 */
package com.SyviVia.Screens;

import static com.SyviVia.Screens.MainMenuNewCustomerTest.assertBubblesRiseAndGo;
import static com.SyviVia.Screens.MainMenuNewCustomerTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.SyviVia.Database.DataBaseHelper;
import com.SyviVia.JobTest;
import com.SyviVia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 3: the existing-customer menu opens each tab, the profile editor or view, and switches menus. */
public class MainMenuExistingCustomerTest extends JobTest {

	@Test
	public void optionsOpenTheirTabsProfileOpensEditorThenViewAndBubblesRise() throws Exception {
		ActivityController<MainMenuExistingCustomer> controller = Robolectric.buildActivity(MainMenuExistingCustomer.class).setup();
		// Comes first because it leaves the menu paused; the taps below still run on that
		// activity.
		assertBubblesRiseAndGo(controller, R.id.bubble_layout);
		Activity menu = controller.get();
		int[] views = {R.id.book_now_label, R.id.reschedule_label, R.id.leave_feedback_label, R.id.contact_office_label,
				R.id.book_now_section, R.id.reschedule_section, R.id.leave_feedback_section, R.id.contact_office_section};
		String[] tabs = {"Book Now", "Reschedule", "Leave Feedback", "Contact Office"};
		// Eight views, four labels then four sections, so i % 4 gives each view its tab, and the
		// label and section of the same option share one tab.
		for (int i = 0; i < views.length; i++) {
			assertOpens(menu, views[i], SyviviaExistingTab.class, tabs[i % 4]);
		}

		menu.findViewById(R.id.profile_button).performClick();
		assertEquals(EditProfile.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		DataBaseHelper database = new DataBaseHelper(menu);
		database.openToWrite();
		// Adding a row between the two taps changes the button's target from the editor to the
		// profile view.
		database.insertProfileData("Ann", "Lee", "1 Main St", "Austin", "73301", "ann@example.com", "5125550100", "", "United States", "1");
		database.close();
		menu.findViewById(R.id.profile_button).performClick();
		assertEquals(ProfileView.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		// Switching to the new-customer menu must also finish this one.
		menu.findViewById(R.id.new_customer).performClick();
		assertEquals(MainMenuNewCustomer.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void aFailingProfileQueryOpensNothingAndDoesNotCrash() {
		Activity menu = Robolectric.buildActivity(MainMenuExistingCustomer.class).setup().get();
		// Deleted after setup, so creating the menu still succeeds and only the query behind the
		// tap fails.
		DATABASE.delete();
		menu.findViewById(R.id.profile_button).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}

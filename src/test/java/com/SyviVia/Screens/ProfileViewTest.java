/*
 * Opens the profile view with and without a profile saved through JobTest's saveProfile, and
 * checks the texts it shows and the activity it starts.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import com.SyviVia.JobTest;
import com.SyviVia.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 13: the profile view shows the saved profile, and its edit button opens the editor. */
public class ProfileViewTest extends JobTest {

	@Test
	public void showsTheSavedNameAddressAndPhoneAndEditOpensTheEditor() {
		saveProfile();
		ProfileView view = Robolectric.buildActivity(ProfileView.class).setup().get();
		assertEquals("Ann Lee", text(view, R.id.nametext));
		// details joins street, city and state with commas and puts the postal code after a space;
		// saveProfile's default postal code shows as 12345.
		assertEquals("1 Main St,Toronto,Ontario 12345", text(view, R.id.details));
		assertEquals("5551234567", text(view, R.id.contacttext));
		view.findViewById(R.id.edit).performClick();
		assertEquals(EditProfile.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutAProfileItOpensTheEditorOnce() {
		ProfileView view = Robolectric.buildActivity(ProfileView.class).setup().get();
		// With no profile, the view starts the editor by itself during setup, and only once, since
		// the second poll finds no further intent.
		assertEquals(EditProfile.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(view).getNextStartedActivity());
	}

	@Test
	public void showsAPostalCodeAsStored() {
		// A postal code containing a space and letters must be shown exactly as it was saved.
		saveProfile("M5V 3L9");
		ProfileView view = Robolectric.buildActivity(ProfileView.class).setup().get();
		assertEquals("1 Main St,Toronto,Ontario M5V 3L9", text(view, R.id.details));
	}
}

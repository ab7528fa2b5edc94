package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.SyviVia.JobTest;
import com.SyviVia.R;
import com.SyviVia.Database.DataBaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 13: the profile view shows the saved profile, and its edit button opens the editor. */
public class ProfileViewTest extends JobTest {

	/** Stores a profile as the editor's save does, its values in the order the save passes them. */
	static void saveProfile() {
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		helper.openOrCreateDatabase();
		helper.openToWrite();
		helper.insertProfileData("Ann", "Lee", "1 Main St", "Toronto", "12345", "ann@example.com", "5551234567",
				"Keys under the mat", "Canada", "Ontario");
		helper.close();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheSavedNameAddressAndPhoneAndEditOpensTheEditor() {
		saveProfile();
		ProfileView view = Robolectric.buildActivity(ProfileView.class).setup().get();
		assertEquals("Ann Lee", text(view, R.id.nametext));
		assertEquals("1 Main St,Toronto,Ontario 12345", text(view, R.id.details));
		assertEquals("5551234567", text(view, R.id.contacttext));
		view.findViewById(R.id.edit).performClick();
		assertEquals(EditProfile.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutAProfileItOpensTheEditor() {
		ProfileView view = Robolectric.buildActivity(ProfileView.class).setup().get();
		assertEquals(EditProfile.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
	}
}

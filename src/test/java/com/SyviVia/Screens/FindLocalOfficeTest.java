/*
 * Runs the office finder with XmlParseShadow and GeocoderShadow installed, checking the typed-zip
 * path and the position path in one test on one activity. Each lookup result is awaited on the
 * screen: the office layout becoming visible, a given alert message, or the office name changing.
 * The steps depend on their order. The not-found zip follows a found one so that the layout can be
 * seen going back to INVISIBLE, and GeocoderShadow's addresses are set before the position is
 * simulated.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.SyviVia.GeocoderShadow;
import com.SyviVia.JobTest;
import com.SyviVia.R;
import com.SyviVia.XmlParseShadow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.Locale;

/** Job 7: a zip, typed or from the device's position, finds its office at the stand-in office lookup. */
@Config(shadows = { XmlParseShadow.class, GeocoderShadow.class })
public class FindLocalOfficeTest extends JobTest {

	// Returns null when no alert has been shown yet; otherwise it returns the latest alert's
	// message, whether or not that alert still shows.
	private static String latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null
				: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void typedZipOrPositionShowsItsOfficeAndCallDialsIt() throws Exception {
		FindLocalOffice office = Robolectric.buildActivity(FindLocalOffice.class).setup().get();
		EditText zip = office.findViewById(R.id.zip_code_field);
		View layout = office.findViewById(R.id.office_layout);
		TextView name = office.findViewById(R.id.office_name_text);

		zip.setText("98102");
		office.findViewById(R.id.go_button).performClick();
		waitFor(() -> layout.getVisibility() == View.VISIBLE);
		assertEquals("HomeShine Seattle", name.getText().toString());
		assertEquals("1200 Pine Street, Seattle, Washington, 98101",
				((TextView) office.findViewById(R.id.office_address_text)).getText().toString());
		// Call hands the found office's number to the dialer as a tel: URI and does not place the
		// call itself.
		office.findViewById(R.id.call).performClick();
		Intent dial = shadowOf(office).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:206-555-0142", dial.getDataString());

		// 12345 finds no office, which brings the no_local_office alert and hides the office
		// layout again.
		zip.setText("12345");
		office.findViewById(R.id.go_button).performClick();
		String none = office.getString(R.string.no_local_office);
		waitFor(() -> none.equals(latestAlert()));
		assertEquals(View.INVISIBLE, layout.getVisibility());

		// An empty zip is refused with zipcode_error, and the alert is read without any wait.
		zip.setText("");
		office.findViewById(R.id.go_button).performClick();
		assertEquals(office.getString(R.string.zipcode_error), latestAlert());

		// A position in the Americas (negative longitude) whose address has the zip 80203.
		Address address = new Address(Locale.US);
		address.setPostalCode("80203");
		// Set before the position is simulated and before locate is pressed, so the lookup after
		// locate can see it.
		GeocoderShadow.addresses = Collections.singletonList(address);
		Location denver = new Location(LocationManager.GPS_PROVIDER);
		denver.setLatitude(39.74);
		denver.setLongitude(-104.99);
		shadowOf((LocationManager) office.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(denver);
		// Lets the simulated position reach the screen before the locate button is tapped.
		idle();
		office.findViewById(R.id.locate_button).performClick();
		// Locate must put 80203 into the zip field and show the office found for it; the change of
		// name marks the end.
		waitFor(() -> name.getText().toString().equals("HomeShine Denver"));
		assertEquals("80203", zip.getText().toString());
		assertEquals(View.VISIBLE, layout.getVisibility());
	}
}

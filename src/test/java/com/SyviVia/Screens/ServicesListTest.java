/*
 * Opens the services screen and checks that the list holds the eight bundled services. Clicking
 * the second row flips the ViewFlipper to its page and loads a packaged HTML file into the
 * WebView. Back flips to the list without finishing the screen.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.SyviVia.JobTest;
import com.SyviVia.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 5: the bundled services are listed, a row flips to its page, Back returns to the list. */
public class ServicesListTest extends JobTest {

	@Test
	public void listsServicesAndSecondRowShowsPageA() throws Exception {
		ServicesList screen = Robolectric.buildActivity(ServicesList.class).setup().get();
		ListView list = screen.findViewById(R.id.serviceList);
		ViewFlipper flipper = screen.findViewById(R.id.slvfViewFlipper);
		assertEquals(8, list.getCount());
		// Row views exist here only because setup() laid the list out.
		TextView second = (TextView) list.getChildAt(1);
		assertEquals("Recurring Cleaning", second.getText().toString());

		list.performItemClick(second, 1, list.getItemIdAtPosition(1));
		assertEquals(1, flipper.getDisplayedChild());
		String page = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
		assertEquals("file:///android_asset/service_info_html/page-a.html", page);
		// Opening the loaded path, with the asset URL prefix removed, throws if that page is not
		// packaged.
		screen.getAssets().open(page.substring("file:///android_asset/".length())).close();

		screen.onBackPressed();
		assertEquals(0, flipper.getDisplayedChild());
		// Back from a service page stays on this screen.
		assertFalse(screen.isFinishing());
	}
}

/*
 * Checks that the specials screen's WebView was asked to load the bundled asset page, then reads
 * that asset to confirm that it is packaged and contains the Mobile Specials text.
 */
package com.SyviVia.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.SyviVia.JobTest;
import com.SyviVia.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Job 6: the mobile specials page is loaded from the bundled assets. */
public class MobileSpecialListTest extends JobTest {

	@Test
	public void loadsTheSpecialsAssetPage() throws Exception {
		MobileSpecialList screen = Robolectric.buildActivity(MobileSpecialList.class).setup().get();
		// getLastLoadedUrl only shows the URL handed to the WebView; the asset read below shows
		// that the file itself exists.
		assertEquals("file:///android_asset/mobile_special/mobile_special_new.html",
				shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
		try (InputStream page = screen.getAssets().open("mobile_special/mobile_special_new.html")) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Mobile Specials"));
		}
	}
}

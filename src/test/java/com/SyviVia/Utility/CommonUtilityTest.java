/*
 * Tests the form checks the screens validate with, the earliest service date, and the device's id
 * and position. String checks run on a utility built without a context. The device tests use the
 * Robolectric application and its location manager. The date test shifts the default time zone so
 * that each weekday becomes today in turn.
 */
package com.SyviVia.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.SyviVia.Constants.AppConstants;
import com.SyviVia.JobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.Predicate;

/** The form checks the screens validate with, the earliest service date, and the device's id and position. */
public class CommonUtilityTest extends JobTest {

	/**
	 * No context is given; the string checks and the date calculation run without one.
	 */
	private final CommonUtility utility = new CommonUtility(null);

	@Test
	public void theEmptyChecksRejectNothingBlankOrTheSpaceAClearButtonLeaves() {
		List<Predicate<String>> checks = Arrays.asList(utility::checkName, utility::checkLName, utility::checkAddress,
				utility::checkCity, utility::checkNumerical);
		// Each check answers whether the text is empty, so null, empty and whitespace-only text
		// are all true.
		for (Predicate<String> isEmpty : checks) {
			for (String blank : new String[] {null, "", " ", "\t "})
				assertTrue(isEmpty.test(blank));
			// Text with surrounding spaces but a character inside counts as filled in.
			assertFalse(isEmpty.test(" 12345 "));
		}
	}

	@Test
	public void checkEmailAcceptsAnAddressAndRejectsMalformedOnes() {
		assertTrue(utility.checkEmail("ann.lee+home_1@example.com"));
		// Each rejection message names the address, and a trailing space is enough to reject one.
		for (String bad : new String[] {"", " ", "ann@", "@example.com", "ann.example.com", "ann@@example.com",
				"ann lee@example.com", "ann@example", "ann@example.com "})
			assertFalse(bad, utility.checkEmail(bad));
	}

	@Test
	public void theNamePatternTakesRealNamesWholeAndNothingElse() {
		// Letters with accents, hyphens, apostrophes, periods and inner spaces are accepted as
		// names.
		for (String name : new String[] {"Ann", "Mary-Jane O'Neil", "José", "St. John"})
			assertTrue(name, new AppConstants().NAME_PATTERN.matcher(name).matches());
		// The whole text must match, so a leading space or a digit anywhere rejects it.
		for (String bad : new String[] {"", " Ann", "Ann2", "a@b", "-"})
			assertFalse(bad, new AppConstants().NAME_PATTERN.matcher(bad).matches());
	}

	@Test
	public void aDeviceWithoutAnIdGivesNullAndPositionStartsOnceAProviderIsOn() {
		Context app = RuntimeEnvironment.getApplication();
		CommonUtility device = new CommonUtility(app);
		// The Robolectric device reports no id, so the result is null.
		assertNull(device.GetDeviceID(app));

		ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		locations.setLocationEnabled(false);
		// With location off, the latitude stays at 0.0.
		assertEquals(0.0, device.GetLatitude(), 0);
		locations.setLocationEnabled(true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.74);
		here.setLongitude(-104.99);
		// Once a GPS fix is simulated, the getters return its coordinates.
		locations.simulateLocation(here);
		assertEquals(39.74, device.GetLatitude(), 0);
		assertEquals(-104.99, device.GetLongitude(), 0);
	}

	/**
	 * Calendar.getInstance() reads today in the default time zone, so a zone whose offset is a
	 * whole number of days makes each weekday "today" in turn.
	 */
	@Test
	public void twoDaysAfterSkipsTheWeekendFromEachWeekday() {
		// days added from Sunday (index 1) to Saturday (index 7)
		int[] added = {0, 3, 2, 2, 2, 4, 4, 4};
		// One day in milliseconds.
		long day = 24L * 60 * 60 * 1000;
		TimeZone zone = TimeZone.getDefault();
		Set<Integer> weekdays = new HashSet<Integer>();
		try {
			for (int shift = 0; shift < 7; shift++) {
				// An offset of shift whole days moves the local date forward by shift days.
				TimeZone.setDefault(new SimpleTimeZone((int) (shift * day), "shift"));
				Date after = utility.getCurrentDateTwoDaysAfter();
				// Days added, rounded to a whole day, for example 2 when the result lies two days
				// after now.
				int days = (int) Math.round((after.getTime() - System.currentTimeMillis()) / (double) day);
				Calendar today = Calendar.getInstance();
				today.setTime(after);
				// Stepping back by the added days gives today's weekday, which selects the
				// expected count; from Thursday two days lands on Saturday, so 4 days are added,
				// reaching Monday.
				today.add(Calendar.DATE, -days);
				int weekday = today.get(Calendar.DAY_OF_WEEK);
				weekdays.add(weekday);
				assertEquals("from weekday " + weekday, added[weekday], days);
				// The static m_dayCount keeps the count from the last call.
				assertEquals(days, CommonUtility.m_dayCount);
			}
		} finally {
			// Restoring the zone keeps the shift from leaking into other tests.
			TimeZone.setDefault(zone);
		}
		// All seven weekdays must have been met.
		assertEquals(7, weekdays.size());
	}
}

package com.SyviVia.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.Predicate;

/** The form checks the screens validate with, and the earliest service date. */
public class CommonUtilityTest {

	private final CommonUtility utility = new CommonUtility(null);

	@Test
	public void theEmptyChecksRejectNothingBlankOrTheSpaceAClearButtonLeaves() {
		List<Predicate<String>> checks = Arrays.asList(utility::checkName, utility::checkLName, utility::checkAddress,
				utility::checkCity, utility::checkNumerical);
		for (Predicate<String> isEmpty : checks) {
			for (String blank : new String[] {null, "", " ", "\t "})
				assertTrue(isEmpty.test(blank));
			assertFalse(isEmpty.test(" 12345 "));
		}
	}

	@Test
	public void checkEmailAcceptsAnAddressAndRejectsMalformedOnes() {
		assertTrue(utility.checkEmail("ann.lee+home_1@example.com"));
		for (String bad : new String[] {"", " ", "ann@", "@example.com", "ann.example.com", "ann@@example.com",
				"ann lee@example.com", "ann@example", "ann@example.com "})
			assertFalse(bad, utility.checkEmail(bad));
	}

	/**
	 * Calendar.getInstance() reads today in the default time zone, so a zone whose offset is a
	 * whole number of days makes each weekday "today" in turn.
	 */
	@Test
	public void twoDaysAfterSkipsTheWeekendFromEachWeekday() {
		// days added from Sunday (index 1) to Saturday (index 7)
		int[] added = {0, 3, 2, 2, 2, 4, 4, 4};
		long day = 24L * 60 * 60 * 1000;
		TimeZone zone = TimeZone.getDefault();
		Set<Integer> weekdays = new HashSet<Integer>();
		try {
			for (int shift = 0; shift < 7; shift++) {
				TimeZone.setDefault(new SimpleTimeZone((int) (shift * day), "shift"));
				Date after = utility.getCurrentDateTwoDaysAfter();
				int days = (int) Math.round((after.getTime() - System.currentTimeMillis()) / (double) day);
				Calendar today = Calendar.getInstance();
				today.setTime(after);
				today.add(Calendar.DATE, -days);
				int weekday = today.get(Calendar.DAY_OF_WEEK);
				weekdays.add(weekday);
				assertEquals("from weekday " + weekday, added[weekday], days);
				assertEquals(days, CommonUtility.m_dayCount);
			}
		} finally {
			TimeZone.setDefault(zone);
		}
		assertEquals(7, weekdays.size());
	}
}

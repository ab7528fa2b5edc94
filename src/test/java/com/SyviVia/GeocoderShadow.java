package com.SyviVia;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Geocoder for the tests: CommonUtility.GetZip makes a new Geocoder on each call, so Robolectric's
 * per-instance result can't be fed; every instance answers with the addresses set here.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {

	/**
	 * Static and shared by every test, so a value set here keeps its value across tests.
	 */
	public static List<Address> addresses = Collections.emptyList();

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		// Capped at maxResults like the real method; the empty default means no address is found.
		return addresses.subList(0, Math.min(maxResults, addresses.size()));
	}
}

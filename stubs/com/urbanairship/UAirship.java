/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship;

import android.content.Context;

import com.urbanairship.analytics.Analytics;

/**
 * The shared SDK instance: its application context (none is given here), its analytics and its options.
 */
public final class UAirship {

	private static final UAirship SHARED = new UAirship();

	private final Analytics analytics = new Analytics();
	private final AirshipConfigOptions options = new AirshipConfigOptions();
	private Context applicationContext;

	public static UAirship shared() {
		return SHARED;
	}

	public final Context getApplicationContext() {
		// Always null here, unlike the SDK's application context.
		return applicationContext;
	}

	public final Analytics getAnalytics() {
		return analytics;
	}

	public final AirshipConfigOptions getAirshipConfigOptions() {
		return options;
	}
}

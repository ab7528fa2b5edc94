/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship;

/**
 * The SDK's options; only the location reporting interval is read.
 */
public final class AirshipConfigOptions {

	public final LocationOptions locationOptions = new LocationOptions();

	public static final class LocationOptions {
		/** Least time between two location reports, in seconds. */
		public int backgroundReportingIntervalSeconds = 900;
	}
}

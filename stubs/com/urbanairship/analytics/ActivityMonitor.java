/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.analytics;

/**
 * Counts the started activities (a) and tells its delegate (b) when the app goes to the background.
 */
public final class ActivityMonitor {

	public int a;
	public ActivityMonitor$Delegate b;
}

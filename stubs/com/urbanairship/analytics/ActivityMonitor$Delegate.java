/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.analytics;

/**
 * Told by the ActivityMonitor when the app goes to the background or comes to the foreground.
 */
public abstract class ActivityMonitor$Delegate {

	public abstract void onBackground();

	public abstract void onForeground();
}

/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.analytics;

/**
 * The event upload service: not started, nothing is uploaded.
 */
public final class EventService {

	public static void startService() {
	}
}

/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.analytics;

/**
 * The stored events: none are kept.
 */
public final class EventDataManager {

	/** Stores the event: dropped. */
	public final void a(Event event) {
	}

	/** Deletes the events of a type. */
	public final void a(String type) {
	}

	/** Id of the oldest session: none. */
	public final String a() {
		return null;
	}

	/** Deletes a session's events. */
	public final void b(String sessionId) {
	}

	/** Number of stored events. */
	public final int c() {
		return 0;
	}
}

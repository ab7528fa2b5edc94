/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.analytics;

import unnamed.EventBase;
import unnamed.EventContext;

/**
 * An analytics event: its type name (a(), declared with package access in EventBase so that the
 * events in package unnamed override it) and the context it was made in (a).
 */
public abstract class Event extends EventBase {

	protected final EventContext a;

	protected Event() {
		a = new EventContext(this);
	}

	/** The event's type name, for callers outside the event; no arguments are taken. */
	public final String a(Object... none) {
		return typeName();
	}
}

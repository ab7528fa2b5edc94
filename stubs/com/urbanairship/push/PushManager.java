/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.push;

/**
 * Push: not rebuilt; its preferences have every option off.
 */
public final class PushManager {

	private static final PushManager SHARED = new PushManager();

	private final PushPreferences preferences = new PushPreferences();

	public static PushManager shared() {
		return SHARED;
	}

	public final PushPreferences getPreferences() {
		return preferences;
	}
}

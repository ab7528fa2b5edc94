/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.push;

/**
 * Push options: no push arrives, so no sound and no vibration.
 */
public final class PushPreferences {

	public final boolean isSoundEnabled() {
		return false;
	}

	public final boolean isVibrateEnabled() {
		return false;
	}
}

/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship;

import android.content.ContentResolver;

/**
 * The SDK's stored preferences.
 */
public final class Preferences {

	/** Resolver of the preferences provider, set with the application context. */
	public static ContentResolver a;
}

/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship;

import android.net.Uri;

/**
 * The SDK's content provider; only the address of its preferences is asked for.
 */
public final class UrbanAirshipProvider {

	public static Uri getPreferencesContentUri() {
		return Uri.parse("content://com.urbanairship.provider/preferences");
	}
}

/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship;

import android.util.Log;

/**
 * Writes the SDK's messages to the Android log.
 */
public final class Logger {

	private static final String TAG = "sdk";

	public static void verbose(String message) {
		Log.v(TAG, message);
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void info(String message) {
		Log.i(TAG, message);
	}

	public static void warn(String message) {
		Log.w(TAG, message);
	}

	public static void error(String message) {
		Log.e(TAG, message);
	}

	public static void error(String message, Throwable t) {
		Log.e(TAG, message, t);
	}
}

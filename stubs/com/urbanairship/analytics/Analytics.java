/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.analytics;

import java.util.UUID;

import unnamed.SessionState;

/**
 * Analytics: keeps the session and the background state; events are neither kept nor uploaded.
 */
public final class Analytics {

	public static final String ACTION_APP_BACKGROUND = "com.urbanairship.analytics.APP_BACKGROUND";
	public static final String ACTION_APP_FOREGROUND = "com.urbanairship.analytics.APP_FOREGROUND";

	private final EventDataManager events = new EventDataManager();
	private final Limits limits = new Limits();
	private Session session = new Session();
	private boolean inBackground;

	/** Sets whether the app is in the background. */
	public static void a(Analytics analytics, boolean background) {
		analytics.inBackground = background;
	}

	/** Starts a new session. */
	public static void a(Analytics analytics, SessionState state) {
		analytics.session = new Session();
	}

	/** Foreground work of the uploader: nothing is uploaded. */
	public static void a(Analytics analytics) {
	}

	/** Background work of the uploader: nothing is uploaded. */
	public static void b(Analytics analytics) {
	}

	/** Background work of the location reports: none are made. */
	public static void c(Analytics analytics) {
	}

	public static EventDataManager d(Analytics analytics) {
		return analytics.events;
	}

	public static Limits e(Analytics analytics) {
		return analytics.limits;
	}

	/** Whether the app is in the background. */
	public static boolean f(Analytics analytics) {
		return analytics.inBackground;
	}

	/** Drops the event: nothing is collected. */
	public final void addEvent(Event event) {
	}

	/** No push has led here. */
	public final String getConversionPushId() {
		return null;
	}

	public final Session a() {
		return session;
	}

	/** The current session; a is its id. */
	public static final class Session {
		public final String a = UUID.randomUUID().toString();
	}

	/** The event store's limit (d) and the upload times (a). */
	public static final class Limits {
		/** Most events the store keeps. */
		public final int d = 500;
		public final SendTimes a = new SendTimes();
	}

	public static final class SendTimes {
		/** Time of the last upload, in ms: never. */
		public final long e() {
			return 0L;
		}
	}
}

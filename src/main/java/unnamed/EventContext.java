package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.urbanairship.UAirship;
import com.urbanairship.analytics.Event;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushPreferences;

import java.util.ArrayList;

/**
 * Snapshots analytics state at construction so the context reflects the moment the event was
 * created, not when it is sent.
 */
public final class EventContext {

	final Event event;
	String conversionPushId;
	public String sessionId;

	public EventContext(Event event) {
		this.event = event;
		// May be null when no push has led to a conversion; callers must tolerate a missing value.
		this.conversionPushId = UAirship.shared().getAnalytics().getConversionPushId();
		this.sessionId = UAirship.shared().getAnalytics().a().a;
	}

	/**
	 * Returns the most likely network type the user will be using to perform the action.
	 */
	public static String getNetworkType() {
		String typeName;
		ConnectivityManager cm = (ConnectivityManager)UAirship.shared().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = null;
		if (cm != null) {
			networkInfo = cm.getActiveNetworkInfo();
		}

		// Covers both a missing connectivity service and no active network, so callers always get
		// a non-null string.
		if (networkInfo == null) {
			return "none";
		}

		switch (networkInfo.getType()) {
		case ConnectivityManager.TYPE_WIFI:
			typeName = "wifi";
			break;
		case ConnectivityManager.TYPE_MOBILE:
			typeName = "cell";
			break;
		case ConnectivityManager.TYPE_WIMAX:
			typeName = "wimax";
			break;
		// Any other connection type, such as ethernet or bluetooth, is reported as "none", the
		// same as being offline.
		default:
			typeName = "none";
		}
		return typeName;
	}

	/**
	 * Returns the most likely network subtype name the user will be using to perform the action.
	 */
	public static String getNetworkSubtype() {
		ConnectivityManager cm = (ConnectivityManager)UAirship.shared().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				return info.getSubtypeName();
			}
		}
		// Empty string rather than null when there is no connectivity service or no active
		// network.
		return "";
	}

	/**
	 * Returns the network carrier's name.
	 */
	public static String getCarrierName() {
		TelephonyManager manager = (TelephonyManager)UAirship.shared().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		// Assumes the telephony service exists; a device without one would make this throw a
		// NullPointerException.
		return manager.getNetworkOperatorName();
	}

	/**
	 * Get the enabled push options.
	 *
	 * @return A ArrayList of the enabled push options
	 */
	public static ArrayList getEnabledPushOptions() {
		PushPreferences prefs = PushManager.shared().getPreferences();
		// Raw list of strings in fixed order: "sound" before "vibrate"; empty when neither option
		// is enabled.
		ArrayList options = new ArrayList();

		if (prefs.isSoundEnabled()) {
			options.add("sound");
		}

		if (prefs.isVibrateEnabled()) {
			options.add("vibrate");
		}

		return options;
	}
}

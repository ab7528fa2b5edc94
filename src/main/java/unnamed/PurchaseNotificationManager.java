package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.urbanairship.UAirship;
import com.urbanairship.iap.IAPManager;
import com.urbanairship.iap.PurchaseNotificationInfo;

import java.util.HashMap;

/**
 * Builds and posts purchase notifications, keyed by product identifier.
 */
public final class PurchaseNotificationManager {

	public static void showNotification(PurchaseNotificationInfo notificationInfo) {
		Notification notification = IAPManager.shared().getNotificationBuilder().buildNotification(notificationInfo);
		NotificationManager nm = (NotificationManager) UAirship.shared().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// Reusing the info's notification id replaces the existing notification instead of
		// stacking a new one.
		nm.notify(notificationInfo.getNotificationId(), notification);
	}

	/**
	 * Maps product identifier to PurchaseNotificationInfo; raw types, so values are cast on read.
	 */
	public HashMap notificationInfos = new HashMap();

	/**
	 * Marks the notification for the product identifier as auto-cancelling,
	 * shows it again and stops tracking it.
	 */
	public final void dismissNotification(String productIdentifier) {
		// Throws a NullPointerException when no info is tracked for the identifier.
		PurchaseNotificationInfo notificationInfo = (PurchaseNotificationInfo) notificationInfos.get(productIdentifier);
		// Replaces any existing flags rather than adding to them.
		notificationInfo.setFlags(Notification.FLAG_AUTO_CANCEL);
		showNotification(notificationInfo);
		notificationInfos.remove(productIdentifier);
	}

	/**
	 * Retrieves the PurchaseNotificationInfo object for the provided product identifier,
	 * if there is a valid one.
	 * @return A valid PurchaseNotificationInfo object, or null if there is None.
	 */
	public final PurchaseNotificationInfo getNotificationInfo(String initiatiedProductIdentifier) {
		return (PurchaseNotificationInfo) notificationInfos.get(initiatiedProductIdentifier);
	}
}

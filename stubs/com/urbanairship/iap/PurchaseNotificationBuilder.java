/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap;

import android.app.Notification;

/**
 * Builds the notification for a purchase: a plain one.
 */
public final class PurchaseNotificationBuilder {

	public final Notification buildNotification(PurchaseNotificationInfo info) {
		return new Notification();
	}
}

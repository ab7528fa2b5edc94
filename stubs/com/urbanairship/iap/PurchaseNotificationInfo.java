/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap;

/**
 * What a purchase's notification shows.
 */
public final class PurchaseNotificationInfo {

	public enum NotificationType { DECOMPRESSING, DECOMPRESS_FAILED, INSTALL_SUCCESSFUL }

	private int notificationId;
	private String productName;
	private int progress;
	private int flags;
	private NotificationType type;

	public final int getNotificationId() {
		return notificationId;
	}

	public final String getProductName() {
		return productName;
	}

	public final void setProgress(int progress) {
		this.progress = progress;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}

	public final void setNotificationType(NotificationType type) {
		this.type = type;
	}
}

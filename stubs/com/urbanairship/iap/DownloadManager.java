/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap;

import java.util.HashMap;

import unnamed.PurchaseNotificationManager;

/**
 * Downloads bought content: nothing is bought, so nothing is downloaded.
 */
public final class DownloadManager {

	private final PurchaseNotificationManager notifications = new PurchaseNotificationManager();
	/** Downloads under way, by product identifier. */
	private final HashMap pending = new HashMap();

	public static PurchaseNotificationManager a(DownloadManager manager) {
		return manager.notifications;
	}

	/** A product's purchase or download failed: nothing to undo. */
	public static void a(DownloadManager manager, Product product) {
	}

	/** Downloads a product's content from the url: not done. */
	public static void a(DownloadManager manager, Product product, String url) {
	}

	/** A product's content was installed: nothing is recorded. */
	public static void a(String productIdentifier) {
	}

	public static HashMap b(DownloadManager manager) {
		return manager.pending;
	}

	/** Downloads what was bought: nothing. */
	public static void c(DownloadManager manager) {
	}
}

/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap;

/**
 * In-app purchases: billing is not supported, so nothing is bought or restored.
 */
public final class IAPManager {

	private static final IAPManager SHARED = new IAPManager();

	private final PurchaseNotificationBuilder notificationBuilder = new PurchaseNotificationBuilder();

	public static IAPManager shared() {
		return SHARED;
	}

	/** Whether the market's billing service is bound: never. */
	public static boolean b() {
		return false;
	}

	public static boolean isBillingSupported() {
		return false;
	}

	/** No one listens. */
	public final IAPEventListener getEventListener() {
		return null;
	}

	public final PurchaseNotificationBuilder getNotificationBuilder() {
		return notificationBuilder;
	}

	/** Nothing was bought, so nothing is restored. */
	public final void restoreTransactions() {
	}
}

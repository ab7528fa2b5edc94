/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap.marketinterface;

import com.urbanairship.iap.marketinterface.Consts.PurchaseState;

/**
 * Hears the market's purchase state changes.
 */
public abstract class AbstractMarketListener {

	public abstract void onPurchaseStateChange(PurchaseState state, String productId, int quantity, long purchaseTime, String developerPayload);
}

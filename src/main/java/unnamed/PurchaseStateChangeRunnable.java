/*
 * Captures one purchase-state change (state, product id, quantity, purchase time and developer
 * payload) so that it can be delivered to an AbstractMarketListener later. run forwards the stored
 * values unchanged in a single onPurchaseStateChange call.
 */
package unnamed;

import com.urbanairship.iap.marketinterface.AbstractMarketListener;
import com.urbanairship.iap.marketinterface.Consts.PurchaseState;

public final class PurchaseStateChangeRunnable implements Runnable {

	final AbstractMarketListener listener;
	final PurchaseState purchaseState;
	final String productId;
	final int quantity;
	final long purchaseTime;
	final String developerPayload;

	/**
	 * Every field is final and set only here, so running the same instance twice delivers the same
	 * event twice.
	 */
	public PurchaseStateChangeRunnable(AbstractMarketListener listener, PurchaseState state, String productId, int quantity, long purchaseTime, String developerPayload){
		this.listener = listener;
		this.purchaseState = state;
		this.productId = productId;
		this.quantity = quantity;
		this.purchaseTime = purchaseTime;
		this.developerPayload = developerPayload;
	}

	@Override
	public final void run(){
		this.listener.onPurchaseStateChange(this.purchaseState, this.productId, this.quantity, this.purchaseTime, this.developerPayload);
	}
}

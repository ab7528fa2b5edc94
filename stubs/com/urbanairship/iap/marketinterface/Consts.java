/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap.marketinterface;

/**
 * Billing constants.
 */
public final class Consts {

	public static final long BILLING_RESPONSE_INVALID_REQUEST_ID = -1L;

	public enum ResponseCode { RESULT_OK, RESULT_BILLING_UNAVAILABLE }

	public enum PurchaseState { }
}

/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package unnamed;

import android.os.Bundle;

import com.urbanairship.iap.marketinterface.BillingService;
import com.urbanairship.iap.marketinterface.Consts.ResponseCode;

/**
 * A request to the market's billing service. Billing is not supported: every request is answered
 * RESULT_BILLING_UNAVAILABLE, so nothing is bought.
 */
public abstract class BillingRequest {

	/** The service and the request id are not used: no request reaches a market. */
	protected BillingRequest(BillingService service, int requestId) {
	}

	/** Sends the request; returns its request id. */
	protected abstract long run();

	protected final Bundle makeRequestBundle(String method) {
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", method);
		return request;
	}

	protected final Bundle send(Bundle request) throws BillingRequestException {
		Bundle response = new Bundle();
		response.putInt("RESPONSE_CODE", ResponseCode.RESULT_BILLING_UNAVAILABLE.ordinal());
		return response;
	}
}

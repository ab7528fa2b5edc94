/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap.marketinterface;

import com.urbanairship.Logger;

/**
 * Takes the market's answers.
 */
public final class ResponseHandler {

	public static void checkBillingSupportedResponse(boolean supported) {
		Logger.info("Billing supported: " + supported);
	}
}

/*
 * Asks the billing service whether in-app billing is supported and reports the yes/no answer to
 * ResponseHandler whether the request succeeds or fails. run returns the request id from the
 * reply, or the invalid-id constant when sending fails or the reply carries no id.
 */
package unnamed;

import android.os.Bundle;

import com.urbanairship.Logger;
import com.urbanairship.iap.marketinterface.BillingService;
import com.urbanairship.iap.marketinterface.Consts;
import com.urbanairship.iap.marketinterface.Consts.ResponseCode;
import com.urbanairship.iap.marketinterface.ResponseHandler;

public final class BillingSupportedTask extends BillingRequest {

	final BillingService billingService;

	public BillingSupportedTask(BillingService billingService){
		super(billingService, -1);
		this.billingService = billingService;
	}

	@Override
	protected final long run(){
		try{
			Bundle response = this.send(this.makeRequestBundle("CHECK_BILLING_SUPPORTED"));
			// Billing counts as supported only when the response code equals the ordinal of
			// RESULT_OK.
			ResponseHandler.checkBillingSupportedResponse(response.getInt("RESPONSE_CODE") == ResponseCode.RESULT_OK.ordinal());
			return response.getLong("REQUEST_ID", Consts.BILLING_RESPONSE_INVALID_REQUEST_ID);
		} 
		catch (BillingRequestException e){
			Logger.warn("checkBillingSupported failed");
			ResponseHandler.checkBillingSupportedResponse(false);
			return Consts.BILLING_RESPONSE_INVALID_REQUEST_ID;
		} 
	}
}

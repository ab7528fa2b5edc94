/*
 * Handles the server's reply to a receipt check for a product. A 200 reply whose JSON body holds a
 * content_url string passes that URL, together with the product, to DownloadManager.a. Any other
 * status, a body that fails to parse or lacks the key, or a request error passes only the product
 * to DownloadManager.a.
 */
package unnamed;

import com.urbanairship.Logger;
import com.urbanairship.iap.DownloadManager;
import com.urbanairship.iap.Product;
import com.urbanairship.restclient.AsyncHandler;
import com.urbanairship.restclient.Response;

import org.json.JSONObject;
import org.json.JSONTokener;

public final class ReceiptVerifyHandler extends AsyncHandler {
	
	final DownloadManager downloadManager;
	final Product product;
	final String productIdentifier;
	
	public ReceiptVerifyHandler(DownloadManager dmObj, Product productObj, String productIdentifierStr) {
		downloadManager = dmObj;
		product = productObj;
		productIdentifier = productIdentifierStr;
	}
	
	@Override
	public final void onComplete(Response response) {
		String body = response.body();
		Logger.verbose("verifyRequest result " + body);
		
		if (response.status() == 200) {
			try {
				// The body must parse to a JSON object. If nextValue yields an array or a string,
				// the cast throws and is caught the same way as a missing key.
				final String url = ((JSONObject)new JSONTokener(body).nextValue()).getString("content_url");
				DownloadManager.a(downloadManager, product, url);
			} catch (Exception e) {
				Logger.error("Error parsing verification response from server, for product " + productIdentifier);
				DownloadManager.a(downloadManager, product);
			}
		} else {
			// A non-200 status is only logged at debug level before the failure path is taken.
			Logger.debug("verifyRequest response status: " + response.status());
			DownloadManager.a(downloadManager, product);
		}
	}
	
	@Override
	public final void onError(Exception ex) {
		Logger.error("Error fetching content url from server, for product: " + product);
		DownloadManager.a(downloadManager, product);
	}
}

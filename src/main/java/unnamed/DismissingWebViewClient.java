/*
 * Makes a WebView load each link it is asked to follow inside itself, first dismissing the
 * FreeEstimate progress dialog.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.SyviVia.Screens.FreeEstimate;

public final class DismissingWebViewClient extends WebViewClient {
	final FreeEstimate estimate;
	
    DismissingWebViewClient(FreeEstimate estimate)
    {
    	this.estimate = estimate;
    }
	
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		FreeEstimate.getProgressDialog(this.estimate).dismiss();
		webView.loadUrl(url);
		// Returning true tells the WebView that the load was already handled here.
		return true;
	}
}

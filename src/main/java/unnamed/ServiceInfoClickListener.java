/*
 * Switches the FreeEstimate screen to its service info page. It stops the current bubble animation
 * and flips the ViewFlipper to its next child. It then starts a new bubble animation in the popup
 * layout found on that screen and loads the service info URL in the web view while a progress
 * dialog is up.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.SyviVia.Constants.AppConstants;
import com.SyviVia.Screens.FreeEstimate;
import com.SyviVia.Utility.BubbleAnimation;

public final class ServiceInfoClickListener
  implements View.OnClickListener
{
  final FreeEstimate estimate;
  
  public ServiceInfoClickListener(FreeEstimate estimate)
  {
    this.estimate = estimate;
  }
  
  public final void onClick(View view)
  {
    FreeEstimate.getBubbleAnimation(this.estimate).stopAnimation();
    FreeEstimate.getViewFlipper(this.estimate).showNext();
    FreeEstimate.setPopupLayout(this.estimate,(AbsoluteLayout)this.estimate.findViewById(2131296443));
    FreeEstimate.setLoadingAnimation(this.estimate,new BubbleAnimation(FreeEstimate.getContext(this.estimate), FreeEstimate.getPopupLayout(this.estimate)));
    FreeEstimate.startLoadingAnimation(this.estimate);
    FreeEstimate.setFlipped(this.estimate);
    FreeEstimate.setProgressDialog(this.estimate,new ProgressDialog(this.estimate));
    FreeEstimate.getProgressDialog(this.estimate).setMessage(this.estimate.getString(2131165271));
    FreeEstimate.getProgressDialog(this.estimate).setTitle(this.estimate.getString(2131165197));
    FreeEstimate.getProgressDialog(this.estimate).setCancelable(true);
    FreeEstimate.getProgressDialog(this.estimate).show();
    FreeEstimate.getWebView(this.estimate).loadUrl(AppConstants.SERVICE_INFO_PAGE_K);
    // The client is set after loadUrl is called, so it handles links followed from the page and
    // dismisses the estimate's progress dialog at that point.
    FreeEstimate.getWebView(this.estimate).setWebViewClient(new DismissingWebViewClient(this.estimate));
    // The dialog is dismissed right after the load starts, so it shows only briefly.
    FreeEstimate.getProgressDialog(this.estimate).dismiss();
  }
}

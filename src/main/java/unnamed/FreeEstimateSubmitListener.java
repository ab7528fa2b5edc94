/*
 * Click handler that hands the form submission to FreeEstimate.submitForm for the FreeEstimate it
 * was built with.
 */
package unnamed;

import android.view.View;

import com.SyviVia.Screens.FreeEstimate;

public final class FreeEstimateSubmitListener
  implements View.OnClickListener
{
  final FreeEstimate estimate;
  
  public FreeEstimateSubmitListener(FreeEstimate estimate)
  {
    this.estimate = estimate;
  }
  
  public final void onClick(View view)
  {
    FreeEstimate.submitForm(this.estimate);
  }
}

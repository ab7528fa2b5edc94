/*
 * Spinner handler for the FreeEstimate state list. The picked position selects both the StateVo
 * whose id is stored as the state id and the display name stored as the state.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.SyviVia.Screens.FreeEstimate;
import com.SyviVia.Vo.StateVo;

public final class StateSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final FreeEstimate estimate;
  
  public StateSpinnerListener(FreeEstimate estimate)
  {
    this.estimate = estimate;
  }
  
  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    if ((position >= 0) && (position <= FreeEstimate.getStateList(this.estimate).size())) {
    	// The id text is parsed with Integer.valueOf, so an id that is not a number throws here.
    	FreeEstimate.setStateId(this.estimate,Integer.valueOf(((StateVo)FreeEstimate.getStateList(this.estimate).get(position)).getStateId()).intValue());
    }
    // Long state names are shortened for display
    if (((String) FreeEstimate.getStateNames(this.estimate).get(position)).length() > 11)
    {
      // A name of 13 characters such as "Massachusetts" becomes "Massachuse.."; a name of 11
      // characters or fewer is kept whole.
      FreeEstimate.setState(this.estimate,new StringBuilder(String.valueOf(((String)FreeEstimate.getStateNames(this.estimate).get(position)).substring(0, 10))).append("..").toString());
    }
    else
    {
    	FreeEstimate.setState(this.estimate, (String) FreeEstimate.getStateNames(this.estimate).get(position));
    }
  }
  
  public final void onNothingSelected(AdapterView parent) {}
}

/*
 * Runs when a country is picked on the free-estimate screen. It stores the country's name and its
 * id from the country list, reloads the states for that id and reselects the stored state, or the
 * first state if the new list lacks it. Any failure is printed and leaves the remaining steps
 * undone.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.SyviVia.Screens.FreeEstimate;
import com.SyviVia.Vo.CountryVo;

public final class FreeEstimateCountryListener implements AdapterView.OnItemSelectedListener 
{
	   final FreeEstimate estimate;
	   public FreeEstimateCountryListener(FreeEstimate freeEstimate)
	   {
		      this.estimate = freeEstimate;
	   }

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,long id)
	{
		try 
		{
			if ((position >= 0) && (position <= FreeEstimate.getCountryNames(estimate).size()))
			{
					FreeEstimate.setCountry(estimate, (String) FreeEstimate.getCountryNames(estimate).get(position));
			}

			if ((id >= 0) && (id <= FreeEstimate.getCountryList(estimate).size()))
			{
				// The id is taken from the CountryVo at the same position and parsed from its
				// string form, so "12" becomes 12 and the states of country 12 are loaded.
				FreeEstimate.setCountryId(estimate, Integer.valueOf(((CountryVo) FreeEstimate.getCountryList(estimate).get(position)).getCountryId()).intValue());
				FreeEstimate.loadStates(estimate, FreeEstimate.getCountryId(estimate));
				if(FreeEstimate.getStateNames(estimate).contains(FreeEstimate.getState(estimate)))
				{
					int posn=FreeEstimate.getStateNames(estimate).indexOf(FreeEstimate.getState(estimate));
					FreeEstimate.getStateSpinner(estimate).setSelection(posn);
				}//if
				else
				{
					FreeEstimate.getStateSpinner(estimate).setSelection(0);
				}
			}	//if
		}//try
			catch(Throwable e)
			{
				e.printStackTrace();
			}
	}
	@Override
	public final void onNothingSelected(AdapterView<?> parent) 
	{}
} //country Listener class

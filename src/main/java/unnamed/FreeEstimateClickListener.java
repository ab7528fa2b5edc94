/*
 * One click handler shared by the free-estimate screen's buttons. It compares the clicked view
 * with each button the screen exposes, in order, and runs the first match. The menu button toggles
 * the menu, three buttons open the service, property type and room pickers, and each of the twelve
 * clear buttons resets its own text field. A view that matches none of them does nothing.
 */
package unnamed;

import android.view.View;

import com.SyviVia.Screens.FreeEstimate;

public final class FreeEstimateClickListener implements View.OnClickListener 
{
	
	final FreeEstimate estimate;
	   public FreeEstimateClickListener(FreeEstimate freeEstimate)
	   {
		      this.estimate = freeEstimate;
	   }
	
	   @Override
	   public final void onClick(View v) 
	   {
		   // View does not override equals, so this is an identity check and the getters must
		   // return the same button instances this listener was attached to.
		   if(v.equals(FreeEstimate.getMenuButton(estimate)))
		    {
		    	FreeEstimate.toggleMenu(estimate);
		    }
		    else if(v.equals(FreeEstimate.getServiceButton(estimate)))
		    {
		    	FreeEstimate.showServiceDialog(estimate);
		    }
		    else if(v.equals(FreeEstimate.getPropertyTypeButton(estimate)))
		    {
		    	FreeEstimate.showPropertyTypeDialog(estimate);
		    }
		    else if(v.equals(FreeEstimate.getRoomsButton(estimate)))
		    {
		    	FreeEstimate.showRoomDialog(estimate);
		    }
		    else if(v.equals(FreeEstimate.getClearFirstNameButton(estimate)))
		    {
		    	// Clear buttons set a single space, not an empty string, so getText afterwards
		    	// returns " " and only becomes empty after a trim.
		    	FreeEstimate.getFirstName(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearLastNameButton(estimate)))
		    {
		    	FreeEstimate.getLastName(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearAddressButton(estimate)))
		    {
		    	FreeEstimate.getAddress(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearEmailButton(estimate)))
		    {
		    	FreeEstimate.getEmail(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearPhoneButton(estimate)))
		    {
		    	FreeEstimate.getPhone(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearStreetButton(estimate)))
		    {
		    	FreeEstimate.getStreet(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearUnitButton(estimate)))
		    {
		    	FreeEstimate.getUnit(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearCityButton(estimate)))
		    {
		    	FreeEstimate.getCity(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearZipButton(estimate)))
		    {
		    	FreeEstimate.getZipCode(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearExtraOneButton(estimate)))
		    {
		    	FreeEstimate.getExtraOne(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearExtraTwoButton(estimate)))
		    {
		    	FreeEstimate.getExtraTwo(estimate).setText(" ");
		    }
		    else if(v.equals(FreeEstimate.getClearNotesButton(estimate)))
		    {
		    	FreeEstimate.getNotes(estimate).setText(" ");
		    }
		}
}

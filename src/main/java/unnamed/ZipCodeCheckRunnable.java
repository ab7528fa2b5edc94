/*
 * Runs only when AppConstants reports a zip code as found and that code is non-blank after
 * trimming. It puts the trimmed zip into the local-office zip field, builds the lookup URL by
 * appending it to ZIP_CODE_URL, and starts the office web call with that URL. Otherwise it does
 * nothing.
 */
package unnamed;

import com.SyviVia.Constants.AppConstants;
import com.SyviVia.Screens.FindLocalOffice;

public final class ZipCodeCheckRunnable implements Runnable
{
	final FindLocalOffice office;
	
	public ZipCodeCheckRunnable(FindLocalOffice findLocalOffice)
	{
		this.office = findLocalOffice;
	}
	
	@Override
	public final void run()
	{   
		if(AppConstants.ZIP_CODE_FOUND) 
	    {
	    	if(AppConstants.ZIP_CODE_FOUND)
	    	{
	    		if(AppConstants.ZIP_CODE != null && AppConstants.ZIP_CODE.toString().trim().length() > 0 )
	    		{
			 		FindLocalOffice.getZipField(office).setText(AppConstants.ZIP_CODE.toString().trim());
			 		FindLocalOffice.setZipCodeUrl(office, AppConstants.ZIP_CODE_URL + AppConstants.ZIP_CODE.toString().trim()); 
			 		office.WSCallforzipcode(FindLocalOffice.getZipCodeUrl(office));
	    		}
	    	}  //if
	    }
	}
}

/*
 * Fetches the zip code from the screen's zip helper into AppConstants.ZIP_CODE, then reports
 * through the screen's mainHandler using the codes FindOfficeHandler handles. It sends message 2
 * and calls LoadWSURL when ZIP_CODE_FOUND is set. It sends message 1 when the flag is not set and
 * the screen says the error should show.
 */
package unnamed;

import android.os.Message;

import com.SyviVia.Constants.AppConstants;
import com.SyviVia.Screens.FindLocalOffice;

public final class ZipLookupRunnable implements Runnable 
{
	final FindLocalOffice office;

	public ZipLookupRunnable(FindLocalOffice findLocalOffice)
	{
		this.office = findLocalOffice;
	}
	
	@Override
	public final  void run() {
		final Message errorMsg=new Message();

		try
		{
			// A failed lookup is printed and leaves ZIP_CODE as it was; ZIP_CODE_FOUND is only
			// read here, never set.
			AppConstants.ZIP_CODE=FindLocalOffice.getZipHelper(office).GetZip().toString().trim();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if(AppConstants.ZIP_CODE_FOUND)
		{
			Message zipMsg=new Message();
			zipMsg.what=2;
			office.mainHandler.sendMessage(zipMsg);
			office.LoadWSURL();
		}
		else if(! AppConstants.ZIP_CODE_FOUND && FindLocalOffice.shouldShowError(office))
		{
			errorMsg.what=1;
			office.mainHandler.sendMessage(errorMsg);
		}
	}
}

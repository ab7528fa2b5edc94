/*
 * Reacts to zip code lookup results on the local-office screen. Code 1 shows the zip code error
 * alert and code 2 puts the trimmed AppConstants.ZIP_CODE into the zip field. Other codes and null
 * messages are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.SyviVia.Constants.AppConstants;
import com.SyviVia.R;
import com.SyviVia.Screens.FindLocalOffice;
import com.SyviVia.Utility.AlertDialogCls;

public final class FindOfficeHandler extends Handler {

	final FindLocalOffice office;
	
	public FindOfficeHandler(FindLocalOffice findLocalOffice)
	{
		this.office = findLocalOffice;
	}
	
	 @Override
     public final void handleMessage(Message msg) 
	 {

 	   	if(msg!=null)
       	{
       		if(msg.what==1)
       		{
       			new AlertDialogCls(office, office.getString(R.string.zipcode_error), "CleanHome").show();
       		}
       		else if(msg.what == 2)
       		{
       			FindLocalOffice.getZipField(office).setText(AppConstants.ZIP_CODE.toString().trim());                       			
       		}
       	}
     }
}

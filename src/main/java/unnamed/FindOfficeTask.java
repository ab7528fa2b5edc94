/*
 * Parses office XML off the UI thread and then fills the local-office screen. onPreExecute puts a
 * non-cancelable progress dialog on the screen, and doInBackground runs the screen's parser over
 * the XML and stores the resulting office info. onPostExecute dismisses the dialog, copies the
 * office fields into the screen's public fields, looks up the call, directions, name and address
 * views, sets the office layout's visibility and then calls setFindLocationFields. The three
 * stages share the screen's progress dialog, parser and office info through its static accessors.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.SyviVia.R;
import com.SyviVia.Screens.FindLocalOffice;
import com.SyviVia.Utility.AlertDialogCls;

public final class FindOfficeTask extends AsyncTask {

	final FindLocalOffice office;
	private final String xmlData;
	
	public FindOfficeTask (FindLocalOffice findLocalOffice, String xmldata)
	{
		this.office = findLocalOffice;
		this.xmlData = xmldata;
	}
	
	@Override
    protected final void onPreExecute() 
	{
		// A new dialog is stored on the screen each run, so onPostExecute dismisses the one shown
		// here.
		FindLocalOffice.setProgressDialog(office, new ProgressDialog(FindLocalOffice.getContext(office)));
		FindLocalOffice.getProgressDialog(office).setMessage(office.getString(R.string.please_wait_loading));
		FindLocalOffice.getProgressDialog(office).setCancelable(false);
		FindLocalOffice.getProgressDialog(office).show();
		super.onPreExecute();	
    }
	
	@Override
	protected final Object doInBackground(Object... params) 
	{
		FindLocalOffice.getParser(office).parse(xmlData);
		// Run in background
		FindLocalOffice.setOfficeInfo(office, FindLocalOffice.getParser(office).getOffice());
		// The params array is returned unchanged; onPostExecute reads the office info stored on
		// the screen, not this result.
		return params;
	}
	
	@Override
    protected final void onPostExecute(Object result) 
	{
		super.onPostExecute(result);
		// Stop spinner
		FindLocalOffice.getProgressDialog(office).dismiss();
		office.m_flosOfficeName = FindLocalOffice.getOfficeInfo(office).getsOfficeName();					
		office.m_flosPhone = FindLocalOffice.getOfficeInfo(office).getsPhone();
		office.m_flosEmail = FindLocalOffice.getOfficeInfo(office).getsEmail();
		office.m_flosStreet = FindLocalOffice.getOfficeInfo(office).getsStreet();
		office.m_flosCity = FindLocalOffice.getOfficeInfo(office).getsCity();
		office.m_flosStateName = FindLocalOffice.getOfficeInfo(office).getsStateName();
		office.m_flosStateCode = FindLocalOffice.getOfficeInfo(office).getsStateCode();
		office.m_flosCountry = FindLocalOffice.getOfficeInfo(office).getsCountry();
		office.m_PostalCode = FindLocalOffice.getOfficeInfo(office).getsPostalCode();
		office.m_flosParsingErrorMesssage = FindLocalOffice.getOfficeInfo(office).getsErrorMessage(); 
		FindLocalOffice.setCallButton(office, (Button)office.findViewById(R.id.call)); 
		FindLocalOffice.setDirectionsButton(office, (Button) office.findViewById(R.id.directions));
		FindLocalOffice.setOfficeNameView(office, (TextView) office.findViewById( R.id.office_name_text ) );
		FindLocalOffice.setAddressView(office, (TextView) office.findViewById( R.id.office_address_text ) );

		// Visibility is set only when a street was parsed; otherwise the layout keeps its current
		// visibility.
		if(FindLocalOffice.getOfficeInfo(office).getsStreet() != null)
	    {
			try
			{
				if(office.m_flosParsingErrorMesssage != null)
				{
					// Only the text "No service", in any letter case, hides the layout and shows
					// the no-local-office alert; any other message still shows the layout.
					if(office.m_flosParsingErrorMesssage.equalsIgnoreCase("No service"))
					{
						FindLocalOffice.getOfficeLayout(office).setVisibility(View.INVISIBLE);
						new AlertDialogCls(office, office.getString(R.string.no_local_office), "CleanHome-LocalOffice").show();
				} else {
					FindLocalOffice.getOfficeLayout(office).setVisibility(View.VISIBLE);	        			
				}
				} else
				{
					FindLocalOffice.getOfficeLayout(office).setVisibility(View.VISIBLE);	        			
				}
				
			} catch(Exception e)
			{
				e.printStackTrace();
			}
				 
	    }
		 
		 // Runs whether or not a street was found, after the office fields above have been copied.
		 office.setFindLocationFields();
	}
}

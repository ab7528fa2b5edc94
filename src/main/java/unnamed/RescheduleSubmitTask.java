/*
 * Web-service task that submits a reschedule request. It shows a progress dialog before the call,
 * then parses the XML response and reports either the errors or success in an alert. On a 200
 * status it also clears the local Reschedule table and offers a button that finishes the screen.
 * The database helper is closed on every path through onPostExecute.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.SyviVia.R;
import com.SyviVia.Screens.RescheduleView;
import com.SyviVia.Utility.AlertDialogCls;
import com.SyviVia.Utility.AsyncWebservice;
import com.SyviVia.Vo.ErrorVo;
import com.SyviVia.Vo.StatusVo;
import com.SyviVia.XmlParsers.ErrorParser;

public final class RescheduleSubmitTask extends AsyncWebservice
{
	final RescheduleView view;
	
	ProgressDialog progressDialog;
	
	public RescheduleSubmitTask(final RescheduleView view, final Context context)
	{
		super(context);
		this.view = view;
		// The dialog is created here, so onPreExecute can show it and onPostExecute can cancel it.
		this.progressDialog = new ProgressDialog(RescheduleView.getContext(this.view));
	}
    @Override
    protected final void onPostExecute(final Object result)
    {
    	final String response = (String) result;
    	// The progress dialog is dismissed before any parsing, so it closes even when parsing
    	// fails.
    	if(this.progressDialog.isShowing()) { this.progressDialog.cancel(); }
    	if(response != null) {
	    	try
	        {
	    		// parse the error
	    		final ErrorParser errorParser = new ErrorParser();
	    		final StatusVo vo = errorParser.parseResult(response);
	    		// get the error
	    		String sStatus;
	    		// loop through the error array for checks errors
	    		if((vo.m_errorArray != null) && (vo.m_errorArray.size() > 0)) {
	    			// Error texts are joined with no separator; for example, errors "A" and "B"
	    			// become "AB".
	    			final StringBuilder errorBuilder = new StringBuilder();
		    		for(int i=0;i<vo.m_errorArray.size();i++) {
		    			errorBuilder.append(((ErrorVo) vo.m_errorArray.get(i)).getError());
		    		}
		    		sStatus = errorBuilder.toString();		    		
	    		} else {
		    		// no error list, use the status message
	    			sStatus = vo.getStatusMessage();
	    		}
	    		// got the status
	    		if(vo != null) { 
	    			// The status is compared as text, ignoring case. Only "200" counts as success;
	    			// anything else shows sStatus in an alert.
	    			if(vo.getStatus().equalsIgnoreCase("200")) {
	    				// The helper is opened for writing before the delete, and the finally
	    				// block below closes it whatever the outcome.
	    				RescheduleView.getDbHelper(this.view).openToWrite();
	    				RescheduleView.getDbHelper(this.view).deleteAllData("Reschedule");
	    				final AlertDialogCls dg = new AlertDialogCls(RescheduleView.getContext(this.view), this.view.getString(R.string.submit),
	    														     this.view.getString(R.string.app_name));
	    				dg.setPositiveButton("Ok", new FinishRescheduleListener(this));
						dg.show();
	    			} else {
		    			new AlertDialogCls(RescheduleView.getContext(this.view), sStatus, this.view.getString(R.string.app_name)).show();
	    			}
	    		}
	        } catch (final Throwable t) {
	        	// Any parse or display failure is only printed, and the user sees no alert.
	        	t.printStackTrace();
	        } finally { 
	        	RescheduleView.getDbHelper(this.view).close();
	        }
	        super.onPostExecute(result);
    	} else {
    		// no response received
    		RescheduleView.getDbHelper(this.view).close();
	        super.onPostExecute(result);
    	}
    }
    @Override
    protected final void onPreExecute()
    {
        this.progressDialog.setTitle(this.view.getString(R.string.app_name));
        this.progressDialog.setMessage(this.view.getString(R.string.pleasewait));
        this.progressDialog.show();
        super.onPreExecute();
    }
}

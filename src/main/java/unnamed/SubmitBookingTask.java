package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.SyviVia.R;
import com.SyviVia.Screens.BookNowview;
import com.SyviVia.Utility.AlertDialogCls;
import com.SyviVia.Utility.AsyncWebservice;
import com.SyviVia.Vo.ErrorVo;
import com.SyviVia.Vo.StatusVo;
import com.SyviVia.XmlParsers.ErrorParser;

/**
 * Submits a booking in the background, shows a progress dialog while it runs, then reports the
 * server's answer in an alert; the Ok of the success alert closes the booking screen.
 */
public final class SubmitBookingTask extends AsyncWebservice implements DialogInterface.OnClickListener
{
	final BookNowview view;
	
	ProgressDialog progressDialog;
	
	public SubmitBookingTask(final BookNowview view, final Context context)
	{
		super(context);
		this.view = view;
		this.progressDialog = new ProgressDialog(BookNowview.getContext(this.view));
	}
    @Override
    protected final void onPostExecute(final Object result)
    {
    	final String response = (String) result;
    	// The dialog is cancelled before the reply is read, so it goes away even when parsing
    	// fails.
    	if(this.progressDialog.isShowing()) { this.progressDialog.cancel(); }
    	// With a null reply no alert shows; only the dialog goes and super still runs.
    	if(response != null) {
	    	try
	        {
	    		// Any throw, such as from a reply without a status, is only logged, and finally
	    		// still closes the database.
	    		final StatusVo vo = new ErrorParser().parseResult(response);
	    		String sStatus;
	    		// The error texts are joined in list order; without them the status message is shown.
	    		if((vo.m_errorArray != null) && (vo.m_errorArray.size() > 0)) {
	    			final StringBuilder errorBuilder = new StringBuilder();
		    		for(int i=0;i<vo.m_errorArray.size();i++) {
		    			// The error texts are joined with no separator, so "A" and "B" show as
		    			// "AB".
		    			errorBuilder.append(((ErrorVo) vo.m_errorArray.get(i)).getError());
		    		}
		    		sStatus = errorBuilder.toString();		    		
	    		} else {
	    			sStatus = vo.getStatusMessage();
	    		}
	    		// A "200" status clears the saved booking draft, and Ok on the alert closes the screen.
	    		if(vo.getStatus().equalsIgnoreCase("200")) {
	    			// The database is opened for writing before the delete; it is closed in
	    			// finally.
	    			BookNowview.getDbHelper(this.view).openToWrite();
	    			BookNowview.getDbHelper(this.view).deleteAllData("book_now");
	    			final AlertDialogCls dg = new AlertDialogCls(BookNowview.getContext(this.view), this.view.getString(R.string.booking_sent),
	    													     this.view.getString(R.string.maid_pro));
	    			// The task itself is the Ok listener, and its onClick finishes the screen.
	    			dg.setPositiveButton("Ok", this);
					dg.show();
	    		} else {
	    			new AlertDialogCls(BookNowview.getContext(this.view), sStatus, this.view.getString(R.string.maid_pro)).show();
	    		}
	        } catch (final Throwable t) {
	        	t.printStackTrace();
	        } finally { 
	        	// Closed on every parsed reply, even when the database was never opened for
	        	// writing.
	        	BookNowview.getDbHelper(this.view).close();
	        }
    	}
        super.onPostExecute(result);
    }
    @Override
    protected final void onPreExecute()
    {
        this.progressDialog.setTitle(this.view.getString(R.string.maid_pro));
        this.progressDialog.setMessage(this.view.getString(R.string.please_wait_loading));
        this.progressDialog.show();
        super.onPreExecute();
    }
	@Override
	public final void onClick(final DialogInterface dialog, final int which) 
	{
		// Closes the booking screen that owns the task.
		this.view.finish();
	}
}

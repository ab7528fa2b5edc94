/*
 * Runs the free estimate save flow on a background thread. onPreExecute shows a wait dialog, and
 * doInBackground checks the network connection. onPostExecute shows an alert and closes the
 * dialog. The result field carries the outcome between the steps: it becomes an empty string only
 * when the connection check passes; otherwise saveForm is called and the result stays null.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.SyviVia.Screens.FreeEstimate;
import com.SyviVia.Utility.AlertDialogCls;
import com.SyviVia.Utility.CommonUtility;

public final class FreeEstimateNetworkTask
  extends AsyncTask
{
  final FreeEstimate estimate;
  ProgressDialog progressDialog;
  String result;
  
  public FreeEstimateNetworkTask(FreeEstimate estimate)
  {
    this.estimate = estimate;
    this.progressDialog = new ProgressDialog(FreeEstimate.getContext(estimate));
    this.result = null;
  }
  
  protected final Object doInBackground(Object... params)
  {
	  try
	  {
		  if (CommonUtility.IsNetConnected(FreeEstimate.getContext(this.estimate))) {
      		this.result = "";
		  }
		  else {
      		FreeEstimate.saveForm(this.estimate);
		  }
	  }
		catch (Throwable e)
	  {
			e.printStackTrace();
	  }
	   	
		return this.result;
	  }
	  
  
  protected final void onPostExecute(Object response)
  {
		AlertDialogCls alert = null;
		try
		{
			// A null response comes from a failed connection check or an exception in
			// doInBackground, and it leaves the stored Free_estimate rows untouched.
			if (response == null)
			{
				alert = new AlertDialogCls(FreeEstimate.getContext(this.estimate), this.estimate.getResources().getString(2131165270), this.estimate.getResources().getString(2131165197));
				alert.show();
			}
		else
			{
				FreeEstimate.getDbHelper(this.estimate).openToWrite();
				FreeEstimate.getDbHelper(this.estimate).deleteAllData("Free_estimate");
				alert = new AlertDialogCls(FreeEstimate.getContext(this.estimate), this.estimate.getResources().getString(2131165195), this.estimate.getResources().getString(2131165197));
				alert.show();
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The finally block closes the database helper and dismisses the wait dialog on every
			// path, including after an exception.
			FreeEstimate.getDbHelper(this.estimate).close();
			this.progressDialog.dismiss();
		}
  }

protected final void onPreExecute()
{
	this.progressDialog.setMessage("Please wait...");
	this.progressDialog.show();
	}
	}

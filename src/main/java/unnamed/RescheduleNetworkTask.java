/*
 * Runs the reschedule save flow on a background thread. onPreExecute shows a wait dialog.
 * doInBackground sets the result to an empty string when the network is connected; otherwise it
 * calls saveReschedule and leaves the result null. onPostExecute then reports the outcome in an
 * alert.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.SyviVia.Screens.RescheduleView;
import com.SyviVia.Utility.AlertDialogCls;
import com.SyviVia.Utility.CommonUtility;

public final class RescheduleNetworkTask
  extends AsyncTask
{
  final RescheduleView view;
  String result;
  ProgressDialog progressDialog;
  
  public RescheduleNetworkTask(RescheduleView view)
  {
    this.view = view;
    this.progressDialog = new ProgressDialog(RescheduleView.getContext(view));
  }
  
  protected final Object doInBackground(Object... params)
  {
    try
    {
      if (CommonUtility.IsNetConnected(RescheduleView.getContext(this.view))) {
        this.result = "";
      }
		else
      {
        RescheduleView.saveReschedule(this.view);
      }
    }
    catch (Throwable e)
    {
      e.printStackTrace();
      return this.result;
    }
	return this.result;
  }
  
  protected final void onPostExecute(Object response)
  {
    try
    {
      // A null response shows one alert and keeps the stored Reschedule rows; any non-null
      // response clears those rows before showing the other alert.
      if (response == null)
      {
        new AlertDialogCls(RescheduleView.getContext(this.view), this.view.getResources().getString(2131165270), this.view.getResources().getString(2131165197)).show();
        return;
      }
      RescheduleView.getDbHelper(this.view).openToWrite();
      RescheduleView.getDbHelper(this.view).deleteAllData("Reschedule");
      new AlertDialogCls(RescheduleView.getContext(this.view), this.view.getResources().getString(2131165195), this.view.getResources().getString(2131165197)).show();
      return;
    }
    catch (Throwable e)
    {
      e.printStackTrace();
      return;
    }
    finally
    {
    	// The finally block runs after both returns and after an exception, so the helper is
    	// closed and the dialog dismissed every time.
    	RescheduleView.getDbHelper(this.view).close();
      this.progressDialog.dismiss();
    }
    
  }
  
  protected final void onPreExecute()
  {
    this.progressDialog.setMessage("Please wait...");
    this.progressDialog.show();
  }
}

package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.SyviVia.Screens.BookNowview;
import com.SyviVia.Utility.AlertDialogCls;

/**
 * The booking's offline path: keeps the form as a draft on the device, then says so.
 */
public final class SaveBookingTask
  extends AsyncTask
{
  final BookNowview view;
  ProgressDialog progressDialog;
  
  public SaveBookingTask(BookNowview view)
  {
    this.view = view;
    this.progressDialog = new ProgressDialog(BookNowview.getContext(view));
  }
  
  protected final Object doInBackground(Object... params)
  {
    // saveBookNowData replaces any earlier draft and closes the database itself.
    BookNowview.saveBookNowData(this.view);
    return null;
  }
  
  protected final void onPostExecute(Object response)
  {
    try
    {
      // Any failure while building the alert is only logged, and finally still dismisses the
      // progress dialog.
      new AlertDialogCls(BookNowview.getContext(this.view), this.view.getResources().getString(2131165270), this.view.getResources().getString(2131165197)).show();
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
    finally
    {
      this.progressDialog.dismiss();
    }
  }
  
  protected final void onPreExecute()
  {
    this.progressDialog.setMessage("Please wait...");
    // Shown before doInBackground runs, and dismissed in onPostExecute whatever the alert does.
    this.progressDialog.show();
  }
}

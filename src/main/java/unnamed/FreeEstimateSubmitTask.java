/*
 * Handles the reply of the free estimate web service call, built on AsyncWebservice. A titled
 * progress dialog is shown before the call. When the reply arrives, the dialog is cancelled and
 * the reply is parsed with ErrorParser. On success the stored Free_estimate rows are cleared and
 * an alert is shown whose Ok button finishes the screen; any other status shows the server's
 * message instead.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.SyviVia.Screens.FreeEstimate;
import com.SyviVia.Utility.AlertDialogCls;
import com.SyviVia.Utility.AsyncWebservice;
import com.SyviVia.Vo.ErrorVo;
import com.SyviVia.Vo.StatusVo;
import com.SyviVia.XmlParsers.ErrorParser;

public final class FreeEstimateSubmitTask
  extends AsyncWebservice
{
  final FreeEstimate estimate;
  ProgressDialog progressDialog;
  
  public FreeEstimateSubmitTask(FreeEstimate estimate, Context context)
  {
    super(context);
    this.estimate = estimate;
    this.progressDialog = new ProgressDialog(FreeEstimate.getContext(estimate));
  }
  
  protected final void onPostExecute(Object result)
  {
    String str = (String)result;
    // The dialog is closed before parsing, so it goes away even if the reply is null or parsing
    // throws.
    if (this.progressDialog.isShowing()) {
      this.progressDialog.cancel();
    }
    try
    {
      if (str != null)
      {
        StatusVo statusVo = new ErrorParser().parseResult(str);
        String message;
        // Error texts take precedence over the status message and are joined with no separator, so
        // errors "A" and "B" show as "AB".
        if ((statusVo.m_errorArray != null) && (statusVo.m_errorArray.size() > 0))
        {
          // Join all error texts returned by the server into one message
          StringBuilder builder = new StringBuilder();
          for (int i = 0; i < statusVo.m_errorArray.size(); i++) {
            builder.append(((ErrorVo)statusVo.m_errorArray.get(i)).getError());
          }
          message = builder.toString();
        }
        else
        {
          message = statusVo.getStatusMessage();
        }
        if (statusVo != null)
        {
          // Only the status text "200" counts as success; any other status shows the message built
          // above.
          if (statusVo.getStatus().equalsIgnoreCase("200"))
          {
            FreeEstimate.getDbHelper(this.estimate).openToWrite();
            FreeEstimate.getDbHelper(this.estimate).deleteAllData("Free_estimate");
            AlertDialogCls alert = new AlertDialogCls(FreeEstimate.getContext(this.estimate), this.estimate.getString(2131165261), this.estimate.getString(2131165197));
            alert.setPositiveButton("Ok", new FinishEstimateListener(this));
            alert.show();
          }
          else
          {
            new AlertDialogCls(FreeEstimate.getContext(this.estimate), message, this.estimate.getString(2131165197)).show();
          }
        }
      }
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
    finally
    {
      // The helper is closed whether the success branch ran or parsing failed.
      FreeEstimate.getDbHelper(this.estimate).close();
    }
    // The base class still receives the reply after the local handling.
    super.onPostExecute(str);
  }

  protected final void onPreExecute()
  {
    this.progressDialog.setTitle(this.estimate.getString(2131165197));
    this.progressDialog.setMessage(this.estimate.getString(2131165271));
    this.progressDialog.show();
    super.onPreExecute();
  }
}

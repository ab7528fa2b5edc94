/*
 * Runs a feedback submission as an AsyncWebservice. It shows a progress dialog before the call and
 * parses the JSON reply with ErrorParser afterwards. Status "200" shows a confirmation alert whose
 * Ok button finishes the feedback screen. Any other status shows the joined error texts, or the
 * status message when there are none. A null reply shows no alert, and the superclass is called in
 * both stages.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.SyviVia.R;
import com.SyviVia.Screens.FeedbackView;
import com.SyviVia.Utility.AlertDialogCls;
import com.SyviVia.Utility.AsyncWebservice;
import com.SyviVia.Vo.ErrorVo;
import com.SyviVia.Vo.StatusVo;
import com.SyviVia.XmlParsers.ErrorParser;

public final class FeedbackSubmitTask extends AsyncWebservice {
	ProgressDialog progressDialog;
	final FeedbackView view;


	public FeedbackSubmitTask(FeedbackView feedbackview, Context appContext) {
		super(appContext);
		this.view = feedbackview;
		// Created once here so that onPreExecute and onPostExecute work on the same dialog.
		progressDialog = new ProgressDialog(FeedbackView.getAppContext(view));
		
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// Process the Response and show Dialog
		String jResponse = (String) result;
		if (progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		String errorMsg = null;
		StatusVo status = null;
		if (jResponse != null) {
			try {

				status = new ErrorParser().parseResult(jResponse);
				
				if (status.m_errorArray != null
						&& status.m_errorArray.size() > 0) {
					StringBuilder builder = new StringBuilder();

					for (int i = 0; i < status.m_errorArray.size(); i++) {
						// Error texts are appended with no separator, so "Bad date" and "Bad zip"
						// become "Bad dateBad zip".
						builder.append(((ErrorVo) status.m_errorArray.get(i))
								.getError());

					}
					errorMsg = builder.toString();

				} else {
					errorMsg = status.getStatusMessage();
				}

				if (status != null) {
					if (status.getStatus().equalsIgnoreCase("200")) {
						AlertDialogCls alert = new AlertDialogCls(
								FeedbackView.getAppContext(view), view.getString(R.string.feedback_message),
								view.getString(R.string.maid_pro));
						alert.setPositiveButton("Ok",
								new FinishFeedbackListener(this));
						alert.show();
					} else {
						new AlertDialogCls(
								FeedbackView.getAppContext(view), errorMsg,
								view.getString(R.string.maid_pro)).show();

					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		// Reached on every path, including a null reply or a caught exception, and passes the raw
		// reply string.
		super.onPostExecute(jResponse);
	}

	@Override
	protected final void onPreExecute() {

		progressDialog.setTitle(view.getString(R.string.maid_pro));
		progressDialog.setMessage(view.getString(R.string.please_wait_loading));
		progressDialog.show();
		super.onPreExecute();
	}
}

/*
 * Dialog button handler that finishes the feedback screen, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Screens.FeedbackView;

public final class FinishActivityListener implements
		android.content.DialogInterface.OnClickListener 
{
	final FeedbackView view;
	
	public FinishActivityListener(FeedbackView feedbackview)
	{
		this.view = feedbackview;
	}

	public void onClick(DialogInterface dialog, int which) {
		view.finish();
	}

}

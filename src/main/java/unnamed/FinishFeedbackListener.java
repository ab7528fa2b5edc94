/*
 * Ok handler for the feedback success alert that finishes the feedback screen held by the
 * FeedbackSubmitTask that created it.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishFeedbackListener implements DialogInterface.OnClickListener
{

	final FeedbackSubmitTask owner;
	
	FinishFeedbackListener(FeedbackSubmitTask submitTask)
	{
		this.owner = submitTask;
	}
				@Override
				public void onClick(DialogInterface dialog, int which) {
					owner.view.finish();
				}
}

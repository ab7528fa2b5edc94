package unnamed;

import android.content.DialogInterface;

/**
 * Alert button handler that closes the feedback screen once submission succeeded.
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener
{

	final FeedbackSubmitTask owner;
	
	FinishOnClickListener(FeedbackSubmitTask submitTask)
	{
		this.owner = submitTask;
	}
				@Override
				public void onClick(DialogInterface dialog, int which) {
					owner.view.finish();
				}
}

/*
 * Dialog button handler that finishes the FreeEstimate activity held by the submit task, whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishEstimateListener implements DialogInterface.OnClickListener {
	final FreeEstimateSubmitTask task;

	FinishEstimateListener(FreeEstimateSubmitTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		task.estimate.finish();
	}
}

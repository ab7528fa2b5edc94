package unnamed;

import android.content.DialogInterface;

/**
 * Closes the estimate screen once the success dialog's button is pressed.
 */
final class FinishOnClickListener2 implements DialogInterface.OnClickListener {
	final FreeEstimateSubmitTask task;

	FinishOnClickListener2(FreeEstimateSubmitTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialogInterface, int number) {
		task.estimate.finish();
	}
}

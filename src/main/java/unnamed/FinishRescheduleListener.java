/*
 * Button listener that closes the reschedule screen by finishing the activity held by the owning
 * submit task.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishRescheduleListener implements DialogInterface.OnClickListener
{
	final RescheduleSubmitTask task;
	FinishRescheduleListener(final RescheduleSubmitTask task) 
	{
		this.task = task;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which) 
	{
		task.view.finish();
	}
}

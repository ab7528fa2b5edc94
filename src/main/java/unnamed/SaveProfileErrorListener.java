/*
 * Ok handler for the save failure dialog: it cancels the dialog, then finishes the edit screen
 * reached through the task.
 */
package unnamed;

import android.content.DialogInterface;

final class SaveProfileErrorListener implements DialogInterface.OnClickListener
{
		final SaveProfileTask task;

		SaveProfileErrorListener(SaveProfileTask saveProfileTask) {
			task = saveProfileTask;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) 
		{
			dialog.cancel();
            task.parent.profile.finish();
		}
	}

/*
 * Dialog button handler that cancels the dialog and then finishes the profile screen, reached
 * through the owning SaveProfileTask's parent.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelAndFinishListener implements DialogInterface.OnClickListener
{

	final SaveProfileTask owner;
	
	CancelAndFinishListener(SaveProfileTask saveProfileTask)
	{
		this.owner = saveProfileTask;
	}
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					owner.parent.profile.finish();
				}
}

/*
 * Dialog button listener built for a RescheduleView; a click cancels the dialog passed to onClick,
 * closing it with no further action.
 */
package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Screens.RescheduleView;

public final class ProfileDialogOkListener implements DialogInterface.OnClickListener
{
    final RescheduleView rescheduleView;
    public ProfileDialogOkListener(final RescheduleView rescheduleView)
    {
        this.rescheduleView = rescheduleView;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.cancel();
    }
}

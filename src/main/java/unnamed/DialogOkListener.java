/*
 * Click listener built around an AlertDialogCls that dismisses the dialog when its button is
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Utility.AlertDialogCls;

/**
 * Cancels the dialog when its button is clicked.
 */
public final class DialogOkListener
implements DialogInterface.OnClickListener
{

    final AlertDialogCls dialog;

    public DialogOkListener(final AlertDialogCls dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton)
    {
        // The parameter shadows the field, so this cancels the DialogInterface passed in by the
        // click, not the stored AlertDialogCls.
        dialog.cancel();
    }
}

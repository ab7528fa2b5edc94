/*
 * Dialog button handler that finishes the find-local-office screen for any button, whatever which
 * says.
 */
package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Screens.FindLocalOffice;

public final class FindOfficeCloseListener implements DialogInterface.OnClickListener {
	final FindLocalOffice office;

	public FindOfficeCloseListener(FindLocalOffice findLocalOffice) {
		this.office = findLocalOffice;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		office.finish();
	}
}

/*
 * Click handler that dismisses the alert dialog given at construction, so a view inside that
 * dialog can close it when tapped.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.SyviVia.Screens.BookNowview;

public final class DismissDialogListener implements View.OnClickListener
{
	private final AlertDialog dialog;
	final BookNowview screen;

	public DismissDialogListener(BookNowview bookNowview, AlertDialog alertDialog) {
		screen = bookNowview;
		dialog = alertDialog;
	}

	@Override
	public final void onClick(View v)
	{			
		dialog.dismiss();
	}
}

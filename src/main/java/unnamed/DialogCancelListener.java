/*
 * Dialog button handler that only cancels the dialog whose button was pressed, whatever button
 * index it receives.
 */
package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Screens.BookNowview;

public final class DialogCancelListener implements DialogInterface.OnClickListener
{
		final BookNowview screen;

		public DialogCancelListener(BookNowview bookNowview) {
			screen = bookNowview;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) 
		{
			dialog.cancel();
		}
	}

/*
 * Dialog button handler that starts the profile editing screen from the booking screen for any
 * button index; it neither dismisses nor finishes anything itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.SyviVia.Screens.BookNowview;
import com.SyviVia.Screens.EditProfile;

public final class OpenEditProfileListener implements DialogInterface.OnClickListener
{
		final BookNowview screen;

		public OpenEditProfileListener(BookNowview bookNowview) {
			screen = bookNowview;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) 
		{
			screen.startActivity(new Intent(screen,EditProfile.class));
		}
	}

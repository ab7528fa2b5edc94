/*
 * Dialog button handler that opens the EditProfile activity from a RescheduleView, whichever
 * button was pressed, building the intent with the view's context.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.SyviVia.Screens.EditProfile;
import com.SyviVia.Screens.RescheduleView;

public final class EditProfileClickListener
  implements DialogInterface.OnClickListener
{
  final RescheduleView view;
  
  public EditProfileClickListener(RescheduleView view)
  {
    this.view = view;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.view.startActivity(new Intent(RescheduleView.getContext(this.view), EditProfile.class));
  }
}

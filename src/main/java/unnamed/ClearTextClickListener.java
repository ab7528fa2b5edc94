/*
 * One click handler serves four edit buttons of a RescheduleView: it compares the clicked view
 * with each button in turn and replaces the matching input's text with a single space.
 */
package unnamed;

import android.view.View;

import com.SyviVia.Screens.RescheduleView;

public final class ClearTextClickListener
  implements View.OnClickListener
{
  final RescheduleView view;
  
  public ClearTextClickListener(RescheduleView view)
  {
    this.view = view;
  }
  
  public final void onClick(View clicked)
  {
    // Buttons are tested in a fixed order and each match returns at once; a view that matches none
    // of the four buttons changes nothing.
    if (clicked.equals(RescheduleView.getNameEditButton(this.view)))
    {
    	RescheduleView.getNameInput(this.view).setText(" ");
      return;
    }
    if (clicked.equals(RescheduleView.getLastNameEditButton(this.view)))
    {
    	RescheduleView.getLastNameInput(this.view).setText(" ");
      return;
    }
    if (clicked.equals(RescheduleView.getEmailEditButton(this.view)))
    {
    	RescheduleView.getEmailInput(this.view).setText(" ");
      return;
    }
    if (clicked.equals(RescheduleView.getZipEditButton(this.view))) {
      RescheduleView.getZipInput(this.view).setText(" ");
    }
  }
}

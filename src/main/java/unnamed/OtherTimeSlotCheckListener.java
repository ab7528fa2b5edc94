/*
 * Pairs the two time-window check boxes of a RescheduleView. When the watched button is checked,
 * the second window is checked and the first cleared; when it is unchecked, the reverse happens,
 * so one box is always left checked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.SyviVia.Screens.RescheduleView;

public final class OtherTimeSlotCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final RescheduleView view;
  
  public OtherTimeSlotCheckListener(RescheduleView view)
  {
    this.view = view;
  }
  
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (button.isChecked())
    {
    	RescheduleView.getSecondWindowCheckBox(this.view).setChecked(true);
    	RescheduleView.getFirstWindowCheckBox(this.view).setChecked(false);
      return;
    }
    RescheduleView.getSecondWindowCheckBox(this.view).setChecked(false);
    RescheduleView.getFirstWindowCheckBox(this.view).setChecked(true);
  }
}

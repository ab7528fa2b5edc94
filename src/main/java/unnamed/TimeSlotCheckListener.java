/*
 * Pairs the two time-window check boxes of a RescheduleView. When the watched button is checked,
 * the first window is checked and the second cleared; when it is unchecked, the reverse happens,
 * so one box is always left checked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.SyviVia.Screens.RescheduleView;

public final class TimeSlotCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final RescheduleView view;
  
  public TimeSlotCheckListener(RescheduleView view)
  {
    this.view = view;
  }
  
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (button.isChecked())
    {
    	RescheduleView.getFirstWindowCheckBox(this.view).setChecked(true);
    	RescheduleView.getSecondWindowCheckBox(this.view).setChecked(false);
      return;
    }

    RescheduleView.getFirstWindowCheckBox(this.view).setChecked(false);
    RescheduleView.getSecondWindowCheckBox(this.view).setChecked(true);
  }
}

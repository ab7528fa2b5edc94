/*
 * Keeps a list of checked item indexes in step with each check and uncheck event of a multi-choice
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Screens.FreeEstimate;

import java.util.ArrayList;

public final class MultiChoiceListener
  implements DialogInterface.OnMultiChoiceClickListener
{
  final FreeEstimate estimate;
  private final ArrayList selected;

  public MultiChoiceListener(FreeEstimate estimate, ArrayList selected)
  {
    this.estimate = estimate;
	this.selected=selected;
  }
  
  public final void onClick(DialogInterface dialog, int which, boolean isChecked)
  {
    // A check adds the index only if it is absent, so repeated check events leave no duplicates.
    if ((isChecked) && (!this.selected.contains(Integer.valueOf(which)))) {
      this.selected.add(Integer.valueOf(which));
    }
    // Returns at once unless the item was unchecked and is present.
    if ((isChecked) || (!this.selected.contains(Integer.valueOf(which)))) {
      return;
    }
    // The position is looked up first because remove with an int takes a position: for the list
    // [3, 1], unchecking 1 removes position 1.
    this.selected.remove(this.selected.indexOf(Integer.valueOf(which)));
  }
}

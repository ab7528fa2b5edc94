/*
 * Confirm button of the room multi-choice dialog. It rebuilds the FreeEstimate's selected room
 * indexes and its rooms text from a list of checked indexes, then shows that text on the rooms
 * button.
 */
package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Screens.FreeEstimate;

import java.util.ArrayList;

public final class MultiChoiceConfirmListener
  implements DialogInterface.OnClickListener
{
  final FreeEstimate estimate;
  private final ArrayList selected;
  
  public MultiChoiceConfirmListener(FreeEstimate estimate, ArrayList selected)
  {
    this.estimate = estimate;
    this.selected = selected;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    // Both the index list and the text are reset first, so confirming again does not append to the
    // earlier choice.
    FreeEstimate.getSelectedRooms(this.estimate).clear();
    FreeEstimate.setRooms(this.estimate,"");

    // Build a comma separated list of the chosen room names
    for (int index = 0; index < selected.size(); index++) {
    	// Only the first name has no leading comma: with indexes [2, 0] and names ["Hall",
    	// "Kitchen", "Bath"], the text becomes "Bath,Hall".
    	if (index == 0) {
    	      FreeEstimate.setRooms(this.estimate,
    	      new StringBuilder(String.valueOf(FreeEstimate.getRooms(this.estimate))).append(FreeEstimate.getRoomNames(this.estimate)[((Integer)this.selected.get(index)).intValue()]).toString());
    	    }
    	    else
    	    {
    	    	FreeEstimate.setRooms(this.estimate,
    	      new StringBuilder(String.valueOf(FreeEstimate.getRooms(this.estimate))).append(",").append(FreeEstimate.getRoomNames(this.estimate)[((Integer)this.selected.get(index)).intValue()]).toString());
    	    }
    	    FreeEstimate.getSelectedRooms(this.estimate).add((Integer)this.selected.get(index));
    }

    // With nothing checked, the text stays empty and the button shows "select"; a one-character
    // text also falls into this branch.
    if (FreeEstimate.getRooms(this.estimate).length() > 1) {
      FreeEstimate.getRoomsButton(this.estimate).setText(FreeEstimate.getRooms(this.estimate));
    } else {
      FreeEstimate.setRooms(estimate, "select");
      FreeEstimate.getRoomsButton(estimate).setText(FreeEstimate.getRooms(estimate));
    }
  }
}

/*
 * Stores the text of the picked time-slot spinner item on the feedback screen, and falls back to
 * the first item's text when nothing is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.SyviVia.Screens.FeedbackView;

public final class FeedbackItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final FeedbackView view;

	public FeedbackItemSelectedListener(FeedbackView feedbackview)
	{
		this.view = feedbackview;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View itemView, int position,
			long id) {
		// The item's toString is what gets stored.
		FeedbackView.setSelectedTimeSlot(view, parent.getItemAtPosition(position).toString());
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		FeedbackView.setSelectedTimeSlot(view, parent.getItemAtPosition(0).toString());
	}
}

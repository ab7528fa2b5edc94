package unnamed;

import android.widget.CompoundButton;

import com.SyviVia.Screens.FeedbackView;

/**
 * Unchecks the no box and records a yes answer when this option is checked.
 */
public final class FeedbackOptionOneListener implements
		CompoundButton.OnCheckedChangeListener {

	final FeedbackView view;

	public FeedbackOptionOneListener(FeedbackView feedbackview)
	{
		this.view = feedbackview;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking does nothing, so the answer only changes when the other option is checked.
		if(isChecked)
		{
			FeedbackView.getNoBox(view).setChecked(false);
			FeedbackView.setYesNoAnswer(view, true);
		}
		
	}
}

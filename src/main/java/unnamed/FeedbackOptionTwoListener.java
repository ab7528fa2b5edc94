package unnamed;

import android.widget.CompoundButton;

import com.SyviVia.Screens.FeedbackView;

/**
 * Unchecks the yes box and records a no answer when this option is checked.
 */
public final class FeedbackOptionTwoListener implements
		CompoundButton.OnCheckedChangeListener {
	final FeedbackView view;

	public FeedbackOptionTwoListener(FeedbackView feedbackview) {
		this.view = feedbackview;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Unchecking is ignored; the stored answer changes only through a check.
		if (isChecked) {
			FeedbackView.getYesBox(view).setChecked(false);
			FeedbackView.setYesNoAnswer(view, false);
		}

	}

}

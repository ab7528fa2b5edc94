/*
 * Keeps the two arrival-window checkboxes opposite from the first box's side. Checking the first
 * box unchecks the second, and unchecking it checks the second, so one of them ends up checked.
 * The state is read from button.isChecked() rather than from the flag argument.
 */
package unnamed;

import android.widget.CompoundButton;

import com.SyviVia.Screens.FeedbackView;

public final class FeedbackFirstTimeToggleListener implements
		CompoundButton.OnCheckedChangeListener {
	final FeedbackView view;

	public FeedbackFirstTimeToggleListener(FeedbackView feedbackview)
	{
		this.view = feedbackview;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean ischeck) 
	{
		if (button.isChecked())
		{
			FeedbackView.getFirstWindowCheck(view).setChecked(true);
			FeedbackView.getSecondWindowCheck(view).setChecked(false);
		}
		else
		{
			FeedbackView.getFirstWindowCheck(view).setChecked(false);
			FeedbackView.getSecondWindowCheck(view).setChecked(true);
		}
	}
}

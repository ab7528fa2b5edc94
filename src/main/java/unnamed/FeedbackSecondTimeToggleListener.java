/*
 * Mirrors the first-window toggle from the second box's side. Checking the second box unchecks the
 * first, and unchecking it checks the first, so one window choice ends up checked. The state is
 * read from button.isChecked().
 */
package unnamed;

import android.widget.CompoundButton;

import com.SyviVia.Screens.FeedbackView;

public final class FeedbackSecondTimeToggleListener implements
		CompoundButton.OnCheckedChangeListener
{

	final FeedbackView view;
	public FeedbackSecondTimeToggleListener(FeedbackView feedbackView) 
	{
		this.view = feedbackView;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean ischeck) 
	{
		if (button.isChecked())
		{
			FeedbackView.getSecondWindowCheck(view).setChecked(true);
			FeedbackView.getFirstWindowCheck(view).setChecked(false);
		}
		else
		{
			FeedbackView.getSecondWindowCheck(view).setChecked(false);
			FeedbackView.getFirstWindowCheck(view).setChecked(true);
		}
	}
}

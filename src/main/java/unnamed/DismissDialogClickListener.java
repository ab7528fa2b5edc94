/*
 * View click handler that dismisses the AlertDialog given to its constructor, for a dialog shown
 * from the feedback screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.SyviVia.Screens.FeedbackView;

public final class DismissDialogClickListener implements android.view.View.OnClickListener 
{
	final FeedbackView view;
    private final AlertDialog dialog;
    
    
    public DismissDialogClickListener(FeedbackView feedbackview, AlertDialog d)
	{
		this.view = feedbackview;
		this.dialog = d;
	}

    public final void onClick(View v) 
    {
        dialog.dismiss();
    }
}

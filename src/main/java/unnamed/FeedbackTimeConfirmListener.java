/*
 * Confirm button for the arrival-window dialog. It writes the checked window's time range into the
 * screen's time view and dismisses the dialog, testing the first box before the second. If neither
 * box is checked, it shows a toast and leaves the dialog open.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.SyviVia.Screens.FeedbackView;

public final class FeedbackTimeConfirmListener implements View.OnClickListener 
{
		final FeedbackView view;
	    private final AlertDialog dialog;
	
	    public FeedbackTimeConfirmListener(FeedbackView feedbackview,AlertDialog d)
	    {
	    	this.view = feedbackview;
	    	this.dialog = d;
	    }
	    public final void onClick(View v)
	    {
	    	if(FeedbackView.getFirstWindowCheck(view).isChecked())
	    	{
	    		view.m_sfbdttvTime.setText("9:00 am - 1:00 pm");	    		
	    		dialog.dismiss();
	    	}
	    	else if(FeedbackView.getSecondWindowCheck(view).isChecked())
	    	{
	    		view.m_sfbdttvTime.setText("11:00 am - 3:00 pm");	
	    		dialog.dismiss();
	    	}
	    	else
	    	{
	    		Toast.makeText(view, "Please Select any one", Toast.LENGTH_LONG).show();
	    	}
	    }
}

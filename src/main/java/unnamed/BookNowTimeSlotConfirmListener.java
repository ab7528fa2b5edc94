package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.SyviVia.Screens.BookNowview;

/*
 * On click listener to confirm time slot
 */
public final class BookNowTimeSlotConfirmListener implements View.OnClickListener 
{		
	/**
	 * The slot dialog closed once a slot is chosen.
	 */
	private final AlertDialog dialog;
	/**
	 * The booking screen whose boxes are read and whose time text is set.
	 */
	final BookNowview screen;

	public BookNowTimeSlotConfirmListener(BookNowview bookNowview,	AlertDialog alertDialog) {
		screen = bookNowview;
		dialog = alertDialog;
	}

	/**
	 * These window texts must match those in DateArrowClickListener, which switches windows by
	 * comparing the shown text.
	 */
	@Override
	public final void onClick(View v) 
	{
		// Morning is tested first; if both boxes were ever checked, morning wins.
		if(BookNowview.getMorningBox(screen).isChecked())
		{
			// Show time slot on wizard and close the dialog
			screen.m_sbndttvTime.setText("9:00 am-1:00 pm");
			dialog.dismiss();
		}
		else if(BookNowview.getAfternoonBox(screen).isChecked())
		{
			// Show time slot on wizard and close the dialog
			screen.m_sbndttvTime.setText("11:00 am-3:00 pm");
			dialog.dismiss();
		}
		else
		{
			// The dialog stays open so the user can pick a slot.
			Toast.makeText(screen, "Please Select any one", Toast.LENGTH_LONG).show();
		}
	}
}

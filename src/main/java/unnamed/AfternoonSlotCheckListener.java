/*
 * Keeps the afternoon and morning check boxes of the booking screen mutually exclusive: checking
 * afternoon clears morning, and unchecking afternoon checks morning.
 */
package unnamed;

import android.widget.CompoundButton;

import com.SyviVia.Screens.BookNowview;

public final class AfternoonSlotCheckListener implements CompoundButton.OnCheckedChangeListener
{

		final BookNowview screen;

		public AfternoonSlotCheckListener(BookNowview bookNowview) {
			screen = bookNowview;
		}

		@Override
		public final void onCheckedChanged(CompoundButton c, boolean isChecked) 
		{		
			if(c.isChecked())
			{
				BookNowview.getAfternoonBox(screen).setChecked(true);
				BookNowview.getMorningBox(screen).setChecked(false);
			}
			else
			{
				// Unchecking afternoon turns morning on, so one slot stays selected.
				BookNowview.getAfternoonBox(screen).setChecked(false);
				BookNowview.getMorningBox(screen).setChecked(true);
			}		
		}
	}

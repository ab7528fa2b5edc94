/*
 * Mirrors the afternoon handler: checking the morning box keeps it checked and clears afternoon,
 * and unchecking it turns afternoon on.
 */
package unnamed;

import android.widget.CompoundButton;

import com.SyviVia.Screens.BookNowview;

/*
 * Listener to listen events when user checks morning slot.
 */
public final class MorningSlotCheckListener implements CompoundButton.OnCheckedChangeListener
{
		final BookNowview screen;

		public MorningSlotCheckListener(BookNowview bookNowview) {
			screen = bookNowview;
		}

		@Override
		public final void onCheckedChanged(CompoundButton c, boolean isChecked) 
		{
			if(c.isChecked())
			{
				BookNowview.getMorningBox(screen).setChecked(true);
				BookNowview.getAfternoonBox(screen).setChecked(false);				
			}
			else
			{
				// Without this branch, unchecking morning could leave neither time slot set.
				BookNowview.getMorningBox(screen).setChecked(false);
				BookNowview.getAfternoonBox(screen).setChecked(true);
			}
		}
	}

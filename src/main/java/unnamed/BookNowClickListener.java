/*
 * Moves the booking screen to the next wizard step. It looks up the date and time fields, stops
 * the first bubble animation, flips the view flipper forward, marks the screen as flipped and
 * starts a second bubble animation on the booking layout. It then fills the date field. The value
 * comes from the shown day of service when that has text. Otherwise it uses a default date two
 * days ahead, which is also stored on the screen in long and short form.
 */
package unnamed;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.SyviVia.R;
import com.SyviVia.Screens.BookNowview;
import com.SyviVia.Utility.BubbleAnimation;

/*
 * On click listener to start first dialog of wizard
 */
public final class BookNowClickListener implements View.OnClickListener 
{	
	final BookNowview screen;
	
	public BookNowClickListener(BookNowview bookNowview) 
	{
		screen = bookNowview;
	}
	
	@Override
	public final void onClick(View v) 
	{
		screen.m_sbndttvDate = (TextView) screen.findViewById(R.id.sbn_dttv_date);
		screen.m_sbndttvTime = (TextView) screen.findViewById(R.id.sbn_dttv_time);
		
		// Held in a static field, so it is shared across every instance of the screen.
		BookNowview.m_bntvDOS = (TextView) screen.findViewById(R.id.day_of_service);
		
		BookNowview.getBubbleAnimation(screen).stopAnimation();
        BookNowview.getViewFlipper(screen).showNext();
        
        BookNowview.markFlipped(screen);
         
        BookNowview.setSecondAnimationLayout(screen,(AbsoluteLayout)screen.findViewById(R.id.bookNow_absolute));
        BookNowview.setSecondBubbleAnimation(screen,new BubbleAnimation(BookNowview.getContext(screen), BookNowview.getSecondAnimationLayout(screen)));

        BookNowview.startSecondAnimation(screen);
		
        if(!BookNowview.m_bntvDOS.equals(null) && BookNowview.m_bntvDOS.getText().toString()!=null && !BookNowview.m_bntvDOS.getText().toString().equalsIgnoreCase(""))
        {
			// A text such as "Mon 12 Mar 2012" splits on runs of whitespace into four parts, and
			// the first three give "Mon 12 Mar".
			String [] str_datearr= BookNowview.m_bntvDOS.getText().toString().split("\\s+");
			
			//Take the first three space separated parts of the shown date
   		 	String str_txtdate=str_datearr[0]+" "+str_datearr[1]+" "+str_datearr[2];
   		 	
   		 	//Set date on text field
	   		screen.m_sbndttvDate.setText(str_txtdate);
        }
        else
		{
        	//get default date two days after current date
			BookNowview.setDefaultDate(screen,BookNowview.getUtility(screen).getCurrentDateTwoDaysAfter());
			
			//Format default date in long and short form
	    	BookNowview.setDateText(screen,BookNowview.getLongDateFormat(screen).format(BookNowview.getDefaultDate(screen)));
	    	BookNowview.setShortDateText(screen,BookNowview.getShortDateFormat(screen).format(BookNowview.getDefaultDate(screen)));
	    	
	    	screen.m_sbndttvDate.setText(BookNowview.getDateText(screen));
		}
	}
}

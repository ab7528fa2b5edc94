package unnamed;

import android.content.DialogInterface;

import com.SyviVia.Utility.CommonUtility;

/**
 * Cancels the dialog when its button is clicked
 */
public final class NetDownClickListener implements DialogInterface.OnClickListener
{
   final CommonUtility utility;            

   /**
    * Basic Constructor
    * @param utility Owning utility
    */
   public NetDownClickListener(final CommonUtility utility)
   {
     this.utility = utility;
   }

   /*
    * (non-Javadoc)
    * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
    */
   @Override
   public final void onClick(final DialogInterface dialog, final int id)
   {
      // Only cancels the dialog. The stored utility is not touched.
      dialog.cancel();
   }
}

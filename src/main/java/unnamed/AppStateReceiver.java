package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.urbanairship.Logger;
import com.urbanairship.analytics.Analytics;

/**
 * Broadcast receiver to handle app foreground and background
 * Broadcast messages independant of what the activity monitor
 * decides is a background or foreground transition.
 *
 */
public final class AppStateReceiver extends BroadcastReceiver
{
   final Analytics analytics;

   public AppStateReceiver(final Analytics analytics){
      super();
      this.analytics = analytics;
   }

   /**
    * Receives the android broadcast messages to notify the analytics
    * module.
    *
    * @param context the application context for this app.
    * @param intent the indent that was sent for this broadcast.
    */
   @Override
   public final void onReceive(final Context context, final Intent intent){
      // Actions other than the two app-state broadcasts are only logged.
      Logger.verbose(intent.getAction());
      if(Analytics.ACTION_APP_BACKGROUND.equals(intent.getAction())){
         Analytics.a(analytics, true);

      } else if(Analytics.ACTION_APP_FOREGROUND.equals(intent.getAction())){
         Analytics.a(analytics, false);
      }
   }

}

/*
 * Reacts to the activity monitor's background and foreground callbacks by updating the shared
 * Analytics object and adding app_background or app_foreground events to it. On each foreground
 * transition a new SessionState, carrying a fresh random session ID, is handed to Analytics before
 * the foreground event is added.
 */
package unnamed;

import com.urbanairship.analytics.ActivityMonitor$Delegate;
import com.urbanairship.analytics.Analytics;

/**
 * An extension of the ActivityDelegate that records background and
 * foreground transitions in the analytics.
 */
public final class AnalyticsActivityDelegate extends ActivityMonitor$Delegate
{
   final Analytics analytics;

   public AnalyticsActivityDelegate (final Analytics analytics)
   {
      super();
      this.analytics = analytics;
   }

      @Override
      public final void onBackground()
      {
         Analytics.a(analytics, true);

         this.analytics.addEvent(new AppBackgroundEvent());

         Analytics.b(analytics);
         Analytics.c(analytics);
      }

      @Override
      public final void onForeground()
      {
         Analytics.a(this.analytics, new SessionState(this.analytics));
         Analytics.a(analytics, false);

         Analytics.a(analytics);

         this.analytics.addEvent(new AppForegroundEvent());
      }
}

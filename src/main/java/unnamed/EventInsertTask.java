package unnamed;

import android.os.AsyncTask;

import com.urbanairship.Logger;
import com.urbanairship.UAirship;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.analytics.Event;
import com.urbanairship.analytics.EventDataManager;
import com.urbanairship.analytics.EventService;

/**
 * Task to insert Events into the database asynchronously.
 *
 */
public final class EventInsertTask extends AsyncTask
{
   final Analytics analytics;

   EventInsertTask(final Analytics analytics)
   {
     super();
      this.analytics = analytics;
   }

   /**
    * Inserts events. start/stop events will be ignored if the DB is full.
    * If the DB is full and you are inserting a session event, the oldest session
    * will be deleted to make room for this event.
    * @param events Events to insert. This should only be a single event.
    * @return null
    */
   private Void insertEvents(final Event... events)
   {
      for(final Event event : events)
      {
         // Holds the EventDataManager class lock so the count check, any deletions and the insert
         // happen as one step for all code using that lock.
         synchronized(EventDataManager.class)
         {
            boolean shouldInsert = true;

            //check to see if we need to delete events
            int count = analytics.d(analytics).c();

            //are we too big?
            if(count > analytics.e(analytics).d)
            {
               Logger.info("DB size exceeded. Deleting non-critical events.");

               //are we inserting a non-critical event?
               if("activity_started".equals(event.a()) || "activity_stopped".equals(event.a()))
               {
                  Logger.info("Database full. Not logging activity start/stop events");
                  shouldInsert = false;
               } 
               else 
               {
                  Logger.info("Deleting activity start/stop events.");

                  //remove old start/stop events
                  analytics.d(analytics).a("activity_started");
                  analytics.d(analytics).a("activity_stopped");

                  //check count again to see if we still need to make room
                  count = analytics.d(analytics).c();
               }
            }

            //are we still too big?
            if(shouldInsert && count > analytics.e(analytics).d)
            {
               Logger.info("Deleting oldest session.");

               //delete the oldest session and all related events
               final String trackingId = analytics.d(analytics).a();

               if(trackingId != null && trackingId.length() > 0)
               {
                  analytics.d(analytics).b(trackingId);
               }
            }

            if(shouldInsert)
            {
               analytics.d(analytics).a(event);

               //if this is a location event, check the last time an event was sent
               if(event.a().equals("location_updated"))
               {
                  //can still send?
                  final long timeSinceLastEventSend = System.currentTimeMillis() - analytics.e(analytics).a.e();
                  // The interval is in seconds. For example, 900 s gives 900000 ms.
                  final long minTime = UAirship.shared().getAirshipConfigOptions().locationOptions.backgroundReportingIntervalSeconds * 1000L;

                  //too soon to send, stop here
                  if(analytics.f(analytics) && timeSinceLastEventSend < minTime)
                  {
                     Logger.info("LocationEvent was inserted, but may not be updated until " + (minTime - timeSinceLastEventSend) + " ms have passed");
                     // Returning here skips starting the service and any later events in the
                     // array.
                     return null;
                  }
               }

               // The service starts after each stored event unless the location check above
               // returned early.
               EventService.startService();
            }
         }
      }
      return null;
   }

   @Override
   protected final Object doInBackground(final Object... params)
   {
      // The cast works only when execute received an Event[] directly. Separate arguments build an
      // Object[], and the cast throws.
      return insertEvents((Event[]) params);
   }
}

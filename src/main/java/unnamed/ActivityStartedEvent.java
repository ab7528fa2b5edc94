package unnamed;

import android.app.Activity;

import com.urbanairship.Logger;
import com.urbanairship.analytics.Event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event for handling the starting of activities.
 */
public final class ActivityStartedEvent extends Event
{
   /** Class name of the activity. */
   private String className;

   /**
    * ActivityStartedEvent constructor. This constructor will require an activity
    * for obtaining the class information for the event.
    * 
    * @param activity Activity
    */
   public ActivityStartedEvent(final Activity activity)
   {
      // The activity's full class name is captured at construction, not when the event is stored.
      this.className = activity.getComponentName().getClassName();
   }

   @Override
   final String a()
   {
      // EventInsertTask matches this exact string to treat the event as droppable when the store
      // is full.
      return "activity_started";
   }

   final JSONObject b()
   {
      final JSONObject data = new JSONObject();
      final EventContext context = a;
      try
      {
         data.put("class_name", this.className);
         data.put("session_id", context.sessionId);
      }
      catch (final JSONException e)
      {
         // A JSON failure is logged, and the partly filled object is still returned.
         Logger.error("Error constructing JSON data for activity_started");
      }

      return data;
   }
}

/*
 * Builds the app_background analytics event: its type name and a JSON payload of session, network
 * and push data read from the event's context.
 */
package unnamed;

import com.urbanairship.Logger;
import com.urbanairship.analytics.Event;

import org.json.JSONException;
import org.json.JSONObject;

final class AppBackgroundEvent extends Event
{
   @Override
   final String a()
   {
      return "app_background";
   }

   final JSONObject b()
   {
      final JSONObject data = new JSONObject();
      final EventContext context = a;
      try 
      {
         data.put("session_id", a.sessionId);
         data.put("connection_type", EventContext.getNetworkType());
         final String subtype = EventContext.getNetworkSubtype();
         // When the subtype is empty, the connection_subtype key is left out entirely rather than
         // stored as an empty string.
         if(subtype.length() > 0)
         {
            data.put("connection_subtype", subtype);
         }
         data.put("session_id", context.sessionId);
         data.put("push_id", context.conversionPushId);
      }
      catch (final JSONException e)
      {
         // A JSONException is only logged, and whatever fields were already put are still
         // returned.
         Logger.error("Error constructing JSON data for app_background");
      }

      return data;
   }

}

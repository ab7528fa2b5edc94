package unnamed;

import com.urbanairship.Logger;
import com.urbanairship.analytics.Analytics;

import java.util.UUID;

/**
 * SessionState holds a randomly generated session ID.
 */
public final class SessionState
{
   /** Session ID */
   String sessionId;

   /** Parent reference */
   final Analytics analytics;

   /**
    * Basic Constructor
    * @param analytics Parent class
    */
   public SessionState(final Analytics analytics)
   {
      this.analytics = analytics;
      // Every instance gets a fresh random UUID, so sessions never share an id.
      this.sessionId = UUID.randomUUID().toString();
      Logger.verbose("New session: " + sessionId);
   }
}

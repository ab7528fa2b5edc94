/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package unnamed;

import com.urbanairship.analytics.Event;

/**
 * Event for the app coming to the foreground.
 */
final class AppForegroundEvent extends Event
{
   @Override
   final String a()
   {
      return "app_foreground";
   }
}

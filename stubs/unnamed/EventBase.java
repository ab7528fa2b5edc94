/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package unnamed;

/**
 * Root of com.urbanairship.analytics.Event, in this package so that the events here override a()
 * with package access.
 */
public abstract class EventBase
{
   /** The event's type name. */
   abstract String a();

   protected final String typeName()
   {
      return a();
   }
}

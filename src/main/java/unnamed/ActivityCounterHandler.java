package unnamed;

import android.os.Handler;
import android.os.Message;

import com.urbanairship.analytics.ActivityMonitor;

/**
 * Handler that handles a message scheduling count down of the Activity counter.
 *
 */
public final class ActivityCounterHandler
extends Handler
{
   final ActivityMonitor monitor;

   public ActivityCounterHandler(final ActivityMonitor monitor)
   {
      // The handler is bound to the looper of the thread that constructs it.
      super();
      this.monitor = monitor;
   }

   @Override
   public final void handleMessage(final Message message)
   {
      // onBackground fires only when the value reaches exactly zero, not when it passes below.
      monitor.a = monitor.a - 1;
      if(monitor.a == 0)
      {
         monitor.b.onBackground();
      }
   }

}

package unnamed;

import android.os.Handler;
import android.os.Message;

import com.urbanairship.analytics.ActivityMonitor;

/**
 * Thread for delaying sending application to background.
 *
 */
public final class BackgroundDelayThread extends Thread
{
   final ActivityMonitor monitor;

   final Handler handler;

   /**
    * Creates the delay thread.
    * 
    * @param monitor The owning activity monitor.
    * @param handler The handler that will receive the decrement message.
    */
   public BackgroundDelayThread(final ActivityMonitor monitor, final Handler handler)
   {
      super();
      this.monitor = monitor;
      this.handler = handler;
   }

   @Override
   public final void run()
   {
      try 
      {
         // Waits 2000 ms before the message is sent. An interrupt cuts the wait short, but the
         // message is still sent.
         sleep(2000L);
      }
      catch (final InterruptedException e)
      {
      }

      final Message message = handler.obtainMessage();
      // The empty message runs the handler's handleMessage on the handler's own thread.
      handler.sendMessage(message);
   }
}

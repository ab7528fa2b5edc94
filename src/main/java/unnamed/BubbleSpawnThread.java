/*
 * Drives a bubble animation: a background loop posts an AnimationTickRunnable to the UI thread
 * every 600 ms, and that runnable adds one bubble. The loop runs until the animation's running
 * flag is cleared elsewhere.
 */
package unnamed;

import android.app.Activity;

import com.SyviVia.Utility.BubbleAnimation;

/**
 * This is the thread that actually spawns the bubbles.
 */
public final class BubbleSpawnThread
extends Thread
{

    final BubbleAnimation animation;

    public BubbleSpawnThread(final BubbleAnimation animation)
    {
        super();
        this.animation = animation;
    }

    @Override
    public final void run()
    {
        try
        {
            animation.running = true;

            while(animation.running)
            {
                // The animation's context must be an Activity. Any other context makes the cast
                // throw, which the catch below prints, ending the loop.
                final Activity activity = (Activity)animation.context;
                activity.runOnUiThread(new AnimationTickRunnable(this));
                sleep(600L);
            }
        }
        catch (final Throwable t)
        {
            t.printStackTrace();
        }
    }
}

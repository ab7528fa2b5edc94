package unnamed;

import com.urbanairship.analytics.Analytics;
import com.urbanairship.analytics.Event;

/**
 * Runnable that will be used to insert Events into the database.
 *
 */
public final class AnalyticsEventRunnable
implements Runnable
{

    final Analytics analytics;

    final Event event;

    public AnalyticsEventRunnable(final Analytics analytics, final Event event)
    {
        this.analytics = analytics;
        this.event = event;
    }

    @Override
    public final void run()
    {
        // A new task is built on each run because an AsyncTask instance can be executed only once.
        new EventInsertTask(analytics).execute(new Event[] {event});
    }

}

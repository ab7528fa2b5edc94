/*
 * UI-thread step of ScrollThread that smoothly scrolls the free-estimate scroll view to 50 pixels
 * above the given y, so 300 scrolls to 250.
 */
package unnamed;

import com.SyviVia.Screens.FreeEstimate;

final class ScrollRunnable implements Runnable {
	final ScrollThread thread;
	private final int scrollY;
	
	ScrollRunnable(ScrollThread scrollThread, int scrollY)
	{
		this.thread = scrollThread;
		this.scrollY = scrollY;
	}
	
	@Override
	public final void run()
	{
		FreeEstimate.getScrollView(thread.estimate).smoothScrollTo(0, scrollY - 50);
	}
}

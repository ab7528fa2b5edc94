/*
 * Thread that hands the scroll to the UI thread by posting a ScrollRunnable that carries the
 * target y for the free-estimate form.
 */
package unnamed;

import com.SyviVia.Screens.FreeEstimate;

public final class ScrollThread extends Thread
{
	final FreeEstimate estimate;
	private final int scrollY;

	public ScrollThread(FreeEstimate freeEstimate, int scrollY)
	{
		this.estimate = freeEstimate;
		this.scrollY = scrollY;
	}
	
	public final void run()
	{
		super.run();
		estimate.runOnUiThread(new ScrollRunnable(this, scrollY));
	}
}

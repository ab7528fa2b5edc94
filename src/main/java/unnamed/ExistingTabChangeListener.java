/*
 * Reacts to tab switches in a SyviviaExistingTab by comparing the tab id, ignoring case, with five
 * labels. The background theme is reset first. "Home" clears the tab host and finishes the
 * activity, while the other four labels select tabs 1 to 4 and highlight the image at the same
 * index.
 */
package unnamed;

import android.widget.TabHost;

import com.SyviVia.Screens.SyviviaExistingTab;

public final class ExistingTabChangeListener
  implements TabHost.OnTabChangeListener
{
  final SyviviaExistingTab tab;
  
  public ExistingTabChangeListener(SyviviaExistingTab tab)
  {
    this.tab = tab;
  }
  
  public final void onTabChanged(String tabId)
  {
    this.tab.setBackgroundTheme();
    // An id that matches none of the labels only gets the theme reset.
    if (tabId.equalsIgnoreCase("Home"))
    {
      this.tab.setActiveTabImage(0);
      SyviviaExistingTab.tabHostOf(this.tab).removeAllViews();
      this.tab.finish();
      return;
    }
    if (tabId.equalsIgnoreCase("Book Now"))
    {
      SyviviaExistingTab.tabHostOf(this.tab).setCurrentTab(1);
      this.tab.setActiveTabImage(1);
      return;
    }
    if (tabId.equalsIgnoreCase("Reschedule"))
    {
      SyviviaExistingTab.tabHostOf(this.tab).setCurrentTab(2);
      this.tab.setActiveTabImage(2);
      return;
    }
    if (tabId.equalsIgnoreCase("Leave Feedback"))
    {
      SyviviaExistingTab.tabHostOf(this.tab).setCurrentTab(3);
      this.tab.setActiveTabImage(3);
      return;
    }
    if (tabId.equalsIgnoreCase("Contact Office"))
    {
      SyviviaExistingTab.tabHostOf(this.tab).setCurrentTab(4);
      this.tab.setActiveTabImage(4);
    }
  }
}

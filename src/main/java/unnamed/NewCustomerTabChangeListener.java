/*
 * Reacts to tab switches in a SyviviaNewCustomerTab by comparing the tab id, ignoring case, with
 * five labels. The background theme is reset first. "Home" clears the tab host and finishes the
 * activity, while "Service Info", "Find Local Office", "Free Estimate" and "Mobile Special" select
 * tabs 1 to 4 and highlight the image at the same index.
 */
package unnamed;

import android.widget.TabHost;

import com.SyviVia.Screens.SyviviaNewCustomerTab;

public final class NewCustomerTabChangeListener
  implements TabHost.OnTabChangeListener
{
  final SyviviaNewCustomerTab tab;
  
  public NewCustomerTabChangeListener(SyviviaNewCustomerTab tab)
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
      SyviviaNewCustomerTab.getTabHostOf(this.tab).removeAllViews();
      this.tab.finish();
      return;
    }
    if (tabId.equalsIgnoreCase("Service Info"))
    {
      SyviviaNewCustomerTab.getTabHostOf(this.tab).setCurrentTab(1);
      this.tab.setActiveTabImage(1);
      return;
    }
    if (tabId.equalsIgnoreCase("Find Local Office"))
    {
      SyviviaNewCustomerTab.getTabHostOf(this.tab).setCurrentTab(2);
      this.tab.setActiveTabImage(2);
      return;
    }
    if (tabId.equalsIgnoreCase("Free Estimate"))
    {
      SyviviaNewCustomerTab.getTabHostOf(this.tab).setCurrentTab(3);
      this.tab.setActiveTabImage(3);
      return;
    }
    if (tabId.equalsIgnoreCase("Mobile Special"))
    {
      SyviviaNewCustomerTab.getTabHostOf(this.tab).setCurrentTab(4);
      this.tab.setActiveTabImage(4);
    }
  }
}

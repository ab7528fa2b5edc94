/*
 * Handles a tap in the services list by switching to the detail view. It stops the list's bubble
 * animation, flips to the next child of the ViewFlipper, starts a new bubble animation on the
 * detail layout, and loads the info page for the tapped row into the web view.
 */
package unnamed;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;

import com.SyviVia.R;
import com.SyviVia.Constants.AppConstants;
import com.SyviVia.Screens.ServicesList;
import com.SyviVia.Utility.BubbleAnimation;

public final class ServiceItemClickListener implements AdapterView.OnItemClickListener
{
	final ServicesList servicesList;
    public ServiceItemClickListener(final ServicesList servicesList)
    {
        this.servicesList = servicesList;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id)
    {
        ServicesList.setShowingDetail(servicesList);
        ServicesList.getListAnimation(servicesList).stopAnimation();
        ServicesList.getViewFlipper(servicesList).showNext();
        // The detail layout is looked up after showNext, and the new BubbleAnimation is built on
        // it before being started.
        ServicesList.setDetailLayout(servicesList, (AbsoluteLayout)servicesList.findViewById(R.id.absLayout));
        ServicesList.setDetailAnimation(servicesList, new BubbleAnimation(ServicesList.getContext(servicesList), ServicesList.getDetailLayout(servicesList)));
        ServicesList.startDetailAnimation(servicesList);
        // Rows 0 through 7 map to pages G, A, B, C, D, F, H and E in that order. Any other
        // position still shows the detail view but loads no page.
        if(position == 0) { ServicesList.getWebView(servicesList).loadUrl(AppConstants.SERVICE_INFO_PAGE_G); }
        else if(position == 1) { ServicesList.getWebView(servicesList).loadUrl(AppConstants.SERVICE_INFO_PAGE_A); }
        else if(position == 2) { ServicesList.getWebView(servicesList).loadUrl(AppConstants.SERVICE_INFO_PAGE_B); }        
        else if(position == 3) { ServicesList.getWebView(servicesList).loadUrl(AppConstants.SERVICE_INFO_PAGE_C); }
        else if(position == 4) { ServicesList.getWebView(servicesList).loadUrl(AppConstants.SERVICE_INFO_PAGE_D); }
        else if(position == 5) { ServicesList.getWebView(servicesList).loadUrl(AppConstants.SERVICE_INFO_PAGE_F); }
        else if(position == 6) { ServicesList.getWebView(servicesList).loadUrl(AppConstants.SERVICE_INFO_PAGE_H); }
        else if(position == 7) { ServicesList.getWebView(servicesList).loadUrl(AppConstants.SERVICE_INFO_PAGE_E); }
        
    }
}

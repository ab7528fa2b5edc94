/*
 * Builds the new customer tab screen: five tabs (Home, Service Info, Find Local Office, Free
 * Estimate, Mobile Special), each starting its own activity as content, with an optional tab
 * preselected from the "tab_context_value" extra. Preselection sets the current tab first, then
 * setActiveTabImage swaps that tab's icon to its active drawable and, through the style helpers,
 * restores the default icons of the other four, while setSelectionBackgroundTheme colors the
 * titles. Every styling method sizes titles from getTextSizeClass, which reads the screen width on
 * each call. The tab change listener is attached only after this initial styling.
 */
package com.SyviVia.Screens;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.SyviVia.R;

import unnamed.NewCustomerTabChangeListener;

/**<pre>
 * Description: This class is to create the tab widget for the tab sections with the application.
 * </pre>
 */
public class SyviviaNewCustomerTab extends TabActivity {
	
	/** Variable to hold the context. */
	private Context context;
	/** Variable to hold the Tab Host. */
	private TabHost tabHost;
	/** Variable to hold the Tab Spec. that defines each tab. */
	private TabSpec tabSpec;
	/** Variable to hold the Intent that gets translate from one activity to other. */
	private Intent intent;
	/** Variable to hold the resources (Images, color etc. of the tabs). */
	private Resources resources;
	/** TextView to have the tab names,  */
	private TextView labelView, tabTitleView,indicatorTitle;
	/** ImageView to have the Image of the tab.*/
	private ImageView tabIconView;
	/** Holds the device Display details. */
	private Display display;
	/** To hold the value to adjust the text size on different screen size **/
	int textSizeClass;
	
	/** Name of the tab to be selected when the screen opens. */
	private String tabContext = "";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maid_pro_new_customer_tab_layout);
		// The extra is the tab name chosen by the caller; it must equal one of the labels built
		// below ("Service Info", "Find Local Office", "Free Estimate" or "Mobile Special") for
		// that tab to be preselected, and an empty string means no preselection.
		tabContext = getIntent().getExtras().getString("tab_context_value");
		// A single label view is reused for every tab: its text is set, read back as the tag and
		// indicator title, then cleared before the next tab is built.
		labelView = new TextView(this);
		labelView.setTextColor(getResources().getColor(R.color.tab_label_color));
		labelView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);

		// context and theContext both refer to this activity and serve as the source of every tab
		// intent.
		final Context theContext = context = this;
		resources = context.getResources(); // resource object
		
		// Tabs are added in the order Home, Service Info, Find Local Office, Free Estimate, Mobile
		// Special, so their widget child indexes are 0 to 4; the hard-coded indexes in
		// setCurrentTab, setActiveTabImage and the style helpers depend on this order.
		tabHost = getTabHost();

		// Each tab gets a new explicit intent, and setContent(intent) makes the host start that
		// activity as the tab's content.
		intent = new Intent().setClass(theContext, MainMenuNewCustomer.class);
		labelView.setText("Home");
		labelView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
		// Tag and indicator title are both the label text, here "Home"; the icon is the inactive
		// drawable until setActiveTabImage swaps it.
		tabSpec = tabHost.newTabSpec("" + labelView.getText()).setIndicator(labelView.getText(), resources.getDrawable(R.drawable.tab_home)).setContent(intent);
		tabHost.addTab(tabSpec);
		labelView.setText("");

		intent = new Intent().setClass(theContext, ServicesList.class);
		labelView.setText("Service Info");
		labelView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
		tabSpec = tabHost.newTabSpec("" + labelView.getText()).setIndicator(labelView.getText(), resources.getDrawable(R.drawable.tab_service_info)).setContent(intent);
		tabHost.addTab(tabSpec);
		labelView.setText("");

		intent = new Intent().setClass(theContext, FindLocalOffice.class);
		// The Find Local Office activity receives "Find us" under the "ACT_NAME" extra.
		intent.putExtra("ACT_NAME", "Find us");
		labelView.setText("Find Local Office");
		labelView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
		tabSpec = tabHost.newTabSpec("" + labelView.getText()).setIndicator(labelView.getText(), resources.getDrawable(R.drawable.tab_location)).setContent(intent);
		tabHost.addTab(tabSpec);
		labelView.setText("");

		intent = new Intent().setClass(theContext, FreeEstimate.class);
		labelView.setText("Free Estimate");
		labelView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
		tabSpec = tabHost.newTabSpec("" + labelView.getText()).setIndicator(labelView.getText(), resources.getDrawable(R.drawable.tab_free_estimate)).setContent(intent);
		tabHost.addTab(tabSpec);
		labelView.setText("");

		intent = new Intent().setClass(theContext, MobileSpecialList.class);
		labelView.setText("Mobile Special");
		labelView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
		tabSpec = tabHost.newTabSpec("" + labelView.getText()).setIndicator(labelView.getText(), resources.getDrawable(R.drawable.tab_mobile_specials)).setContent(intent);
		tabHost.addTab(tabSpec);
		labelView.setText("");
		
		// With an empty context, the tab host keeps its first added tab, Home, current, and the
		// indicator backgrounds and title sizes below are not applied; a non-empty value that
		// matches none of the four names still restyles every indicator but selects nothing.
		if(!tabContext.equals("")){	
			display = getWindowManager().getDefaultDisplay();
			for (int index = 0; index < tabHost.getTabWidget().getChildCount(); index++) {
				// Each indicator gets the rectangular background and a title size from the screen
				// width class.
				tabHost.getTabWidget().getChildAt(index).setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangular_tab_background));
				indicatorTitle = (TextView) tabHost.getTabWidget().getChildAt(index).findViewById(android.R.id.title);
				// getTextSizeClass only returns 1, 2 or 3, so one of the branches below always
				// replaces this 10sp value.
				indicatorTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				// Example: on a 320 pixel wide display the class is 1 and titles become 8.5sp; at
				// 480 pixels they are 10sp; at 720 pixels they are 9sp.
				textSizeClass = getTextSizeClass();
				if(textSizeClass == 1 ){
					indicatorTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
				}else if(textSizeClass == 2){
					indicatorTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
				}else if(textSizeClass == 3){
					indicatorTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				}
			}
			// Home has no branch here, so a context of "Home" leaves tab 0 current without its
			// active icon.
			if(tabContext.equals("Service Info")){
				
				intent = new Intent(context,ServicesList.class);
				labelView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
				labelView.setTextColor(Color.WHITE);
				tabSpec = tabHost.newTabSpec("Service Info").setIndicator("",resources.getDrawable(R.drawable.tab_service_active)).setContent(intent);
				// setCurrentTab must run before setActiveTabImage, because that method whitens the
				// title of getCurrentTab() rather than the title at its argument.
				tabHost.setCurrentTab(1);
				setActiveTabImage(1);
				// The same index then goes to setSelectionBackgroundTheme, which sets the selected
				// tab's title to white and every other title to light gray.
				setSelectionBackgroundTheme(1);
			}else if(tabContext.equals("Find Local Office")){

				intent = new Intent(context,FindLocalOffice.class);
				labelView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
				labelView.setTextColor(Color.WHITE);
				tabSpec = tabHost.newTabSpec("FindLocalOffice").setIndicator("",resources.getDrawable(R.drawable.tab_location_active)).setContent(intent);
				tabHost.setCurrentTab(2);	
				setActiveTabImage(2);
				setSelectionBackgroundTheme(2);
			}else if(tabContext.equals("Free Estimate")){
				intent = new Intent(context, FreeEstimate.class);
				labelView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
				labelView.setTextColor(Color.WHITE);
				tabSpec = tabHost.newTabSpec("Free Estimate").setIndicator("",resources.getDrawable(R.drawable.tab_free_estimate_active)).setContent(intent);
				tabHost.setCurrentTab(3);
				setActiveTabImage(3);
				setSelectionBackgroundTheme(3);
			}else if(tabContext.equals("Mobile Special")){
				intent = new Intent(context,MobileSpecialList.class);
				intent.putExtra("ACT_NAME","Contact Office");
				labelView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
				labelView.setTextColor(Color.WHITE);
				tabSpec = tabHost.newTabSpec("Mobile Special").setIndicator("",resources.getDrawable(R.drawable.tab_mobile_specials_active)).setContent(intent);
				tabHost.setCurrentTab(4);
				setActiveTabImage(4);
				setSelectionBackgroundTheme(4);
			}
		}

		// The listener is attached after preselection, so it is not notified of the setCurrentTab
		// calls above.
		tabHost.setOnTabChangedListener(new NewCustomerTabChangeListener(this));
	}

	/**
	 * Static accessor that hands the activity's private tab host to other classes; it is null
	 * until onCreate has called getTabHost.
	 */
	public static TabHost getTabHostOf(SyviviaNewCustomerTab syviviaNewCustomerTab) {
		return syviviaNewCustomerTab.tabHost;
	}
	/**
	 *<pre>
	 * This method is to set the theme of all the tabs.
	 * </pre>  
	 */
	public void setBackgroundTheme() {

		// Resets every indicator to the rectangular background, the width-based title size and a
		// gray title, with no tab shown as selected.
		for (int index = 0; index < tabHost.getTabWidget().getChildCount(); index++) {
			tabHost.getTabWidget().getChildAt(index).setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangular_tab_background));
			tabTitleView = (TextView) tabHost.getTabWidget().getChildAt(index).findViewById(android.R.id.title);
			textSizeClass = getTextSizeClass();
			if(textSizeClass == 1 ){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
			}else if(textSizeClass == 2){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			}else if(textSizeClass == 3){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
			tabTitleView.setTextColor(Color.GRAY);
			tabTitleView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
			
		}
	}

	/**
	 * This method is to set the theme of the the active tab on selection of the tab.
	 * @param index
	 * 				The current index of the tab activity whose tab is currently being active.
	 */
	public void setSelectionBackgroundTheme(int index) {
		// isActive is recomputed for each indicator, so only the child whose position equals index
		// counts as active; an index outside 0 to the child count minus one leaves every tab
		// inactive.
		boolean isActive = false;
		for (int indexPosition = 0; indexPosition < tabHost.getTabWidget().getChildCount(); indexPosition++) {
			if(index == indexPosition){
				isActive = true;
			}else{
				isActive = false;
			}

			// Both branches apply the same background and size and differ only in title color,
			// white for the active tab and light gray for the rest.
			if (isActive) {
				tabHost.getTabWidget().getChildAt(indexPosition).setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangular_tab_background));
				tabTitleView = (TextView) tabHost.getTabWidget().getChildAt(indexPosition).findViewById(android.R.id.title);
				textSizeClass = getTextSizeClass();
				if(textSizeClass == 1 ){
					tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
				}else if(textSizeClass == 2){
					tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
				}else if(textSizeClass == 3){
					tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				}
				tabTitleView.setTextColor(Color.WHITE);
				tabTitleView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
			} else {
				tabHost.getTabWidget().getChildAt(indexPosition).setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangular_tab_background));
				tabTitleView = (TextView) tabHost.getTabWidget().getChildAt(indexPosition).findViewById(android.R.id.title);
				textSizeClass = getTextSizeClass();
				if(textSizeClass == 1 ){
					tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
				}else if(textSizeClass == 2){
					tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
				}else if(textSizeClass == 3){
					tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				}
				tabTitleView.setTextColor(Color.LTGRAY);
				tabTitleView.setTextAppearance(getApplicationContext(),R.style.tab_label_color);
			}
		}
	}
	
	/**
	 * This method is to set the active tab according to the particular Tab position.
	 * @param tabIndex
	 * 				The Current index of the which should be set as active Tab.
	 */
	public void setActiveTabImage(int tabIndex){
		// Each case swaps one tab's icon to its active drawable, sizes and whitens the current
		// tab's title, then calls the four style helpers for the other tabs to restore their
		// default icons; a tabIndex outside 0 to 4 matches no case and changes nothing. Example:
		// setActiveTabImage(3) shows tab_free_estimate_active on tab 3 and default icons on tabs
		// 0, 1, 2 and 4.
		switch (tabIndex) {
		case 0: 
			tabIconView = (ImageView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.icon);
			tabIconView.setImageDrawable(getResources().getDrawable(R.drawable.tab_home_active));
			// The title is looked up at getCurrentTab(), not at tabIndex, so the icon and the
			// white title fall on the same tab only when the caller has already made tabIndex
			// current, as onCreate does.
			tabTitleView = (TextView)tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
			tabTitleView.setTextColor(Color.WHITE);
			textSizeClass = getTextSizeClass();
			if(textSizeClass == 1 ){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
			}else if(textSizeClass == 2){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			}else if(textSizeClass == 3){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
			tabTitleView.setTextAppearance(getApplicationContext(), R.style.tab_label_color);
			styleServiceTab();
			styleFindOfficeTab();
			styleEstimateTab();
			styleMobileTab();
			break;
		case 1:
			tabIconView = (ImageView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.icon);
			tabIconView.setImageDrawable(getResources().getDrawable(R.drawable.tab_service_active));
			tabTitleView = (TextView)tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
			tabTitleView.setTextColor(Color.WHITE);
			textSizeClass = getTextSizeClass();
			if(textSizeClass == 1 ){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
			}else if(textSizeClass == 2){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			}else if(textSizeClass == 3){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
			tabTitleView.setTextAppearance(getApplicationContext(), R.style.tab_label_color);
			styleHomeTab();
			styleFindOfficeTab();
			styleEstimateTab();
			styleMobileTab();
			break;
		case 2: 
			tabIconView = (ImageView) tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
			tabIconView.setImageDrawable(getResources().getDrawable(R.drawable.tab_location_active));
			tabTitleView = (TextView)tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
			tabTitleView.setTextColor(Color.WHITE);
			textSizeClass = getTextSizeClass();
			if(textSizeClass == 1 ){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
			}else if(textSizeClass == 2){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			}else if(textSizeClass == 3){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
			tabTitleView.setTextAppearance(getApplicationContext(), R.style.tab_label_color);
			styleHomeTab();
			styleServiceTab();
			styleEstimateTab();
			styleMobileTab();
			break;
		case 3: 
			tabIconView = (ImageView) tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.icon);
			tabIconView.setImageDrawable(getResources().getDrawable(R.drawable.tab_free_estimate_active));
			tabTitleView = (TextView)tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
			tabTitleView.setTextColor(Color.WHITE);
			textSizeClass = getTextSizeClass();
			if(textSizeClass == 1 ){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
			}else if(textSizeClass == 2){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			}else if(textSizeClass == 3){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
			tabTitleView.setTextAppearance(getApplicationContext(), R.style.tab_label_color);
			styleHomeTab();
			styleServiceTab();
			styleFindOfficeTab();
			styleMobileTab();
			break;
		case 4: 
			tabIconView = (ImageView) tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.icon);
			tabIconView.setImageDrawable(getResources().getDrawable(R.drawable.tab_mobile_specials_active));
			tabTitleView = (TextView)tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
			tabTitleView.setTextColor(Color.WHITE);
			textSizeClass = getTextSizeClass();
			if(textSizeClass == 1 ){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
			}else if(textSizeClass == 2){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			}else if(textSizeClass == 3){
				tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}
			tabTitleView.setTextAppearance(getApplicationContext(), R.style.tab_label_color);
			styleHomeTab();
			styleServiceTab();
			styleFindOfficeTab();
			styleEstimateTab();
			break;
		}
	}

	/**
	 * This method is to set the DefaultTab image and text color to HomeTab.
	 */
	private void styleHomeTab() {
		// Child 0 is the Home tab, given the add order in onCreate; its default icon and white
		// title restore it after another tab has been made active.
		tabIconView = (ImageView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.icon);
		tabIconView.setImageDrawable(getResources().getDrawable(R.drawable.tab_home));
		// The drawable is applied to the shared label view rather than to a tab.
		labelView.setBackgroundResource(R.drawable.rectangular_tab_background);
		tabTitleView = (TextView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		tabTitleView.setTextColor(Color.WHITE);
		textSizeClass = getTextSizeClass();
		if(textSizeClass == 1 ){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
		}else if(textSizeClass == 2){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		}else if(textSizeClass == 3){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}
		tabTitleView.setTextAppearance(getApplicationContext(), R.style.tab_label_color);
	}

	/**
	 * This method is to set the DefaultTab image and text color to ServiceTab.
	 */
	private void styleServiceTab() {
		// Child 1 is the Service Info tab; it gets back its inactive icon and a white, width-sized
		// title.
		tabIconView = (ImageView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.icon);
		tabIconView.setImageDrawable(getResources().getDrawable(R.drawable.tab_service_info));
		labelView.setBackgroundResource(R.drawable.rectangular_tab_background);
		tabTitleView = (TextView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
		tabTitleView.setTextColor(Color.WHITE);
		textSizeClass = getTextSizeClass();
		if(textSizeClass == 1 ){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
		}else if(textSizeClass == 2){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		}else if(textSizeClass == 3){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}
		tabTitleView.setTextAppearance(getApplicationContext(), R.style.tab_label_color);
	}

	/**
	 * This method is to set the DefaultTab image and text color to FindOfficeTab.
	 */
	private void styleFindOfficeTab() {
		// Child 2 is the Find Local Office tab; it gets back its inactive location icon.
		tabIconView = (ImageView) tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
		tabIconView.setImageDrawable(getResources().getDrawable(R.drawable.tab_location));
		labelView.setBackgroundResource(R.drawable.rectangular_tab_background);
		tabTitleView = (TextView)tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
		tabTitleView.setTextColor(Color.WHITE);
		textSizeClass = getTextSizeClass();
		if(textSizeClass == 1 ){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
		}else if(textSizeClass == 2){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		}else if(textSizeClass == 3){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}
		tabTitleView.setTextAppearance(getApplicationContext(), R.style.tab_label_color);
	}

	/**
	 * This method is to set the DefaultTab image and text color to EstimateTab.
	 */
	private void styleEstimateTab() {
		// Child 3 is the Free Estimate tab; it gets back its inactive icon.
		tabIconView = (ImageView) tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.icon);
		tabIconView.setImageDrawable(getResources().getDrawable(R.drawable.tab_free_estimate));
		labelView.setBackgroundResource(R.drawable.rectangular_tab_background);
		tabTitleView = (TextView)tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.title);
		tabTitleView.setTextColor(Color.WHITE);
		textSizeClass = getTextSizeClass();
		if(textSizeClass == 1 ){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
		}else if(textSizeClass == 2){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		}else if(textSizeClass == 3){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}
		tabTitleView.setTextAppearance(getApplicationContext(), R.style.tab_label_color);
	}

	/**
	 * This method is to set the DefaultTab image and text color to MobileTab.
	 */
	private void styleMobileTab() {
		// Child 4 is the Mobile Special tab, the last one added; it gets back its inactive icon.
		tabIconView = (ImageView) tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.icon);
		tabIconView.setImageDrawable(getResources().getDrawable(R.drawable.tab_mobile_specials));
		labelView.setBackgroundResource(R.drawable.rectangular_tab_background);
		tabTitleView = (TextView)tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.title);
		tabTitleView.setTextColor(Color.WHITE);
		textSizeClass = getTextSizeClass();
		if(textSizeClass == 1 ){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f);
		}else if(textSizeClass == 2){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		}else if(textSizeClass == 3){
			tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}
		tabTitleView.setTextAppearance(getApplicationContext(), R.style.tab_label_color);
	}

	@Override
	protected void onDestroy() {		
		super.onDestroy();
		// Only the context field is cleared here; the tab host and view fields keep their
		// references.
		context = null;
	}

	/**
	 * Returns the text size class for the screen width: 1 for small, 3 for large, 2 otherwise.
	 */
	public int getTextSizeClass(){
		// Starts at class 2, so any width not listed below, for example 600 or 720 pixels, gets
		// the middle size of 9sp.
		int sizeClass = 2;
		display = getWindowManager().getDefaultDisplay();

		// Matches exact pixel widths of the default display: 240 or 320 give class 1 (8.5sp), 480
		// or 800 give class 3 (10sp); the width is read again on every call, so the result follows
		// the display's current width.
		switch(display.getWidth()){
		case 240:
		case 320:
			sizeClass = 1;
			break;
		case 480:
		case 800:
			sizeClass = 3;
			break;
		default:
			break;
		}
		return sizeClass;
	}
}

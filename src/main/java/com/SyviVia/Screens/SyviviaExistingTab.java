/*
 * Builds a five-tab screen (Home, Book Now, Reschedule, Leave Feedback, Contact Office), each tab
 * hosting its own activity, and can open it on a tab named by the launching intent. onCreate adds
 * the tabs in a fixed order, and every later method finds a tab's icon and title by that child
 * index (0 to 4). The title text size for every restyle comes from getTextSizeClass, which maps
 * the current display width to one of three levels. setActiveTabImage swaps in the focused icon
 * for one tab and restores the normal icons on the other four. The tab-change listener is attached
 * last and can reach the host through tabHostOf.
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

import unnamed.ExistingTabChangeListener;

public class SyviviaExistingTab extends TabActivity {
	
	/**
	 * Name of the tab to open first, read from the launching intent; the empty default means no
	 * tab is preselected.
	 */
	private String currentTabName = "";
	private Context context;
	private TabHost tabHost;
	private TextView labelView;
	private Intent tabIntent;
	private Resources resources;
	private TabSpec tabSpec;
	private Display display;
	private ImageView tabIcon;
	private TextView currentTitleView;
	/**
	 * Scratch value overwritten by each restyle call with the latest result of getTextSizeClass;
	 * only 1, 2 or 3 ever land here.
	 */
	int textSizeLevel;
	private TextView tabTitleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_content);
		
		// If the extra is absent, getString returns null and the equals check further down throws,
		// so callers must always pass the key, using "" for no preselection.
		currentTabName = getIntent().getExtras().getString("tab_context_value");
		
		// Holds each tab's label while its spec is built: the text is set, read twice (as the tag
		// and as the indicator text), then cleared before the next tab.
		labelView = new TextView(this);
		
		labelView.setTextColor(getResources().getColor(R.color.web_text));
		labelView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
		
		context = this;
		resources = getResources();
		tabHost = getTabHost();
		
		// The add order fixes the child indices used everywhere else: Home 0, Book Now 1,
		// Reschedule 2, Leave Feedback 3, Contact Office 4. Reordering these blocks means changing
		// every hard-coded index below.
		tabIntent = new Intent().setClass(context, MainMenuExistingCustomer.class);
		labelView.setText("Home");
		// Concatenating with "" turns the CharSequence into the String tag, so each tab's tag
		// equals its visible label, for example "Book Now".
		tabSpec = tabHost.newTabSpec(labelView.getText()+"").setIndicator(labelView.getText(),resources.getDrawable(R.drawable.home)).setContent(tabIntent);
		tabHost.addTab(tabSpec);
		labelView.setText("");
		
		tabIntent = new Intent().setClass(context, BookNowview.class);
		labelView.setText("Book Now");
		tabSpec = tabHost.newTabSpec(labelView.getText()+"").setIndicator(labelView.getText(),resources.getDrawable(R.drawable.booknow)).setContent(tabIntent);
		tabHost.addTab(tabSpec);
		labelView.setText("");
		
		tabIntent = new Intent().setClass(context, RescheduleView.class);
		labelView.setText("Reschedule");
		tabSpec = tabHost.newTabSpec(labelView.getText()+"").setIndicator(labelView.getText(),resources.getDrawable(R.drawable.reschedule)).setContent(tabIntent);
		tabHost.addTab(tabSpec);
		labelView.setText("");
		
		tabIntent = new Intent().setClass(context, FeedbackView.class);
		labelView.setText("Leave Feedback");
		tabSpec = tabHost.newTabSpec(labelView.getText()+"").setIndicator(labelView.getText(),resources.getDrawable(R.drawable.leavefeedback)).setContent(tabIntent);
		tabHost.addTab(tabSpec);
		labelView.setText("");
		
		tabIntent = new Intent().setClass(context, FindLocalOffice.class);
		// The Contact Office activity receives an ACT_NAME extra; the preselection branch below
		// builds its intent with the same extra.
		tabIntent.putExtra("ACT_NAME", "Contact Office");
		labelView.setText("Contact Office");
		tabSpec = tabHost.newTabSpec(labelView.getText()+"").setIndicator(labelView.getText(),resources.getDrawable(R.drawable.contactoffice)).setContent(tabIntent);
		tabHost.addTab(tabSpec);
		labelView.setText("");
		
		// Restyling and preselection happen only when a name was supplied. "Home", or any name not
		// matched below, still gets the common background and text size but no focused icon.
		if(!currentTabName.equals("")){
			display = getWindowManager().getDefaultDisplay();
			
			// Gives every indicator the shared background and the text size for the current width.
			// Example: on a 320 pixel wide display, getTextSizeClass returns 1, so each title is
			// set to 8.5sp.
			for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
				// Bar background   
				tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.commontabselection)); 
				tabTitleView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
				// change the font 
				textSizeLevel = getTextSizeClass();
				// getTextSizeClass only returns 1, 2 or 3, so one of these branches always
				// applies.
				if(textSizeLevel==1)
				{
					tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
				}else if(textSizeLevel==2)
				{
					tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
				}else if(textSizeLevel==3)
				{
					tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
				}
			}
			
			// Each matched name maps to its fixed child index: Book Now 1, Reschedule 2, Leave
			// Feedback 3, Contact Office 4.
			if(currentTabName.equals("Book Now")){
				tabIntent = new Intent(context, BookNowview.class);
				labelView.setTextColor(Color.WHITE);
				tabSpec = tabHost.newTabSpec("").setIndicator("",resources.getDrawable(R.drawable.booknow_onfocus)).setContent(tabIntent);
				// setCurrentTab has to come first, because setActiveTabImage whitens the title of
				// whatever tab getCurrentTab reports.
				tabHost.setCurrentTab(1);
				setActiveTabImage(1);
				
				// Runs last so its colors win: title 1 turns white and the other four light gray.
				setSelectionBackgroundTheme(1);
			}else if(currentTabName.equals("Leave Feedback")){
				tabIntent = new Intent(context, FeedbackView.class);
				labelView.setTextColor(Color.WHITE);
				tabSpec = tabHost.newTabSpec("Leave Feedback").setIndicator("",resources.getDrawable(R.drawable.leavefeedback_onfocus)).setContent(tabIntent);
				tabHost.setCurrentTab(3);
				setActiveTabImage(3);
				
				setSelectionBackgroundTheme(3);
			}else if(currentTabName.equals("Reschedule")){
				tabIntent = new Intent(context, RescheduleView.class);
				labelView.setTextColor(Color.WHITE);
				tabSpec = tabHost.newTabSpec("Reschedule").setIndicator("",resources.getDrawable(R.drawable.reschedule_onfocus)).setContent(tabIntent);
				tabHost.setCurrentTab(2);
				setActiveTabImage(2);
				
				setSelectionBackgroundTheme(2);
			}else if(currentTabName.equals("Contact Office")){
				tabIntent = new Intent(context, FindLocalOffice.class);
				tabIntent.putExtra("ACT_NAME", "Contact Office");
				labelView.setTextColor(Color.WHITE);
				tabSpec = tabHost.newTabSpec("Contact Office").setIndicator("",resources.getDrawable(R.drawable.contactoffice_onfocus)).setContent(tabIntent);
				tabHost.setCurrentTab(4);
				setActiveTabImage(4);
				
				setSelectionBackgroundTheme(4);
			}
		}
		
		
		// The listener is attached only after the initial setCurrentTab call, so that preselection
		// does not reach it.
		tabHost.setOnTabChangedListener(new ExistingTabChangeListener(this));
	}		
	
	/**
	 * Static accessor for the private host field. It returns null if the activity's onCreate has
	 * not run yet.
	 */
	public static TabHost tabHostOf(SyviviaExistingTab syviviaExistingTab) {
		return syviviaExistingTab.tabHost;
	}

	/**
	 * Resets every tab to the unselected look: common background, width-based size and gray title
	 * text. No tab is marked as selected.
	 */
	public void setBackgroundTheme() {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			// Bar background   
			tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.commontabselection)); 
			currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			// change the font 
			textSizeLevel = getTextSizeClass();
			if(textSizeLevel==1)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
			}else if(textSizeLevel==2)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
			}else if(textSizeLevel==3)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
			}
			// setTextAppearance runs after setTextColor and setTextSize, so any color or size that
			// the style defines replaces the values just set.
			currentTitleView.setTextColor(Color.GRAY);
			currentTitleView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
		}
		
	}
	
	/**
	 * Restyles all tabs: the one at index selectionFlag gets white title text and the rest light
	 * gray. Both branches use the same background drawable, so only the text color differs.
	 */
	public void setSelectionBackgroundTheme(int selectionFlag) {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			// The flag is compared with the child position. A value outside 0 to 4 matches no tab,
			// so every title ends up light gray.
			if(selectionFlag==i){
				// Bar selected   
				tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.commontabselection)); 
				currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
				// change the font 
				textSizeLevel = getTextSizeClass();
				if(textSizeLevel==1)
				{
					currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
				}else if(textSizeLevel==2)
				{
					currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
				}else if(textSizeLevel==3)
				{
					currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
				}
				currentTitleView.setTextColor(Color.WHITE);
				currentTitleView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
			}else{
				// Bar background   
				tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.commontabselection)); 
				currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
				// change the font 
				textSizeLevel = getTextSizeClass();
				if(textSizeLevel==1)
				{
					currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
				}else if(textSizeLevel==2)
				{
					currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
				}else if(textSizeLevel==3)
				{
					currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
				}
				currentTitleView.setTextColor(Color.LTGRAY);
				currentTitleView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
			}
		}
	}
		
	/**
	 * Marks one tab as active by giving it the focused icon and restoring the plain icon on the
	 * other four. Example: 2 puts reschedule_onfocus on child 2 and resets children 0, 1, 3 and 4.
	 * Any index other than 0 to 4 changes nothing.
	 */
	public void setActiveTabImage(int tabIndex) {
		switch (tabIndex) {
		case 0:
			tabIcon = (ImageView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.icon);
			tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_onfocus));
			// The title whitened here belongs to the current tab, not necessarily to child
			// tabIndex. The two agree only when setCurrentTab(tabIndex) was called first, as
			// onCreate does.
			currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
			currentTitleView.setTextColor(Color.WHITE);
			textSizeLevel = getTextSizeClass();
			if(textSizeLevel==1)
			{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
			}else if(textSizeLevel==2)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
			}else if(textSizeLevel==3)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
			}
			currentTitleView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
			// Each of these helpers resets one of the other four tabs to its plain icon and white
			// title, so only the chosen tab keeps a focused icon.
			styleBookNowTab();
			styleRescheduleTab();
			styleFeedbackTab();
			styleContactOfficeTab();
			break;
		case 1:
				tabIcon = (ImageView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.icon);
				
				tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.booknow_onfocus));
				currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
				currentTitleView.setTextColor(Color.WHITE);
				textSizeLevel = getTextSizeClass();
				if(textSizeLevel==1)
				{
					currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
				}else if(textSizeLevel==2)
				{
					currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
				}else if(textSizeLevel==3)
				{
					currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
				}
				currentTitleView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
				styleHomeTab();
				styleRescheduleTab();
				styleFeedbackTab();
				styleContactOfficeTab();
			break;
		case 2:
			tabIcon = (ImageView) tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
			
			tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.reschedule_onfocus));
			currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
			currentTitleView.setTextColor(Color.WHITE);
			textSizeLevel = getTextSizeClass();
			if(textSizeLevel==1)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
			}else if(textSizeLevel==2)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
			}else if(textSizeLevel==3)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
			}
			currentTitleView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
			styleHomeTab();
			styleBookNowTab();
			styleFeedbackTab();
			styleContactOfficeTab();
			break;
		case 3:
			tabIcon = (ImageView) tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.icon);
			
			tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.leavefeedback_onfocus));
			currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
			currentTitleView.setTextColor(Color.WHITE);
			textSizeLevel = getTextSizeClass();
			if(textSizeLevel==1)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
			}else if(textSizeLevel==2)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
			}else if(textSizeLevel==3)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
			}
			currentTitleView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
			styleHomeTab();
			styleBookNowTab();
			styleRescheduleTab();
			styleContactOfficeTab();
			break;
		case 4:
			tabIcon = (ImageView) tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.icon);
			
			tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.contactoffice_onfocus));
			currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title);
			currentTitleView.setTextColor(Color.WHITE);
			textSizeLevel = getTextSizeClass();
			if(textSizeLevel==1)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
			}else if(textSizeLevel==2)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
			}else if(textSizeLevel==3)
			{
				currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
			}
			currentTitleView.setTextAppearance(getApplicationContext(), R.style.label_16px_white_bold); 
			styleHomeTab();
			styleBookNowTab();
			styleRescheduleTab();
			styleFeedbackTab();
			break;
		}	
	}
	
	/**
	 * Puts the normal Home icon back on tab 0 and restyles its title.
	 */
	private void styleHomeTab() {
		// The hard-coded child 0 relies on Home being the first tab added in onCreate.
		tabIcon = (ImageView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.icon);
		tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.home));
		// This sets the background of the scratch label from onCreate, not of a tab indicator. The
		// indicator backgrounds are set only by the theme methods and onCreate.
		labelView.setBackgroundResource(R.drawable.commontabselection);
		currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		currentTitleView.setTextColor(Color.WHITE);
		textSizeLevel = getTextSizeClass();
		if(textSizeLevel==1)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
		}else if(textSizeLevel==2)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
		}else if(textSizeLevel==3)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
		}
		currentTitleView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
	}
	
	/**
	 * Puts the normal Book Now icon back on tab 1 and restyles its title.
	 */
	private void styleBookNowTab() {
		tabIcon = (ImageView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.icon);
		tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.booknow));
		labelView.setBackgroundResource(R.drawable.commontabselection);
		currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
		currentTitleView.setTextColor(Color.WHITE);
		textSizeLevel = getTextSizeClass();
		if(textSizeLevel==1)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
		}else if(textSizeLevel==2)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
		}else if(textSizeLevel==3)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
		}
		currentTitleView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
	}
	
	/**
	 * Puts the normal Reschedule icon back on tab 2 and restyles its title.
	 */
	private void styleRescheduleTab() {
		tabIcon = (ImageView) tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.icon);
		
		tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.reschedule));
		labelView.setBackgroundResource(R.drawable.commontabselection);
		currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
		currentTitleView.setTextColor(Color.WHITE);
		textSizeLevel = getTextSizeClass();
		if(textSizeLevel==1)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
		}else if(textSizeLevel==2)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
		}else if(textSizeLevel==3)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
		}
		currentTitleView.setTextAppearance(getApplicationContext(),R.style.label_16px_white_bold); 
	}
	
	/**
	 * Puts the normal Leave Feedback icon back on tab 3 and restyles its title.
	 */
	private void styleFeedbackTab() {
		tabIcon = (ImageView) tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.icon);
		
		tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.leavefeedback));
		labelView.setBackgroundResource(R.drawable.commontabselection);
		currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.title);
		currentTitleView.setTextColor(Color.WHITE);
		textSizeLevel = getTextSizeClass();
		if(textSizeLevel==1)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
		}else if(textSizeLevel==2)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
		}else if(textSizeLevel==3)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
		}
		currentTitleView.setTextAppearance(getApplicationContext(), R.style.label_16px_white_bold); 
	}
	
	/**
	 * Puts the normal Contact Office icon back on tab 4 and restyles its title.
	 */
	private void styleContactOfficeTab() {
		tabIcon = (ImageView) tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.icon);
		
		tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.contactoffice));
		labelView.setBackgroundResource(R.drawable.commontabselection);
		currentTitleView = (TextView) tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.title);
		currentTitleView.setTextColor(Color.WHITE);
		textSizeLevel = getTextSizeClass();
		if(textSizeLevel==1)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.5f);
		}else if(textSizeLevel==2)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f);
		}else if(textSizeLevel==3)
		{
			currentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
		}
		currentTitleView.setTextAppearance(getApplicationContext(), R.style.label_16px_white_bold); 
	}
	/**
	 * Picks a text size level from the exact display width in pixels: 240 or 320 give level 1
	 * (8.5sp), 480 or 800 give level 3 (10sp), and every other width gives level 2
	 * (9sp). Only exact matches count, so a 321 pixel wide display falls back to the medium size.
	 */
	public int getTextSizeClass()
	{
		// The width is read again on every call, so the level follows whatever width the display
		// reports at that moment rather than a value cached at startup.
		display = getWindowManager().getDefaultDisplay();
		// any width not listed below uses the medium size
		int textsize=2;
		switch (display.getWidth()) {
		case 240:textsize=1;
		break;
		case 320:textsize=1;
		break;
		case 480:textsize=3;
		break;
		case 800:textsize=3;
		break;
		}
		return textsize;
	}
	
	
}

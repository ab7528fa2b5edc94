package com.SyviVia.Screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.SyviVia.R;
import com.SyviVia.Constants.AppConstants;
import com.SyviVia.Utility.BubbleAnimation;

/****************************************************************************Class*******************************************************************************************
 * 1. MainMenuNewCustomer 
 *******************************************************************************************************************************************************************************/

/****************************************************************************************************************************
***************************************Class Description :  *****************************************************************
*****************************************************************************************************************************
*1. This is the class which initiates main menu with 4 options as described below for new user							 	*			
*	a. Service 																							   	                *			
*	b. Free Estimate																							  	        	*			
*	c. Find us																											    *
* 	d. Mobile Specials																				         					 	*
* 2. Also initiates the existing user Button			   															 		    *
* 3. Takes the user into the respective tab when selects any of the options mentioned in 1 								*
* 																													    *
* Class Name	: MainMenuNewCustomer																			        *
* Methods implemented: onCreate(),onClick()																		    *
* Overrided Methods: onCreate(),onDestroy(),onResume(),onPause()													    *
*****************************************************************************************************************************/

public class MainMenuNewCustomer extends Activity{
	/**
	 * Context of screen
	 */
	private Context context;
	/**
	 * This text view will display Service
	 */
	private TextView serviceText;
	/**
	 * This text view will display Free Estimate
	 */
	private TextView freeEstimateText;
	/**
	 * This text view will display Find us
	 */
	private TextView findOfficeText;
	/**
	 * This text view will display Mobile Specials
	 */
	private TextView mobileSpecialsText;
	/**
	 * This button will redirect to existing customer tab when clicked
	 */
	private Button existingCustomerButton;
	/**
	 *table rows
	 */
	private TableRow serviceRow,freeEstimateRow,findOfficeRow,mobileSpecialsRow;
	/**
	 * A string type variable to hold which tab is been selected
	 */
	private String selectedTab;
	/**
	 * A boolean type variable marking this screen as the new customer menu
	 */
	boolean newCustomerFlag;
	/**
	 * bubble animation layout
	 */
	private AbsoluteLayout animationLayout;
	/**
	 * bubble animation instance
	 */
	private BubbleAnimation bubbleAnimation;
	/** 
	 * Called when the activity is first created.
	 * This is the first callback to be called once the activity is created.
	 */

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenunewcustomer);
		context				 = this;	
		newCustomerFlag		 = true; 
		// Marks the app as being in new-customer mode by setting the new-customer flag true and
		// the existing-customer flag false in the "SyviVia" preferences, so other screens reading
		// these two keys see exactly one mode set.
		SharedPreferences appSharedPrefs     = getApplicationContext().getSharedPreferences("SyviVia",MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
		prefsEditor.putBoolean(AppConstants.SP_NEW_CUSTOMER_TAG, true);
		prefsEditor.putBoolean(AppConstants.SP_EXISTING_CUSTOMER_TAG, false);
		// commit() writes synchronously, so both flags are stored before any option below can
		// start a tab screen that reads them.
		prefsEditor.commit();

		serviceText 		 = (TextView)findViewById(R.id.serviceText);
		freeEstimateText 	 = (TextView)findViewById(R.id.freeEstimateText);
		findOfficeText 		 = (TextView)findViewById(R.id.findOfficeText);
		mobileSpecialsText   = (TextView)findViewById(R.id.mobileSpecialText);
		existingCustomerButton = (Button)findViewById(R.id.existingCustomerButton);
		serviceRow 				= (TableRow)findViewById(R.id.serviceRow);
		findOfficeRow 			= (TableRow)findViewById(R.id.findOfficeRow);
		freeEstimateRow 	 	= (TableRow)findViewById(R.id.freeEstimateRow);
		mobileSpecialsRow   	= (TableRow)findViewById(R.id.mobileSpecialRow);
		
		animationLayout      = (AbsoluteLayout)findViewById(R.id.realtiveLayout);
		// The bubble animation draws into the layout looked up just above, so that lookup must
		// come first; the animation only starts in onResume.
		bubbleAnimation      = new BubbleAnimation(context, animationLayout);
	}

	/**
	 * This method will be called when the views are clicked
	 */
	public void onClick(View view) {
		// Each option can be tapped on its label or on its whole table row, and both routes must
		// send the same "tab_context_value" so the tab screen opens on the same tab.
		if (view.equals(serviceText)) {
			selectedTab  = AppConstants.NEW_CUSTOMER_SERVICE_TAG;
			Intent intent =new Intent(this,SyviviaNewCustomerTab.class);
			intent.putExtra("tab_context_value", selectedTab);
			startActivity(intent);
		}else if(view.equals(freeEstimateText)){
			selectedTab  = AppConstants.NEW_CUSTOMER_FREE_ESTIMATE_TAG;
			Intent intent =new Intent(this,SyviviaNewCustomerTab.class);
			intent.putExtra("tab_context_value", selectedTab);
			startActivity(intent);
		}else if(view.equals(findOfficeText)){
			// Only the find-office option also passes "ACT_NAME" as "Find us"; the row branch
			// below repeats it, and any change must be made in both places.
			selectedTab  = AppConstants.NEW_CUSTOMER_FIND_LOCAL_OFFICE_TAG;
			Intent intent =new Intent(this,SyviviaNewCustomerTab.class);
			intent.putExtra("tab_context_value", selectedTab);
			intent.putExtra("ACT_NAME", "Find us");
			startActivity(intent);
		}else if(view.equals(mobileSpecialsText)){
			selectedTab  = AppConstants.NEW_CUSTOMER_MOBILE_SPECIALS_TAG;
			Intent intent =new Intent(this,SyviviaNewCustomerTab.class);
			intent.putExtra("tab_context_value", selectedTab);
			startActivity(intent);
		}else if(view.equals(serviceRow)) {
			selectedTab  = AppConstants.NEW_CUSTOMER_SERVICE_TAG;
			Intent intent =new Intent(this,SyviviaNewCustomerTab.class);
			intent.putExtra("tab_context_value", selectedTab);
			startActivity(intent);

		}else if (view.equals(freeEstimateRow)) {
			selectedTab  = AppConstants.NEW_CUSTOMER_FREE_ESTIMATE_TAG;
			Intent intent =new Intent(this,SyviviaNewCustomerTab.class);
			intent.putExtra("tab_context_value", selectedTab);
			startActivity(intent);

		}else if(view.equals(findOfficeRow)) {
			// Mirrors the find-office label branch, including the extra "ACT_NAME" value.
			selectedTab  = AppConstants.NEW_CUSTOMER_FIND_LOCAL_OFFICE_TAG;
			Intent intent =new Intent(this,SyviviaNewCustomerTab.class);
			intent.putExtra("tab_context_value", selectedTab);
			intent.putExtra("ACT_NAME", "Find us");
			startActivity(intent);
		}else if(view.equals(mobileSpecialsRow)){
			selectedTab  = AppConstants.NEW_CUSTOMER_MOBILE_SPECIALS_TAG;
			Intent intent =new Intent(this,SyviviaNewCustomerTab.class);
			intent.putExtra("tab_context_value", selectedTab);
			startActivity(intent);
		}else if(view.equals(existingCustomerButton)){
			// Finishing here keeps the new-customer menu off the back stack once the user switches
			// to the existing-customer menu; the tab options above leave this screen in place to
			// return to.
			startActivity(new Intent(this,MainMenuExistingCustomer.class));
			finish();
		}

	}

	/**
	 * This method will be called when the Activity come in to viewing/focus state
	 */
	protected void onResume() {
	      // Started on every resume and stopped on every pause, so the animation runs only while
	      // this screen is visible.
	      bubbleAnimation.startBubbleAnimation();
		super.onResume();
	}

	/**
	 * This method will be called when the Activity goes in to background(Not viewing)
	 */
	protected void onPause() {
		 bubbleAnimation.stopAnimation();
		super.onPause();
	}
	/**
	 * This method will be called when activity destroyed
	 */
	protected void onDestroy() {
		super.onDestroy();
		serviceText				     = null;
		freeEstimateText			 = null;
		findOfficeText 				 = null;
		mobileSpecialsText 			 = null;
		serviceRow 					 = null;
		findOfficeRow 				 = null;
		freeEstimateRow 	 	 	 = null;
		mobileSpecialsRow   		 = null;
		existingCustomerButton 		 = null;
		animationLayout              = null;
		context					 	 = null;
		selectedTab 				 = null;
		// The null check keeps onDestroy from failing if the animation was never created or has
		// already been released.
		if(bubbleAnimation!= null){
			bubbleAnimation.stopAnimation();
			bubbleAnimation			 = null;
		}
		
		
	}

}

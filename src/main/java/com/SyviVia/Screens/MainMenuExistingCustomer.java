package com.SyviVia.Screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.SyviVia.R;
import com.SyviVia.Constants.AppConstants;
import com.SyviVia.Database.DataBaseHelper;
import com.SyviVia.Utility.BubbleAnimation;

/**<pre>
 * Description: Main menu of the existing customer, opening the existing customer tabs and the profile.
 * </pre>
 */
public class MainMenuExistingCustomer extends Activity{

	/** Buttons to view the user profile and to switch to the new customer menu. */
	private Button profileButton, newCustomerButton;
	/** Layout which holds all the bubbles an elements and setting their movements confines. */
	private AbsoluteLayout bubbleLayout;
	/** Variable to hold the context. */
	private Context context;
	/** Variable to hold the bubble animation. */
	private BubbleAnimation bubbleAnimation;
	/** Flag set when the activity is created. */
	boolean active;
	/** Table row to hold the book now section. */
	private TableRow bookNowRow;
	/** Table row to hold the reschedule section. */
	private TableRow rescheduleRow;
	/** Table row to hold the leave feed back section. */
	private TableRow feedbackRow;
	/** Table row to hold the contact office section. */
	private TableRow contactRow;
	/** TextView to hold the book now. */
	private TextView bookNowLabel;
	/** TextView to hold the reschedule. */
	private TextView rescheduleLabel;
	/** TextView to hold the leave feedback. */
	private TextView feedbackLabel;
	/** TextView to hold the contact office. */
	private TextView contactLabel;
	/** Name of the tab to be selected in the tab screen. */
	private String tabContext;
	/** Database helper used to read the profile data. */
	private DataBaseHelper dbHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the new-customer layout, so that layout must contain every view id looked up below.
		setContentView(R.layout.maid_pro_new_customer);
		
		context = this;
		active = true;
		dbHelper = new DataBaseHelper(context);
		// The database is opened here but closed in the profile branch of onClick, so after one
		// profile tap the helper is used closed unless getProfileData reopens it.
		dbHelper.openOrCreateDatabase();
		
		/**
		 * Preference editor to put the current session details of the application.
		 */
		SharedPreferences.Editor spEditor = getApplicationContext().getSharedPreferences("SyviVia", Context.MODE_PRIVATE).edit();
		// The two flags are written together so that exactly one customer mode is marked; commit
		// writes synchronously before the views are set up.
		spEditor.putBoolean(AppConstants.SP_EXISTING_CUSTOMER_TAG, true);
		spEditor.putBoolean(AppConstants.SP_NEW_CUSTOMER_TAG, false);
		spEditor.commit();
		
		bookNowLabel = (TextView) findViewById(R.id.book_now_label);
		rescheduleLabel = (TextView) findViewById(R.id.reschedule_label);
		feedbackLabel = (TextView) findViewById(R.id.leave_feedback_label);
		contactLabel = (TextView) findViewById(R.id.contact_office_label);

		bookNowRow = (TableRow) findViewById(R.id.book_now_section);
		rescheduleRow = (TableRow) findViewById(R.id.reschedule_section);
		feedbackRow = (TableRow) findViewById(R.id.leave_feedback_section);
		contactRow = (TableRow) findViewById(R.id.contact_office_section);
		profileButton = (Button)findViewById(R.id.profile_button);
		newCustomerButton = (Button) findViewById(R.id.new_customer);
		bubbleLayout = (AbsoluteLayout) findViewById(R.id.bubble_layout);

		bubbleAnimation = new BubbleAnimation(context,bubbleLayout);
	}

	@Override
	protected void onResume() {
		// The animation starts on every resume and stops on every pause, so it runs only while the
		// screen is in front.
		bubbleAnimation.startBubbleAnimation();
		super.onResume();
	}

	@Override
	protected void onPause() {
		bubbleAnimation.stopAnimation();
		super.onPause();		
	}

	/**
	 * Bound from the layout; each label and its row open the existing-customer tabs with the same
	 * tab name, and that name must match what SyviviaExistingTab checks for.
	 */
	public void onClick(View view){
		/**
		 * This sets the selected tab name, inorder to select or initially display the particular selected tab. 
		 */
		if (view.equals(bookNowLabel)) {
			tabContext = "Book Now";
			Intent intent = new Intent(MainMenuExistingCustomer.this,SyviviaExistingTab.class);
			intent.putExtra("tab_context_value",tabContext);
			startActivity(intent);
		}else if(view.equals(feedbackLabel)){
			tabContext = "Leave Feedback";
			Intent intent = new Intent(MainMenuExistingCustomer.this,SyviviaExistingTab.class);
			intent.putExtra("tab_context_value",tabContext);
			startActivity(intent);
		}
		else if(view.equals(rescheduleLabel)){
			tabContext = "Reschedule";
			Intent intent = new Intent(MainMenuExistingCustomer.this,SyviviaExistingTab.class);
			intent.putExtra("tab_context_value",tabContext);
			startActivity(intent);
		}
		else if(view.equals(contactLabel)){
			tabContext = "Contact Office";
			Intent intent = new Intent(MainMenuExistingCustomer.this,SyviviaExistingTab.class);
			intent.putExtra("tab_context_value",tabContext);
			startActivity(intent);
		}else if (view.equals(bookNowRow)) {
			tabContext = "Book Now";
			Intent intent = new Intent(MainMenuExistingCustomer.this,SyviviaExistingTab.class);
			intent.putExtra("tab_context_value",tabContext);
			startActivity(intent);
		}else if(view.equals(feedbackRow)){
			tabContext = "Leave Feedback";
			Intent intent = new Intent(MainMenuExistingCustomer.this,SyviviaExistingTab.class);
			intent.putExtra("tab_context_value",tabContext);
			startActivity(intent);
		}
		else if(view.equals(rescheduleRow)){
			tabContext = "Reschedule";
			Intent intent = new Intent(MainMenuExistingCustomer.this,SyviviaExistingTab.class);
			intent.putExtra("tab_context_value",tabContext);
			startActivity(intent);
		}
		else if(view.equals(contactRow)){
			tabContext = "Contact Office";
			Intent intent = new Intent(MainMenuExistingCustomer.this,SyviviaExistingTab.class);
			intent.putExtra("tab_context_value",tabContext);
			startActivity(intent);
		}else if(view.equals(profileButton)){	
			Cursor cursor = null;
			try {
				cursor = dbHelper.getProfileData();	
				// An empty profile table sends the user to the edit screen and any rows open the
				// profile view.
				if(cursor.getCount() == 0){
					startActivity(new Intent(MainMenuExistingCustomer.this, EditProfile.class));
				}else{
					startActivity(new Intent(MainMenuExistingCustomer.this, ProfileView.class));
				}	
			} catch (Exception exception) {
				exception.printStackTrace();
			}finally{
				dbHelper.close();
				// If getProfileData throws, cursor is still null here and there is nothing to close.
				if(cursor != null)
					cursor.close();
			}
		}else if(view.equals(newCustomerButton)){
			startActivity(new Intent(MainMenuExistingCustomer.this, MainMenuNewCustomer.class));
			// The activity finishes after switching, so returning from the new-customer menu does
			// not come back here.
			finish();
		}		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		profileButton = null;
		newCustomerButton = null;
		bubbleLayout = null;
		context = null;
		bookNowRow = null;
		rescheduleRow = null;
		feedbackRow = null;
		contactRow = null;
		bookNowLabel = null;
		rescheduleLabel = null;
		feedbackLabel = null;
		contactLabel = null;
		tabContext = null;
		dbHelper = null;
		// onPause normally stops the animation already; it is stopped again here before the
		// reference is dropped.
		if(bubbleAnimation != null){
			bubbleAnimation.stopAnimation();
			bubbleAnimation = null;
		}
	}
}

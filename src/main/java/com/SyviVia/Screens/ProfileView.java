package com.SyviVia.Screens;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.SyviVia.R;
import com.SyviVia.Database.DataBaseHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/****************************************************************************Class*******************************************************************************************
 * 1. ProfileView
 *******************************************************************************************************************************************************************************/

/****************************************************************************************************************************
***************************************Class Description :  *****************************************************************
********************************************************************************************************************************
*1. This activity will displays the user details in a profile view. 															*			
*2. Also have a edit button which will navigate to edit profile page  													    *																						   															 			
*																														    *
* Class Name	: ProfileView																							    *
* Methods implemented: onCreate(),onClick()																		    	*
* Overrided Methods: onCreate(),onResume(),onDestroy()																	    *
********************************************************************************************************************************/


public class ProfileView extends Activity implements View.OnClickListener{
	/**
	 * dataBaseHelper instance
	 */
	private DataBaseHelper dbHelper;
	/**
	 * Edit the existing profile
	 */
	private Button editButton;
	/**
	 * Display profile values
	 */
	private TextView nameText, detailsText, contactText, extraText, phoneNumberText, notesText;
	/**
	 * Profile value params store
	 */
	private int profileId, phoneNumber;
	/**
	 * Profile value params store
	 */
	private String firstName, lastName, street, city, zipCode, email, cleaningNotes, phone, state;
	/**
	 * Set when onCreate opens the editor, so the onResume that follows does not open it again
	 */
	private boolean editorOpened;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profileview);
		dbHelper	 	= new DataBaseHelper(this);
		dbHelper.openOrCreateDatabase();
		editButton 		= (Button)findViewById(R.id.edit);		
		nameText 		= (TextView)findViewById(R.id.nametext);
		detailsText 	= (TextView)findViewById(R.id.details);
		contactText 	= (TextView)findViewById(R.id.contacttext);
		extraText 		= (TextView)findViewById(R.id.extratext);
		phoneNumberText = (TextView)findViewById(R.id.price);
		notesText 		= (TextView)findViewById(R.id.notes);	
		
		
		// database query to get the profile details
		try {
			// The same query and display run again in onResume, which always follows onCreate, so
			// the view is refreshed after returning from EditProfile.
			Cursor cursor = dbHelper.getProfileData();

			// An empty result means no profile exists yet, so the else branch opens EditProfile
			// instead of showing blank fields.
			if(cursor.getCount() != 0){
				try {
					if(cursor.moveToFirst()){			
						// All rows are visited but each one overwrites the fields, so only the
						// last row is shown; column order 0 to 10 must match what getProfileData
						// returns.
						do{
							profileId 		 = cursor.getInt(0);
							firstName 	   	 = cursor.getString(1);
							lastName		 = cursor.getString(2);
							street 			 = cursor.getString(3);
							city 			 = cursor.getString(4);
							zipCode 		 = cursor.getString(5);
							email			 = cursor.getString(6);
							phoneNumber 	 = cursor.getInt(7);
							cleaningNotes  	 = cursor.getString(8);
							phone			 = cursor.getString(7);
							state			 = cursor.getString(10);
						}while(cursor.moveToNext());
					}
				}catch(Exception exception){
					//logs exception
					exception.printStackTrace();
				}
				finally{
					// The helper is closed after reading, and onResume queries through the same
					// helper again.
					cursor.close();
					dbHelper.close();
				}

				//sets the profile details
				nameText.setText(firstName+" "+lastName);
				// Shown as "street,city,state zip"; a null column is rendered as the text "null"
				// by string concatenation.
				detailsText.setText(street+","+city+","+state+" "+zipCode);
				contactText.setText(phone);
				extraText.setText(email);
				notesText.setText("Cleaning Notes:\n"+cleaningNotes);

				DecimalFormatSymbols symbols = new DecimalFormatSymbols();
				// With '.' as the grouping separator, the last grouping size in the pattern (four)
				// applies, so a phone number of 1234567 shows as "123.4567".
				symbols.setGroupingSeparator('.');
				DecimalFormat formatter = new DecimalFormat("###,###,####",symbols);  
				phoneNumberText.setText(formatter.format(phoneNumber));
			}
			else{
				// If there is no profile
				startActivity(new Intent(this,EditProfile.class));
				editorOpened = true;
				cursor.close();
				dbHelper.close();
			}
		} catch (Exception e) {
            //log exception
			e.printStackTrace();
		}		

	}

	@Override
	public void onClick(View v) {
		if(v.equals(editButton)){
			startActivity(new Intent(this,EditProfile.class));
		}
		
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// database query to reset the profile details view
		try {
			// Repeats the onCreate query so edits made in EditProfile appear when this screen
			// returns to the foreground.
			Cursor cursor = dbHelper.getProfileData();

			// No profile row sends the user to EditProfile on each later resume until a profile
			// is saved.
			if(cursor.getCount() != 0){
				try {
					if(cursor.moveToFirst()){			
						do{
							profileId 		 = cursor.getInt(0);
							firstName 	   	 = cursor.getString(1);
							lastName		 = cursor.getString(2);
							street 			 = cursor.getString(3);
							city 			 = cursor.getString(4);
							zipCode 		 = cursor.getString(5);
							email			 = cursor.getString(6);
							phoneNumber 	 = cursor.getInt(7);
							cleaningNotes  	 = cursor.getString(8);
							phone			 = cursor.getString(7);
							state			 = cursor.getString(10);
						}while(cursor.moveToNext());
					}
				}catch(Exception exception){
					//log exceptions
					exception.printStackTrace();
				}
				finally{
					cursor.close();
					dbHelper.close();
				}

				//sets the profile details
				nameText.setText(firstName+" "+lastName);
				detailsText.setText(street+","+city+","+state+" "+zipCode);
				contactText.setText(phone);
				extraText.setText(email);
				notesText.setText("Cleaning Notes:\n"+cleaningNotes);

				DecimalFormatSymbols symbols = new DecimalFormatSymbols();
				symbols.setGroupingSeparator('.');
				DecimalFormat formatter = new DecimalFormat("###,###,####",symbols);  
				// Same formatting as in onCreate: groups of four digits separated by '.'.
				phoneNumberText.setText(formatter.format(phoneNumber));
			}
			else{
				//If there is no profile details. On the first resume onCreate has opened the editor already.
				if(!editorOpened)
					startActivity(new Intent(this,EditProfile.class));
				editorOpened = false;
				cursor.close();
				dbHelper.close();
			}
		} catch (Exception e) {
            //log exception
			e.printStackTrace();
		}		

	}
	/**
	 *This overrided method is called when the activity is destroyed.
	 */
	protected void onDestroy() {
		super.onDestroy();
		editButton 		= null;		
		nameText 		= null;
		detailsText 	= null;
		contactText 	= null;
		extraText 		= null;
		phoneNumberText = null;
		notesText 		= null;
		// The helper is released without calling close() here, because both loading paths already
		// close it after reading.
		dbHelper		= null;
		profileId 		= 0;
		zipCode 		= null;
		phoneNumber 	= 0;
		firstName		= null;
		lastName		= null;
		street 			= null;
		city 			= null;
		email			= null;
		cleaningNotes  	= null;
		phone			= null;
		state			= null;
	}
}

/*
 * Shows an editable profile form whose text fields, country picker and state picker are filled
 * from database tables. onCreate opens the database, fills the country spinner from column 1 of
 * the country table, and takes the first country as the default. It then calls loadProfile, which
 * overwrites the fields from the stored profile row and selects the saved country. loadStates and
 * the static accessors take an explicit EditProfile, so the separate save, country and state
 * listener objects can read and change this activity's private views and selection. Each query
 * step closes its cursor and the helper when it finishes.
 */
package com.SyviVia.Screens;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.SyviVia.R;
import com.SyviVia.Database.DataBaseHelper;
import com.SyviVia.Utility.BubbleAnimation;
import com.SyviVia.Utility.CommonUtility;
import com.SyviVia.Vo.StateVo;

import java.util.ArrayList;

import unnamed.EditProfileCountrySelectListener;
import unnamed.EditProfileStateSelectListener;
import unnamed.SaveProfileClickListener;

public class EditProfile extends Activity
{
	/**
	 * Holds this same activity; it is used as the context for adapters and is cleared in
	 * onDestroy.
	 */
	private Context appContext;
	private EditText firstNameField, lastNameField, addressField, cityField, zipField, emailField, phoneField, notesField;
	private ImageButton clearFirstNameButton, clearLastNameButton, clearAddressButton, clearCityButton, clearZipButton, clearEmailButton, clearPhoneButton;
	private boolean ready;
	private DataBaseHelper dbHelper;
	private Spinner stateSpinner, countrySpinner;
	/**
	 * Names shown in the state spinner. loadStates builds a new list on each call.
	 */
	private ArrayList states;
	/**
	 * loadStates appends one id/name pair here for each state row, next to the name it adds to
	 * states.
	 */
	private ArrayList<StateVo> stateVos = new ArrayList<StateVo>();
	private ArrayList countries;
	/**
	 * The current selection. Both start empty. countryName becomes the first country, then profile
	 * columns 9 and 10 overwrite both values. Listeners change them through the static setters.
	 */
	private String countryName,stateId;
	private Button saveButton, closeButton;
	private BubbleAnimation bubbleAnimation;
	private AbsoluteLayout bubbleLayout;
	/**
	 * Built when the field is initialised, with this activity passed in.
	 */
	private CommonUtility commonUtility = new CommonUtility(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);
		appContext = this;
		ready = true;
		stateId="";
		countryName="";
		dbHelper = new DataBaseHelper(appContext);
		// The database must be opened or created before the country query below reads from it.
		dbHelper.openOrCreateDatabase();
		bubbleLayout = (AbsoluteLayout) findViewById(R.id.profileBubbleLayout);
		bubbleAnimation = new BubbleAnimation(appContext, bubbleLayout);
		saveButton = (Button) findViewById(R.id.buttonSave);
		closeButton = (Button) findViewById(R.id.closeButton);
		firstNameField = (EditText) findViewById(R.id.editTextName);
		lastNameField = (EditText) findViewById(R.id.editTextaddress);
		addressField = (EditText) findViewById(R.id.editTextCity);
		cityField = (EditText) findViewById(R.id.editTextzip);
		zipField = (EditText) findViewById(R.id.editTextPhone);
		emailField = (EditText) findViewById(R.id.editTextEmail);		
		phoneField = (EditText) findViewById(R.id.editTextNote);
		notesField = (EditText) findViewById(R.id.editTextextra);
		clearFirstNameButton = (ImageButton) findViewById(R.id.clearNameButton);
		clearLastNameButton = (ImageButton) findViewById(R.id.clearAddressButton);
		clearAddressButton = (ImageButton) findViewById(R.id.clearCityButton);
		clearCityButton = (ImageButton) findViewById(R.id.clearZipButton);
		clearZipButton = (ImageButton) findViewById(R.id.clearPhoneButton);
		clearEmailButton = (ImageButton) findViewById(R.id.clearEmailButton);
		clearPhoneButton = (ImageButton) findViewById(R.id.clearNoteButton);

		stateSpinner = (Spinner) findViewById(R.id.stateSpinner);
		countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
		Cursor cursor=null;
		try{
			// queryCountries returns null when openToWrite fails or throws. In that case the
			// spinner gets no adapter and countries stays null.
			cursor = queryCountries();
			if(cursor!=null){
				countries = new ArrayList();
				// The do-while reads the current row before it tests moveToNext, so each row,
				// including the first, is added exactly once.
				cursor.moveToFirst();
				do{
					countries.add(cursor.getString(1));
				}
				while(cursor.moveToNext());
				ArrayAdapter countryAdapter = new ArrayAdapter(appContext, android.R.layout.simple_spinner_item,countries);
				countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				countrySpinner.setPrompt("Select Country");
				countrySpinner.setAdapter(countryAdapter);
				// The first country is the default until loadProfile finds a stored one.
				countryName=(String)countries.get(0);
				countrySpinner.setOnItemSelectedListener(new EditProfileCountrySelectListener(this));
			}
		}catch(Throwable e){
			e.printStackTrace();
		}finally{
				if(cursor!=null)
					cursor.close();
				dbHelper.close();
		}
		
		// This must run after countries is filled, because loadProfile looks up the stored
		// country's position in that list.
		loadProfile();		
		saveButton.setOnClickListener(onClickListener);
	}	
	/**
	 * Built when the field is initialised, holding this activity. Only saveButton is given this
	 * listener.
	 */
	View.OnClickListener onClickListener = new SaveProfileClickListener(this);

	/**
	 * Picks the action by comparing the clicked view with each stored button. closeButton ends the
	 * activity. Each clear button sets its own field to a single space, not to empty text.
	 * notesField has no clear branch.
	 */
	public void onClick(View v) {
		if(v.equals(closeButton)){
			finish();
		}
		else if (v.equals(clearFirstNameButton))
			firstNameField.setText(" ");
		else if (v.equals(clearLastNameButton))
			lastNameField.setText(" ");
		else if (v.equals(clearAddressButton))
			addressField.setText(" ");
		else if (v.equals(clearCityButton))
			cityField.setText(" ");
		else if (v.equals(clearZipButton))
			zipField.setText(" ");
		else if (v.equals(clearEmailButton))
			emailField.setText(" ");
		else if (v.equals(clearPhoneButton))
			phoneField.setText(" ");
	}
	/**
	 * Reads the whole country table only when openToWrite returns true. Otherwise, or on an error,
	 * it returns null. The caller must close the cursor it gets back.
	 */
	private Cursor queryCountries()
	{
		Cursor cursor = null;
		try{
			if(dbHelper.openToWrite()){
				cursor = dbHelper.getData("country");
			}
		}catch(Throwable e){
			e.printStackTrace();
		}
		return cursor;
	}

	/**
	 * The condition is built by string concatenation,
	 * so 3 becomes "where cn_id='3'".
	 */
	private Cursor queryStates(int countryId)
	{
		Cursor cursor = null;
		try{
			// Unlike queryCountries, this does not check the result of openToWrite, so the query
			// runs either way.
			dbHelper.openToWrite();
			String condition = "where "
				+ "cn_id='"+countryId+"'";
		// Selects every column. loadStates reads column 0 as the state id and column 1 as the
		// name.
		cursor = dbHelper.getData("States"," * ",condition);
		}catch(Throwable e){
			e.printStackTrace();
		}
		return cursor;
	}

	//fills the state spinner with the states of the given country
	public static void loadStates(EditProfile editProfile,int countryId){
		Cursor cursor = null;
		try {
			cursor = editProfile.queryStates(countryId);
			if(cursor!=null){
				// A fresh list on each call means the adapter built below shows only this
				// country's states.
				editProfile.states = new ArrayList();
				// When the country has no states, no new adapter is set, but the selection
				// listener is still attached.
				if(cursor.moveToFirst()){
					do {
						StateVo vo=new StateVo();
						vo.setStateId(cursor.getString(0));
						vo.setState(cursor.getString(1));
						editProfile.stateVos.add(vo);
						editProfile.states.add(cursor.getString(1));
					}while(cursor.moveToNext());
					ArrayAdapter stateAdapter = new ArrayAdapter(editProfile.appContext, android.R.layout.simple_spinner_item,editProfile.states);
					stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					editProfile.stateSpinner.setPrompt("Select State");
					editProfile.stateSpinner.setAdapter(stateAdapter);
				}
				editProfile.stateSpinner.setOnItemSelectedListener(editProfile.stateSelectedListener);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		finally
		{
			if(cursor!=null) {
				cursor.close();
			}
			// Closes the helper that queryStates opened, whether or not the query succeeded.
			editProfile.dbHelper.close();
		}
	}

	AdapterView.OnItemSelectedListener stateSelectedListener = new EditProfileStateSelectListener(this);

	/**
	 * Fills every field from the Profile table. If there are several rows, the last row's values
	 * remain. indexOf returns -1 when the stored country is not in the list. With no rows, the
	 * first country is selected.
	 */
	private void loadProfile()
	{
		Cursor cursor = null;
		try {
			cursor = dbHelper.getDataFromDb("Profile");
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					firstNameField.setText(cursor.getString(1));
					lastNameField.setText(cursor.getString(2));
					addressField.setText(cursor.getString(3));
					cityField.setText(cursor.getString(4));
					zipField.setText(cursor.getString(5));
					emailField.setText(cursor.getString(6));
					phoneField.setText(cursor.getString(7));
					notesField.setText(cursor.getString(8));
					countryName = cursor.getString(9);
					stateId = cursor.getString(10);
					// For example, with countries [A, B, C] and a stored value of B, index is 1
					// and the spinner shows B.
					int index = countries.indexOf(countryName);
					countrySpinner.setSelection(index);
				} while(cursor.moveToNext());
			}
			else {
				countrySpinner.setSelection(0);
			}
		}
		catch(Throwable e){
			e.printStackTrace();
		}
		finally
		{
			if(cursor !=null)cursor.close();
			dbHelper.close();
		}
	}

	/**
	 * These static accessors take the activity as a parameter, so the external listener classes
	 * can reach its private fields.
	 */
	public static Context getAppContext(EditProfile editProfile){
		return editProfile.appContext;
	}

	public static CommonUtility getCommonUtility(EditProfile editProfile){
		return editProfile.commonUtility;
	}
	public static EditText getFirstNameField(EditProfile editProfile){
		return editProfile.firstNameField;
	}

	public static EditText getLastNameField(EditProfile editProfile){
		return editProfile.lastNameField;
	}

	public static EditText getAddressField(EditProfile editProfile){
		return editProfile.addressField;
	}

	public static EditText getCityField(EditProfile editProfile){
		return editProfile.cityField;
	}

	public static EditText getZipField(EditProfile editProfile){
		return editProfile.zipField;
	}

	public static EditText getEmailField(EditProfile editProfile){
		return editProfile.emailField;
	}

	public static EditText getPhoneField(EditProfile editProfile){
		return editProfile.phoneField;
	}

	public static EditText getNotesField(EditProfile editProfile){
		return editProfile.notesField;
	}

	public static Spinner getStateSpinner(EditProfile editProfile){
		return editProfile.stateSpinner;
	}

	public static DataBaseHelper getDbHelper(EditProfile editProfile){
		return editProfile.dbHelper;
	}

	public static ArrayList getStates(EditProfile editProfile){
		return editProfile.states;
	}

	public static void setStateId(EditProfile editProfile,String stateId){
		editProfile.stateId=stateId;
	}

	public static String getStateId(EditProfile editProfile){
		return editProfile.stateId;
	}

	public static void setCountryName(EditProfile editProfile,String countryName){
		editProfile.countryName=countryName;
	}

	public static String getCountryName(EditProfile editProfile){
		return editProfile.countryName;
	}

	public static ArrayList getCountries(EditProfile editProfile){
		return editProfile.countries;
	}

	@Override
	protected void onResume()
	{
		// The animation starts on every resume and is stopped in onPause, so it runs only while
		// the screen is in the foreground.
		bubbleAnimation.startBubbleAnimation();
		super.onResume();
	}
	
	@Override
	protected void onPause()
	{
		bubbleAnimation.stopAnimation();
		super.onPause();
	}
	/**
	 * Drops every view and state reference. It closes the helper only if it still exists, then
	 * clears it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		closeButton=null;
		saveButton=null;
		firstNameField=null;
		lastNameField=null;
		addressField=null;
		cityField=null;
		zipField=null;
		emailField=null;
		phoneField=null;
		notesField=null;
		stateSpinner=null;
		countrySpinner=null;
		bubbleLayout=null;
		appContext=null;
		bubbleAnimation=null;
		states=null;
		countries=null;
		countryName=null;
		stateId=null;
		clearEmailButton=null;
		clearPhoneButton=null;
		clearFirstNameButton=null;
		clearLastNameButton=null;
		clearCityButton=null;
		clearAddressButton=null;
		clearZipButton=null;
		commonUtility=null;
		if(dbHelper!=null){
			dbHelper.close();
			dbHelper=null;
		}
	}
}

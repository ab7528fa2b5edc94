/*
 * Runs the free-estimate request form screen. onCreate binds the layout's views, attaches shared
 * listeners and loads the country spinner from the local database. Each onResume refills the
 * fields from a saved Free_estimate row, or else from Profile columns. The room, property-type and
 * service dialogs set the rooms, propertyType and service strings, which submitForm and saveForm
 * read later. submitForm validates the fields, turns them into a JSON array of id/value pairs and
 * hands it to a task when the network is connected. The static accessors give separate listener
 * and task classes access to this activity's private fields.
 */
package com.SyviVia.Screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface.OnMultiChoiceClickListener;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.SyviVia.R;
import com.SyviVia.Database.DataBaseHelper;
import com.SyviVia.Utility.AlertDialogCls;
import com.SyviVia.Utility.BubbleAnimation;
import com.SyviVia.Utility.CommonUtility;
import com.SyviVia.Vo.CountryVo;
import com.SyviVia.Vo.RequestParametersVo;
import com.SyviVia.Vo.StateVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FreeEstimateClickListener;
import unnamed.FreeEstimateCountryListener;
import unnamed.ScrollThread;
import unnamed.FreeEstimateSubmitTask;
import unnamed.FreeEstimateNetworkTask;
import unnamed.StateSpinnerListener;
import unnamed.FreeEstimateSubmitListener;
import unnamed.ServiceInfoClickListener;
import unnamed.MultiChoiceListener;
import unnamed.MultiChoiceConfirmListener;
import unnamed.NoOpClickListener;
import unnamed.PropertyTypeChoiceListener;
import unnamed.ServiceChoiceListener;

public class FreeEstimate extends Activity
{

	/**
	 * These three buttons open the room, property-type and service dialogs through buttonListener,
	 * and they display the current rooms, propertyType and service strings.
	 */
	private Button serviceButton,propertyTypeButton,
	roomsButton;
	/**
	 * These text fields are read by submitForm and saveForm and written by fillForm and onResume.
	 * onDestroy sets them to null, so they must not be touched after the activity is destroyed.
	 */
	private EditText firstName,lastName,address,phone, 
	email,street,unit,city,zipCode,notes,
	extraOne,extraTwo;
	/**
	 * Each clear button, like the menu and picker buttons, shares the single buttonListener, which
	 * receives this activity.
	 */
	private ImageButton clearFirstNameButton,clearLastNameButton,
	clearAddressButton,clearEmailButton,clearPhoneButton,clearStreetButton,
	clearUnitButton,clearCityButton,clearZipButton,clearNotesButton,clearExtraOneButton,
	clearExtraTwoButton;
	/**
	 * The flipper's previous view is the form. onBackPressed steps back to it when flipped is set.
	 */
	private ViewFlipper viewFlipper;
	private WebView webView;
	private Button nextButton,menuButton;
	private Context context;
	private ScrollView scrollView;
	private Spinner countrySpinner,stateSpinner;
	private CommonUtility utility;
	private DataBaseHelper dbHelper;
	private AbsoluteLayout bubbleLayout;
	/**
	 * These ids go into the submitted parameters as decimal strings. They are 0 until
	 * loadCountries or loadStates sets them. For example, a country row whose id column holds "12"
	 * gives countryId 12 and sends "12".
	 */
	private int countryId=0,stateId=0;
	private LinearLayout menuLayout;
	/**
	 * menuVisible tracks whether menuLayout is showing, for toggleMenu. flipped is set only
	 * through setFlipped and cleared only by onBackPressed.
	 */
	private boolean menuVisible,flipped=false;
	private BubbleAnimation bubbleAnimation,loadingAnimation;
	/**
	 * rooms holds the picked room names joined by commas, for example "Kitchen,Office". onCreate
	 * sets it to "Select", fillForm and setRooms overwrite it, and saveForm stores it as given.
	 */
	private String rooms="",propertyType="",
	service="",country="",state="";
	private ProgressDialog progressDialog;
	/**
	 * Filled from string resources in onCreate. fillForm and the dialogs match saved text against
	 * these arrays without regard to case.
	 */
	private String[] roomNames,propertyTypes,serviceNames;
	private TextView  titleText;
	/**
	 * countryNames and countryList are filled row by row in the same loop, so index i in one
	 * matches index i in the other. The spinner position can therefore look up the CountryVo.
	 */
	private ArrayList countryNames=new ArrayList();
	private ArrayList stateNames=new ArrayList();
	/**
	 * stateList and stateNames follow the same index pairing as the country lists. loadStates
	 * clears both before refilling them for each country.
	 */
	private ArrayList countryList=new ArrayList();
	private ArrayList stateList=new ArrayList();
	/**
	 * Holds Integer positions into roomNames, not names. showRoomDialog uses them directly as
	 * indexes into its checked-item array.
	 */
	private ArrayList selectedRooms;
	private AbsoluteLayout popupLayout;
	boolean initialized;

	// Accessors used by the screen's listeners and tasks.
	public static Context getContext(FreeEstimate estimate)
	{
		// Each accessor takes the activity as an argument and reads or writes one private field.
		// The outside listener and task classes work on this screen only through these accessors.
		return estimate.context;
	}

	public static ViewFlipper getViewFlipper(FreeEstimate estimate)
	{
		return estimate.viewFlipper;
	}

	public static WebView getWebView(FreeEstimate estimate)
	{
		return estimate.webView;
	}

	public static ScrollView getScrollView(FreeEstimate estimate)
	{
		return estimate.scrollView;
	}

	public static Button getMenuButton(FreeEstimate estimate)
	{
		return estimate.menuButton;
	}

	public static Button getServiceButton(FreeEstimate estimate)
	{
		return estimate.serviceButton;
	}

	public static Button getPropertyTypeButton(FreeEstimate estimate)
	{
		return estimate.propertyTypeButton;
	}

	public static Button getRoomsButton(FreeEstimate estimate)
	{
		return estimate.roomsButton;
	}

	public static EditText getFirstName(FreeEstimate estimate)
	{
		return estimate.firstName;
	}

	public static EditText getLastName(FreeEstimate estimate)
	{
		return estimate.lastName;
	}

	public static EditText getAddress(FreeEstimate estimate)
	{
		return estimate.address;
	}

	public static EditText getPhone(FreeEstimate estimate)
	{
		return estimate.phone;
	}

	public static EditText getEmail(FreeEstimate estimate)
	{
		return estimate.email;
	}

	public static EditText getStreet(FreeEstimate estimate)
	{
		return estimate.street;
	}

	public static EditText getUnit(FreeEstimate estimate)
	{
		return estimate.unit;
	}

	public static EditText getCity(FreeEstimate estimate)
	{
		return estimate.city;
	}

	public static EditText getZipCode(FreeEstimate estimate)
	{
		return estimate.zipCode;
	}

	public static EditText getNotes(FreeEstimate estimate)
	{
		return estimate.notes;
	}

	public static EditText getExtraOne(FreeEstimate estimate)
	{
		return estimate.extraOne;
	}

	public static EditText getExtraTwo(FreeEstimate estimate)
	{
		return estimate.extraTwo;
	}

	public static ImageButton getClearFirstNameButton(FreeEstimate estimate)
	{
		return estimate.clearFirstNameButton;
	}

	public static ImageButton getClearLastNameButton(FreeEstimate estimate)
	{
		return estimate.clearLastNameButton;
	}

	public static ImageButton getClearAddressButton(FreeEstimate estimate)
	{
		return estimate.clearAddressButton;
	}

	public static ImageButton getClearEmailButton(FreeEstimate estimate)
	{
		return estimate.clearEmailButton;
	}

	public static ImageButton getClearPhoneButton(FreeEstimate estimate)
	{
		return estimate.clearPhoneButton;
	}

	public static ImageButton getClearStreetButton(FreeEstimate estimate)
	{
		return estimate.clearStreetButton;
	}

	public static ImageButton getClearUnitButton(FreeEstimate estimate)
	{
		return estimate.clearUnitButton;
	}

	public static ImageButton getClearCityButton(FreeEstimate estimate)
	{
		return estimate.clearCityButton;
	}

	public static ImageButton getClearZipButton(FreeEstimate estimate)
	{
		return estimate.clearZipButton;
	}

	public static ImageButton getClearExtraOneButton(FreeEstimate estimate)
	{
		return estimate.clearExtraOneButton;
	}

	public static ImageButton getClearExtraTwoButton(FreeEstimate estimate)
	{
		return estimate.clearExtraTwoButton;
	}

	public static ImageButton getClearNotesButton(FreeEstimate estimate)
	{
		return estimate.clearNotesButton;
	}

	public static Spinner getStateSpinner(FreeEstimate estimate)
	{
		return estimate.stateSpinner;
	}

	public static DataBaseHelper getDbHelper(FreeEstimate estimate)
	{
		return estimate.dbHelper;
	}

	public static void setCountryId(FreeEstimate estimate,int countryId)
	{
		estimate.countryId=countryId;
	}

	public static int getCountryId(FreeEstimate estimate)
	{
		return estimate.countryId;
	}

	public static void setStateId(FreeEstimate estimate,int stateId)
	{
		estimate.stateId=stateId;
	}

	public static BubbleAnimation getBubbleAnimation(FreeEstimate estimate)
	{
		return estimate.bubbleAnimation;
	}

	public static void setLoadingAnimation(FreeEstimate estimate,BubbleAnimation loadingAnimation)
	{
		// This must be called before startLoadingAnimation or a flipped back press, because both
		// use loadingAnimation without a null check.
		estimate.loadingAnimation=loadingAnimation;
	}

	public static void startLoadingAnimation(FreeEstimate estimate)
	{
		estimate.startLoadingAnimation();
	}

	public static void setFlipped(FreeEstimate estimate)
	{
		// Only sets the flag to true. Just onBackPressed clears it again after flipping back.
		estimate.flipped=true;
	}

	public static void setRooms(FreeEstimate estimate,String rooms)
	{
		estimate.rooms=rooms;
	}

	public static String getRooms(FreeEstimate estimate)
	{
		return estimate.rooms;
	}

	public static void setPropertyType(FreeEstimate estimate,String propertyType)
	{
		estimate.propertyType=propertyType;
	}

	public static String getPropertyType(FreeEstimate estimate)
	{
		return estimate.propertyType;
	}

	public static void setService(FreeEstimate estimate,String service)
	{
		estimate.service=service;
	}

	public static String getService(FreeEstimate estimate)
	{
		return estimate.service;
	}

	public static void setCountry(FreeEstimate estimate,String country)
	{
		estimate.country=country;
	}

	public static void setState(FreeEstimate estimate,String state)
	{
		estimate.state=state;
	}

	public static String getState(FreeEstimate estimate)
	{
		return estimate.state;
	}

	public static void setProgressDialog(FreeEstimate estimate,ProgressDialog progressDialog)
	{
		estimate.progressDialog=progressDialog;
	}

	public static ProgressDialog getProgressDialog(FreeEstimate estimate)
	{
		return estimate.progressDialog;
	}

	public static String[] getRoomNames(FreeEstimate estimate)
	{
		return estimate.roomNames;
	}

	public static String[] getPropertyTypes(FreeEstimate estimate)
	{
		return estimate.propertyTypes;
	}

	public static String[] getServiceNames(FreeEstimate estimate)
	{
		return estimate.serviceNames;
	}

	public static ArrayList getCountryNames(FreeEstimate estimate)
	{
		return estimate.countryNames;
	}

	public static ArrayList getStateNames(FreeEstimate estimate)
	{
		return estimate.stateNames;
	}

	public static ArrayList getCountryList(FreeEstimate estimate)
	{
		return estimate.countryList;
	}

	public static ArrayList getStateList(FreeEstimate estimate)
	{
		return estimate.stateList;
	}

	public static ArrayList getSelectedRooms(FreeEstimate estimate)
	{
		// Returns the list itself, so any change a caller makes is what showRoomDialog reads next.
		return estimate.selectedRooms;
	}

	public static void setPopupLayout(FreeEstimate estimate,AbsoluteLayout popupLayout)
	{
		estimate.popupLayout=popupLayout;
	}

	public static AbsoluteLayout getPopupLayout(FreeEstimate estimate)
	{
		return estimate.popupLayout;
	}

	public static void toggleMenu(FreeEstimate estimate)
	{
		estimate.toggleMenu();
	}

	public static void showRoomDialog(FreeEstimate estimate)
	{
		estimate.showRoomDialog();
	}

	public static void showPropertyTypeDialog(FreeEstimate estimate)
	{
		estimate.showPropertyTypeDialog();
	}

	public static void showServiceDialog(FreeEstimate estimate)
	{
		estimate.showServiceDialog();
	}

	public static void loadStates(FreeEstimate estimate,int countryId)
	{
		estimate.loadStates(countryId);
	}

	public static void submitForm(FreeEstimate estimate)
	{
		estimate.submitForm();
	}

	public static void saveForm(FreeEstimate estimate)
	{
		estimate.saveForm();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// setContentView must come before any findViewById call below, or every lookup has no
		// layout to search.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.free_estimate);
		context=this;
		initialized=true;
		menuVisible=false;
		// "Select" appears on the rooms button until a saved form or the dialog replaces it. In
		// submitForm it matches no room, so every room flag is sent as No.
		rooms="Select";
		country="";
		state="";
		service="";
		propertyType="";
		// The helper is opened here. After that, each query method opens it again and each load or
		// save closes it in its finally block.
		dbHelper=new DataBaseHelper(context);
		dbHelper.openOrCreateDatabase();
		utility=new CommonUtility(context);
		bubbleLayout=(AbsoluteLayout)findViewById(R.id.bubble_layout_fe);
		bubbleAnimation=new BubbleAnimation(context, bubbleLayout);
		selectedRooms=new ArrayList();
		viewFlipper=(ViewFlipper)findViewById(R.id.view_flipper);
		titleText=(TextView)findViewById(R.id.txtTitle_fe);
		nextButton=(Button)findViewById(R.id.btnNext_fe);
		menuButton=(Button)findViewById(R.id.btnMenu_fe);
		// submitListener, buttonListener and stateSelectListener are field initializers. They are
		// built when the activity is constructed, before onCreate runs, so they already exist
		// here.
		nextButton.setOnClickListener(submitListener);
		roomsButton=(Button)findViewById(R.id.select_rooms);
		propertyTypeButton=(Button)findViewById(R.id.select_property_type);
		serviceButton=(Button)findViewById(R.id.select_service);
		countrySpinner=(Spinner)findViewById(R.id.fe_country);
		stateSpinner=(Spinner)findViewById(R.id.fe_state);
		firstName=(EditText)findViewById(R.id.fe_first_name);
		lastName=(EditText)findViewById(R.id.fe_last_name);
		address=(EditText)findViewById(R.id.fe_address);
		email=(EditText)findViewById(R.id.fe_email);
		phone=(EditText)findViewById(R.id.fe_phone);
		street=(EditText)findViewById(R.id.fe_street);
		unit=(EditText)findViewById(R.id.fe_unit);
		city=(EditText)findViewById(R.id.fe_city);
		zipCode=(EditText)findViewById(R.id.fe_zipcode);
		extraOne=(EditText)findViewById(R.id.fe_extra_1);
		extraTwo=(EditText)findViewById(R.id.fe_extra_2);
		notes=(EditText)findViewById(R.id.fe_notes);
		clearFirstNameButton=(ImageButton)findViewById(R.id.fe_first_name_clear_button);
		clearLastNameButton=(ImageButton)findViewById(R.id.fe_last_name_clear_button);
		clearAddressButton=(ImageButton)findViewById(R.id.fe_address_clear_button);
		clearEmailButton=(ImageButton)findViewById(R.id.fe_email_clear_button);
		clearPhoneButton=(ImageButton)findViewById(R.id.fe_phone_clear_button);
		clearStreetButton=(ImageButton)findViewById(R.id.fe_street_clear_button);
		clearUnitButton=(ImageButton)findViewById(R.id.fe_unit_clear_button);
		clearCityButton=(ImageButton)findViewById(R.id.fe_city_clear_button);
		clearZipButton=(ImageButton)findViewById(R.id.fe_zip_clear_button);
		clearExtraOneButton=(ImageButton)findViewById(R.id.fe_extra_one_clear_button);
		clearExtraTwoButton=(ImageButton)findViewById(R.id.fe_extra_two_clear_button);
		clearNotesButton=(ImageButton)findViewById(R.id.fe_notes_clear_button);
		webView=(WebView)findViewById(R.id.fe_webview);

		titleText.setOnClickListener(new ServiceInfoClickListener(this));
		clearFirstNameButton.setOnClickListener(buttonListener);
		clearLastNameButton.setOnClickListener(buttonListener);
		clearAddressButton.setOnClickListener(buttonListener);
		clearEmailButton.setOnClickListener(buttonListener);
		clearPhoneButton.setOnClickListener(buttonListener);
		clearStreetButton.setOnClickListener(buttonListener);
		clearUnitButton.setOnClickListener(buttonListener);
		clearCityButton.setOnClickListener(buttonListener);
		clearZipButton.setOnClickListener(buttonListener);
		clearExtraOneButton.setOnClickListener(buttonListener);
		clearExtraTwoButton.setOnClickListener(buttonListener);
		clearNotesButton.setOnClickListener(buttonListener);
		scrollView=(ScrollView)findViewById(R.id.scroll_view_fe);
		menuLayout=(LinearLayout)findViewById(R.id.menu_layout_fe);
		menuButton.setOnClickListener(buttonListener);
		roomsButton.setOnClickListener(buttonListener);
		serviceButton.setOnClickListener(buttonListener);
		propertyTypeButton.setOnClickListener(buttonListener);
		// The picker buttons start with the empty service and property type and with "Select" for
		// rooms.
		serviceButton.setText(service);
		propertyTypeButton.setText(propertyType);
		roomsButton.setText(rooms);
		// The arrays are loaded before onResume can call fillForm, which needs roomNames to turn
		// saved room names back into positions.
		roomNames=getResources().getStringArray(R.array.select_rooms);
		propertyTypes=getResources().getStringArray(R.array.select_property_type);
		serviceNames=getResources().getStringArray(R.array.select_service);
		// Country loading runs last, after countrySpinner is bound, because it sets the spinner's
		// adapter and listener.
		loadCountries();
	}
	
	public ArrayList getStateNames()
	{

		return	stateNames;
	}
    public void showRoomDialog()
    {
        // Reads the same room resource as roomNames, so the positions stored in selectedRooms
        // index this array too.
        final String[] roomItems=getResources().getStringArray(R.array.select_rooms);
        // Every stored position must be below roomItems.length, because it indexes this array. For
        // example, selectedRooms [0, 2] pre-checks items 0 and 2.
        boolean[] selectedItems=new boolean[roomItems.length];
        final ArrayList checkedRooms=new ArrayList();
        // selectedRooms is copied into a fresh checkedRooms list, and the dialog listeners get the
        // copy rather than the stored list.
        for(int i=0;i<selectedRooms.size();i++)
        {
        	checkedRooms.add((Integer)selectedRooms.get(i));
        	selectedItems[(Integer)selectedRooms.get(i)]=true;
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        // The checkbox listener and the Ok listener share the same checkedRooms list, so both see
        // the same picks.
        OnMultiChoiceClickListener listener=new MultiChoiceListener(this,checkedRooms);
        builder.setMultiChoiceItems(roomItems,selectedItems,listener);
        builder.setTitle(getResources().getString(R.string.select_two_more_rooms));
        // Cancel uses a separate listener that is given no room list.
        builder.setPositiveButton("Ok",new MultiChoiceConfirmListener(this,checkedRooms));
        builder.setNegativeButton("Cancel",new NoOpClickListener(this));
        builder.show();
    }
	
    public void showPropertyTypeDialog()
    {

        // The dialog opens with item 0 checked when propertyType is empty or matches nothing.
        int index=0;
        if(!propertyType.equalsIgnoreCase(""))
        {
	        for(int i=0;i<propertyTypes.length;i++)
	        {
	        	// The loop keeps going after a match, so if two entries match, the last one wins.
	        	// Case is ignored, so a saved "condo" selects "Condo".
	        	if(propertyType.equalsIgnoreCase(propertyTypes[i]))
	        		index=i;
	        }
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        // The chosen item is handled by PropertyTypeChoiceListener, which receives this activity.
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.select_property_type), index,new PropertyTypeChoiceListener(this));
        builder.setTitle("Select");
        builder.show();
    }

	@Override
	public void onBackPressed() 
	{
		// When the result view is showing, Back returns to the form instead of closing the screen.
		if(flipped)
		{
			// loadingAnimation must already be set through setLoadingAnimation, because this line
			// calls it without a null check.
			loadingAnimation.stopAnimation();
			viewFlipper.showPrevious();
			bubbleAnimation.startBubbleAnimation();
			flipped=false;
		}
		else
			finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The web view steps back through its history, and then the event goes no further.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) 
		{
			//go back in the web view's history when there is a previous page
			this.webView.goBack();
			return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
	
    public void showServiceDialog()
	{
        // Follows the same lookup as showPropertyTypeDialog: case is ignored, the last match wins,
        // and the dialog defaults to item 0.
        int index=0;
        if(!service.equalsIgnoreCase(""))
        {
	        for(int i=0;i<serviceNames.length;i++)
	        {
	        	if(service.equalsIgnoreCase(serviceNames[i]))
	        		index=i;
	        }
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.select_service), index,new ServiceChoiceListener(this));
        builder.setTitle("Select Service");
        builder.show();		
	}
	
	private void loadCountries()
	{
		Cursor c=null;
		try
		{
			// queryCountries returns null if the helper could not be opened. In that case the
			// spinner gets no adapter and country stays empty.
			c=this.queryCountries();
			if(c!=null)
			{
				countryNames=new ArrayList();
				// Reading begins at the first row. Column 0 is the country id and column 1 is the
				// country name.
				c.moveToFirst();
				do
				{
					CountryVo countryVo=new CountryVo();
					countryVo.setCountry(c.getString(1));
					countryVo.setCountryId(c.getString(0));
					countryList.add(countryVo);
					countryNames.add(c.getString(1));
				}
				while(c.moveToNext());
				// The adapter wraps countryNames, so the spinner position equals the index into
				// countryList.
				ArrayAdapter adapter=new ArrayAdapter(context,android.R.layout.simple_spinner_item,countryNames);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				countrySpinner.setPrompt("Select Country");
				countrySpinner.setAdapter(adapter);
				// The first row becomes the default country, so submitForm's empty-country check
				// passes even if the user never touches the spinner.
				country=(String)countryNames.get(0);
				// The id text is parsed as a number. A non-numeric id throws here, and the catch
				// below absorbs it, leaving countryId unchanged.
				countryId=Integer.valueOf(((CountryVo)countryList.get(0)).getCountryId());
				// The listener is attached only after country and countryId hold the first row's
				// values, so both are set before any selection event arrives.
				countrySpinner.setOnItemSelectedListener(new FreeEstimateCountryListener(this));
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		finally
		{
			if(c!=null)
				c.close();
			// The helper is closed even after a failure. The next query calls openToWrite again.
			dbHelper.close();
		}
	}
	
	public void loadStates(int id)
	{
		Cursor c=null;
		try
		{
			
			// The ids come from the chosen country, for example as passed in by the country
			// spinner's listener through the static loadStates.
			c=queryStates(id);
			if(c!=null)
			{
				// The old country's states are cleared first, so the lists never mix states from
				// two countries.
				stateList.clear();
				stateNames.clear();
				// An empty result skips the adapter step, so the spinner keeps its previous
				// adapter and listener.
				if(c.moveToFirst())
				{
					do
					{
						StateVo stateVo=new StateVo();
						stateVo.setStateId(c.getString(0));
						stateVo.setState(c.getString(1));
						stateList.add(stateVo);
						stateNames.add(c.getString(1));
					}
					while(c.moveToNext());
					ArrayAdapter adapter=new ArrayAdapter(context,android.R.layout.simple_spinner_item,stateNames);
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					stateSpinner.setPrompt("Select State");
					stateSpinner.setAdapter(adapter);
				}
				// A country with no states leaves no state id to send.
				stateId=stateList.isEmpty()?0:Integer.valueOf(((StateVo)stateList.get(0)).getStateId());
				// The state listener is set again on every load, after stateId already holds the
				// first state's id.
				stateSpinner.setOnItemSelectedListener(stateSelectListener);
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		finally
		{
			if(c!=null)
				c.close();
			// The helper is closed here as in loadCountries, which keeps every open paired with a
			// close.
			dbHelper.close();
		}
	}

	private Cursor queryCountries()
	{
		Cursor cursor=null;
		try
		{
			// The query runs only when openToWrite reports success. Otherwise the method returns
			// null.
			if(dbHelper.openToWrite())
			{
				cursor=dbHelper.getData("country");
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		// Returns null on failure. Callers check for null before reading.
		return cursor;
	}

	private Cursor queryStates(int cnId)
	{
		Cursor cursor=null;
		try
		{
			// Unlike queryCountries, this ignores openToWrite's result and queries anyway.
			dbHelper.openToWrite();
			// The id is inserted as text into the where clause. For example, cnId 5 gives "where
			// cn_id='5'".
			String condition="where cn_id='"+cnId+"'";
			cursor=dbHelper.getData("States"," * ",condition);	
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		return cursor;
	}

    public void toggleMenu()
    {
    	// Showing the menu also starts a ScrollThread with the display height in pixels. Hiding
    	// the menu starts nothing.
    	if(!menuVisible)
    	{
    		menuLayout.setVisibility(View.VISIBLE);
    		int height=getWindowManager().getDefaultDisplay().getHeight();
    		new ScrollThread(this,height).start();
    		menuVisible=true;
    	}
    	else
    	{
    		// GONE removes the menu from the layout instead of just hiding it, so it takes no
    		// space.
    		menuLayout.setVisibility(View.GONE);
    		menuVisible=false;
    		
    	}
    }
    
    private void fillForm(Cursor cursor)
    {
    	try
    	{
	    	// A null or empty cursor leaves every field as onCreate set it, but the finally block
	    	// still closes the helper.
	    	if(cursor!=null)
	    	{
	    		// The saved layout skips column 0. Columns 1 to 17 hold the fields in the order
	    		// read below.
	    		if(cursor.getCount()>0)
	    		{
	    			cursor.moveToFirst();
		    		// Each row overwrites the fields of the one before, so with several rows the
		    		// last row read wins.
		    		do
		    		{
		    			firstName.setText(cursor.getString(1));
		    			lastName.setText(cursor.getString(2));
		    			phone.setText(cursor.getString(3));
		    			email.setText(cursor.getString(4));
		    			address.setText(cursor.getString(5));
		    			street.setText(cursor.getString(6));
		    			unit.setText(cursor.getString(7));
		    			city.setText(cursor.getString(8));
		    			// The raw saved string becomes rooms and the button text as it is. It is
		    			// then split to rebuild selectedRooms.
		    			rooms=cursor.getString(9);
		    			roomsButton.setText(rooms);
		    		    // The split uses bare commas. "Kitchen,Office" gives two names, but
		    		    // "Kitchen, Office" gives " Office", which matches no entry.
		    		    final String[] selectedRooms=rooms.split(",");
		    		    this.selectedRooms.clear();
		    			for(int i=0;i<selectedRooms.length;i++)
		    			{
		    				for(int j=0;j<roomNames.length;j++)
		    				{
		    					// Case is ignored here. The position j, not the name, is added, so
		    					// the room dialog can check that item.
		    					if(selectedRooms[i].equalsIgnoreCase(roomNames[j]))
		    					{
		    						this.selectedRooms.add(j);
		    					}
		    				}
		    			}
		    			// After the rooms, columns 10 to 17 hold zip, the two extra fields,
		    			// property type, service, notes, country and state.
		    			zipCode.setText(cursor.getString(10));
		    			extraOne.setText(cursor.getString(11));
		    			extraTwo.setText(cursor.getString(12));
		    			propertyType=cursor.getString(13);
		    			propertyTypeButton.setText(propertyType);
		    			service=cursor.getString(14);
		    			serviceButton.setText(service);
		    			notes.setText(cursor.getString(15));
		    			country=cursor.getString(16);
		    			state=cursor.getString(17);
		    			// The spinner is moved to the saved country's position in countryNames.
		    			// The saved state is only stored in the state field.
		    			int index=countryNames.indexOf(country);
		    			countrySpinner.setSelection(index);
		    		}
		    		while(cursor.moveToNext());
	    		}
	    	}
		}
		catch(Throwable t)
    	{
    		t.printStackTrace();
    	}
    	finally
    	{
    		if(cursor!=null)
    			cursor.close();
    		// The cursor and the helper are both closed here, even when filling fails partway.
    		dbHelper.close();
    	}
    	
    }
    
    public void submitForm()
    {
		// Each check stops the chain at the first failing field. It focuses that field and shows
		// one alert. A true result fails for the name, address and phone checks; for email, a
		// false result fails.
		if(utility.checkName(firstName.getText().toString()))
		{
			firstName.requestFocus();
			new AlertDialogCls(context, getString(R.string.name_title), getResources().getString(R.string.empty_feild_message)).show();
		}
		else
		if(utility.checkName(lastName.getText().toString()))
		{
			lastName.requestFocus();
			new AlertDialogCls(context, getString(R.string.name_title), getResources().getString(R.string.empty_feild_message)).show();
		}
		else
		if(utility.checkAddress(address.getText().toString()))
		{
			address.requestFocus();
			new AlertDialogCls(context, getString(R.string.address_title), getResources().getString(R.string.empty_feild_message)).show();
		}
		else
		if(utility.checkNumerical(phone.getText().toString()))
		{
			phone.requestFocus();
			new AlertDialogCls(context, getString(R.string.name_title), getResources().getString(R.string.empty_feild_message)).show();
		}
		else
		if(!utility.checkEmail(email.getText().toString()))
		{
			email.requestFocus();
			new AlertDialogCls(context, getString(R.string.name_title), getResources().getString(R.string.empty_feild_message)).show();
		}
		else
		{
			// Country and state are checked only after every text field passes. Each shows its own
			// titled alert.
			if(country==null||country.equalsIgnoreCase(""))
			{
				new AlertDialogCls(context, getString(R.string.select_country_title), getResources().getString(R.string.empty_feild_message)).show();
			}
			else
			if(state==null||state.equalsIgnoreCase(""))
			{
				new AlertDialogCls(context, getString(R.string.select_state_title), getResources().getString(R.string.empty_feild_message)).show();
			}
			else
			{	
				// Each RequestParametersVo pairs a fixed key with a value. The keys are sent as
				// they are written here.
				final ArrayList requestParametersVos=new ArrayList();
				requestParametersVos.add(new RequestParametersVo("D491", firstName.getText().toString()));
				requestParametersVos.add(new RequestParametersVo("D492",lastName.getText().toString()));
				requestParametersVos.add(new RequestParametersVo("D622",email.getText().toString()));
				requestParametersVos.add(new RequestParametersVo("D494", phone.getText().toString()));
				// Several keys always carry the fixed text "Mobile App - Not Provided" rather than
				// any user input.
				requestParametersVos.add(new RequestParametersVo("D495", "Mobile App - Not Provided"));
				requestParametersVos.add(new RequestParametersVo("D498", address.getText().toString()));
				requestParametersVos.add(new RequestParametersVo("D497", "Mobile App - Not Provided"));
				requestParametersVos.add(new RequestParametersVo("D499", Integer.toString(stateId)));
				requestParametersVos.add(new RequestParametersVo("D500", Integer.toString(countryId)));
				requestParametersVos.add(new RequestParametersVo("D501", "Mobile App - Not Provided"));
				requestParametersVos.add(new RequestParametersVo("D1",street.getText().toString()));
				requestParametersVos.add(new RequestParametersVo("D2", unit.getText().toString()));
				requestParametersVos.add(new RequestParametersVo("D3", city.getText().toString()));
				requestParametersVos.add(new RequestParametersVo("D11", zipCode.getText().toString()));
				requestParametersVos.add(new RequestParametersVo("D12", extraOne.getText().toString()));
				requestParametersVos.add(new RequestParametersVo("D13", extraTwo.getText().toString()));
				// Property type and service are left out entirely when empty, not sent as empty
				// strings.
				if(propertyType!=null&&!propertyType.equalsIgnoreCase(""))
					requestParametersVos.add(new RequestParametersVo("D14", propertyType));
				if(service!=null&&!service.equals(""))
					requestParametersVos.add(new RequestParametersVo("D16", service));
				requestParametersVos.add(new RequestParametersVo("D85",notes.getText().toString()));
				// Each room flag is Yes when that room is one of the comma separated rooms picked.
				java.util.List<String> pickedRooms = java.util.Arrays.asList(rooms.split(","));
				// Matching uses List.contains, which is exact and case-sensitive, unlike fillForm.
				// For example, rooms "Kitchen,Office" sends D4 and D5 as Yes and the other six as
				// No.
				if(pickedRooms.contains("Kitchen"))
					requestParametersVos.add(new RequestParametersVo("D4","Yes"));
				else
					requestParametersVos.add(new RequestParametersVo("D4","No"));
				if(pickedRooms.contains("Dining room"))
					requestParametersVos.add(new RequestParametersVo("D7","Yes"));
				else
					requestParametersVos.add(new RequestParametersVo("D7","No"));
				if(pickedRooms.contains("Family room"))
					requestParametersVos.add(new RequestParametersVo("D87","Yes"));
				else
					requestParametersVos.add(new RequestParametersVo("D87","No"));
				if(pickedRooms.contains("Foyer"))
					requestParametersVos.add(new RequestParametersVo("D9","Yes"));
				else
					requestParametersVos.add(new RequestParametersVo("D9","No"));
				if(pickedRooms.contains("Laundry Room"))
					requestParametersVos.add(new RequestParametersVo("D88","Yes"));
				else
					requestParametersVos.add(new RequestParametersVo("D88","No"));
				if(pickedRooms.contains("Living room"))
					requestParametersVos.add(new RequestParametersVo("D6","Yes"));
				else
					requestParametersVos.add(new RequestParametersVo("D6","No"));
				if(pickedRooms.contains("Office"))
					requestParametersVos.add(new RequestParametersVo("D5","Yes"));
				else
					requestParametersVos.add(new RequestParametersVo("D5","No"));
				if(pickedRooms.contains("Other"))
					requestParametersVos.add(new RequestParametersVo("D10","Yes"));
				else
					requestParametersVos.add(new RequestParametersVo("D10","No"));
				
				// Each parameter becomes an object {"value": ..., "id": ...}. The objects keep the
				// order in which they were added.
				JSONArray jsonArray = new JSONArray();
				for (Object tmp : requestParametersVos) 
				{
				    RequestParametersVo jparameters = (RequestParametersVo) tmp;
				    JSONObject jobj = new JSONObject();
				    try 
				    {
						jobj.put("value", jparameters.getParamValue());
					    jobj.put("id", jparameters.getParamKey());
					    jsonArray.put(jobj);
				    } 
				    catch (JSONException e) 
				    {
						// A failed put skips only that parameter. The other parameters still go
						// into the array.
						e.printStackTrace();
					}
				}					
				// The network test decides between the submit task and the network task. Nothing
				// is sent while offline.
				if(CommonUtility.IsNetConnected(context))
				{
					// The task gets both the form and fields pairs and the text "form=F1&fields="
					// as separate execute arguments.
					ArrayList params=new ArrayList();
					params.add(new RequestParametersVo("form","F1"));
					params.add(new RequestParametersVo("fields",jsonArray));
					(new FreeEstimateSubmitTask(this, context)).execute(params,"form=F1&fields=");					
				}
				else
				{
					(new FreeEstimateNetworkTask(this)).execute((Void[]) null);
				}
			}
		}
    }
    
    public void saveForm()
    {   	
    	try
    	{
    		 // Every field is read into a local first, so the values are gathered before any
    		 // database call.
    		 String _firstName=firstName.getText().toString();
    		 String _lastName=lastName.getText().toString();
    		 String _address=address.getText().toString();
    		 String _email=email.getText().toString();
    		 String _phone=phone.getText().toString();
    		 String _street=street.getText().toString();
    		 String _unit=unit.getText().toString();
    		 String _city=city.getText().toString();
    		 String _zipCode=zipCode.getText().toString();
    		 String _extraOne=extraOne.getText().toString();
    		 String _extraTwo=extraTwo.getText().toString();
    		 String _notes=notes.getText().toString();
    		 // The result of openToWrite is not checked. A failure surfaces as an exception, which
    		 // the catch prints.
    		 dbHelper.openToWrite();
    		 // deleteAllData runs before the insert, in that order, so the new row is written
    		 // after the clear.
    		 dbHelper.deleteAllData("Free_estimate");
    		 dbHelper.insertFreeEstimateData(_firstName, 
    				 						 _lastName, 
    				 						 _email, 
    				 						 _phone, 
    				 						 _address, 
    				 						 _street, 
    				 						 _unit, 
    				 						 _city,
    				 						 rooms, 
    				 						 _zipCode, 
    				 						 _extraOne, 
    				 						 _extraTwo, 
    				 						 propertyType, 
    				 						 service, 
    				 						 _notes, 
    				 						 country, 
    				 						 state);
		}
    	catch (Throwable e) 
    	{
			e.printStackTrace();
		}
    	finally
    	{
    		// The helper is closed after both success and failure.
    		dbHelper.close();
    	}
    }
    
	@Override
	protected void onStop()
	{
		// The helper is closed on every stop, and onResume queries again when the screen returns.
		dbHelper.close();
	    super.onStop();
	}
	
	@Override
	protected void onResume() 
	{
		String columns;
		Cursor cursor=null;
		// The bubble animation starts on each resume and stops in onPause, so the two stay paired.
		bubbleAnimation.startBubbleAnimation();
		try 
		{
			// A saved form takes priority. The Profile table is read only when this query gives no
			// rows.
			cursor=dbHelper.getDataFromDb("Free_estimate", "*");
			// A null cursor and an empty one take the same path to the Profile fallback.
			if(cursor==null || cursor.getCount()<=0)
			{
				// The first helper session and its cursor are closed before the Profile query
				// opens a new one.
				dbHelper.close();
				if(cursor!=null)
					cursor.close();
				// This builds the column list
				// "pf_fname,pf_lname,pf_email,pf_phno,pf_zipCode,pf_country,pf_state". The reads
				// below use these positions 0 to 6.
				columns="pf_fname"+","+"pf_lname"+","+"pf_email"+","+"pf_phno"+","+"pf_zipCode"+","+
						"pf_country"+","+"pf_state";
				cursor=dbHelper.getDataFromDb("Profile", columns);
				try
				{
					if(cursor!=null&&cursor.getCount()>0)
					{
						if(cursor.moveToFirst())
						{
							firstName.setText(cursor.getString(0));
							lastName.setText(cursor.getString(1));
							email.setText(cursor.getString(2));
							phone.setText(cursor.getString(3));
							address.setText(cursor.getString(4));
							// State is taken from position 6, and the country name at position 5
							// is looked up in countryNames.
							state=cursor.getString(6);
							// This relies on loadCountries having filled countryNames in onCreate,
							// which always runs before the first onResume.
							int index=countryNames.indexOf(cursor.getString(5));
							countrySpinner.setSelection(index);
						}
					}
				}
				catch(Throwable t)
				{
					t.printStackTrace();
				}
				finally
				{
					if(dbHelper!=null)
						dbHelper.close();
					if(cursor!=null)
					{
						// The cursor is deactivated and then closed. The helper was already closed
						// just above.
						cursor.deactivate();
						cursor.close();
					}
				}
			}
			else
			{
				// fillForm closes both this cursor and the helper itself, so nothing is closed
				// here.
				fillForm(cursor);
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		// super.onResume runs last, after the fields have been refilled from storage. Any text
		// typed before the pause is overwritten when a stored row exists.
		super.onResume();
	}
	
    public void startLoadingAnimation()
    {
    	// Uses the animation stored by setLoadingAnimation, which must have been set before this
    	// is called.
    	loadingAnimation.startBubbleAnimation();
    }

	@Override
	protected void onPause() 
	{
		// Stops the animation started in onResume, so it does not keep running while the screen is
		// paused.
		bubbleAnimation.stopAnimation();
		super.onPause();
	}

	@Override
	protected void onDestroy() 
	{
		// Views, strings and lists are set to null after super.onDestroy. Static accessors called
		// later will return null for these fields.
		super.onDestroy();
		nextButton=null;
		menuButton=null;
		firstName=null;
		lastName=null;
		address=null;
		email=null;
		phone=null;
		street=null;
		unit=null;
		city=null;
		zipCode=null;
		clearStreetButton=null;
		clearUnitButton=null;
		clearCityButton=null;
		clearZipButton=null;
		clearExtraOneButton=null;
		clearExtraTwoButton=null;
		clearNotesButton=null;
		titleText=null;
		extraOne=null;
		extraTwo=null;
		notes=null;
		bubbleLayout=null;
		context=null;
		propertyTypeButton=null;
		countrySpinner=null;
		stateSpinner=null;
		menuLayout=null;
		utility=null;
		rooms=null;
		propertyType=null;
		service=null;
		country=null;
		state=null;
		selectedRooms=null;
		stateList=null;
		countryNames=null;
		clearFirstNameButton=null;
		clearLastNameButton=null;
		clearAddressButton=null;
		clearEmailButton=null;
		clearPhoneButton=null;
		progressDialog=null;
		stateNames=null;
        // The animation is stopped before the reference is dropped, so it is not left running
        // without an owner.
        if(bubbleAnimation!=null)
        {
        	bubbleAnimation.stopAnimation();
        	bubbleAnimation=null;
        }
        // The database helper is closed one last time before its reference is cleared.
        if(dbHelper!=null)
        {
        	dbHelper.close();
        	dbHelper=null;
        }
	}
	
	
    /**
     * This one listener serves every clear button, the menu button and the three picker buttons.
     * It receives this activity to tell them apart and act on them.
     */
    View.OnClickListener buttonListener=new FreeEstimateClickListener(this);
    
    /**
     * This is attached to the state spinner at the end of each loadStates call.
     */
    AdapterView.OnItemSelectedListener stateSelectListener=new StateSpinnerListener(this);
    
    /**
     * This is attached only to the next button in onCreate.
     */
    View.OnClickListener submitListener=new FreeEstimateSubmitListener(this);

}

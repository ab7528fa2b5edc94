/*
 * Lets the user ask for a new date for an existing appointment. The form has name, last name,
 * email and zip fields, plus two date-and-time fields, and it is submitted as one form. A
 * ViewFlipper holds the form at child 0, a date and arrival-window picker page as the next child,
 * and a cancellation-policy page at child 2. The flags cancelInfoShown, inDateTimePicker,
 * currentDateFlow and rescheduleDateFlow record which page and which field are active, and
 * onBackPressed reads them to return to the form and copy the picked date and time into that
 * field. Values are restored from the Reschedule table, or from the profile row when that table is
 * empty.
 */
package com.SyviVia.Screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.SyviVia.R;
import com.SyviVia.Constants.AppConstants;
import com.SyviVia.Database.DataBaseHelper;
import com.SyviVia.Utility.AlertDialogCls;
import com.SyviVia.Utility.BubbleAnimation;
import com.SyviVia.Utility.CommonUtility;
import com.SyviVia.Vo.RequestParametersVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClearTextClickListener;
import unnamed.EditProfileClickListener;
import unnamed.RescheduleNetworkTask;
import unnamed.RescheduleDateListener;
import unnamed.RescheduleSecondDateListener;
import unnamed.TimeSlotCheckListener;
import unnamed.OtherTimeSlotCheckListener;
import unnamed.TimeSlotConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.RescheduleSubmitTask;
import unnamed.ProfileDialogOkListener;

/**
 * Reschedule request screen. Its views are built in the first onResume, not onCreate, and every
 * resume re-reads the saved details from the database.
 */
public class RescheduleView extends Activity{

	private EditText nameInput;
	private EditText lastNameInput;
	private EditText zipInput;
	private EditText emailInput;
	private ImageButton nameEditButton;
	private ImageButton lastNameEditButton;
	private ImageButton emailEditButton;
	private ImageButton zipEditButton;
	private Button submitButton;
	private TextView cancelPolicyText;
	private TextView cancelLink;
	private TextView currentAppointmentText;
	private TextView rescheduleDateText;
	private LinearLayout currentDateLayout;
	private LinearLayout rescheduleDateLayout;
	private AbsoluteLayout mainBubbleLayout;
	private AbsoluteLayout cancelBubbleLayout;	
	private AbsoluteLayout currentDateBubbleLayout;
	private AbsoluteLayout rescheduleBubbleLayout;
	private BubbleAnimation mainAnimation;
	private BubbleAnimation cancelAnimation;
	private BubbleAnimation currentDateAnimation;
	private BubbleAnimation rescheduleAnimation;
	private ViewFlipper viewFlipper;
	private DataBaseHelper dbHelper;
	private Context context;
	/**
	 * Set on the first onResume; it guards the one-time view setup so later resumes skip it.
	 */
	private boolean loaded;
	/**
	 * Date part shown in the date fields and on the picker label: full month name, two-digit day,
	 * a comma and a four-digit year. getformattedDateTime parses that part back with the same
	 * pattern.
	 */
	private SimpleDateFormat longDateFormat = new SimpleDateFormat("MMMM dd, yyyy");
	boolean pickingCurrentAppointmentDate = true;

	/**
	 * Decides which date dialog a tap on the picker's date label opens: true for the reschedule
	 * dialog, false for the current-appointment one.
	 */
	boolean pickingRescheduleDate = false;
	private CommonUtility utility = new CommonUtility(this); // new instance of common functionalities and code is created
	private String profileId;
	/**
	 * Both start empty, so the first onResume puts the placeholder text into both date fields.
	 */
	private String savedCurrentDate = "";
	private String savedRescheduleDate = "";
	private boolean cancelInfoShown = false;
	private TextView headerText;
	/**
	 * inDateTimePicker is true while the picker page is showing. currentDateFlow and
	 * rescheduleDateFlow say which field the pick belongs to, and rescheduleDateFlow also moves
	 * the date dialog's starting day forward.
	 */
	private boolean inDateTimePicker = false;
	private boolean currentDateFlow = false;
	/**
	 * Set when the earliest selectable reschedule day is a Friday, since Date.getDay numbers
	 * Sunday as 0 and Friday as 5.
	 */
	private boolean isFriday = false;
	private boolean rescheduleDateFlow = false;
	View.OnClickListener clickListener = new ClearTextClickListener(this);
	private String formattedDate;
	/**
	 * Two-digit month/day/year pattern used for the date part of both submitted dates.
	 */
	private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd/yy");
	/**
	 * Picker page labels. They are public static, so they can be reached without an instance, and
	 * they are looked up again each time a picker page opens.
	 */
	public static TextView m_rssbndttvTime;
	public static TextView m_rssbndttvDate;
	private Date currentAppointmentDate;
	private String selectedTimeText;
	private Date selectableDate;
	private Date twoDaysAfterDate;
	private String rescheduleDisplayText;
	private CheckBox firstWindowCheckBox;
	private CheckBox secondWindowCheckBox;
	/**
	 * Listeners handed to the two date dialogs built in onCreateDialog; each one gets this
	 * activity.
	 */
	private DatePickerDialog.OnDateSetListener currentDateListener = new RescheduleDateListener(this);
	private DatePickerDialog.OnDateSetListener rescheduleDateListener = new RescheduleSecondDateListener(this);
	
	

	/**
	 * Only calls super. The layout is inflated in onResume, and the loaded flag makes that happen
	 * once.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}


	/**
	 * Fills the form from the saved Reschedule row, reading columns by position in select-list
	 * order: name, last name, email, zip, current date, then reschedule date. With no saved row it
	 * closes the helper and reads the profile row instead, taking name, last name, zip and email
	 * from columns 1, 2, 5 and 6 and leaving the date fields alone. Each path closes the cursor
	 * and the helper. Any failure is printed rather than thrown, which leaves the fields
	 * unchanged.
	 */
	private void loadSavedDetails(){
		Cursor cursor = null;
		try{

			// The column order built here fixes the getString indexes below; change one and the
			// other must change too.
			String selectQuery = "rs_name" + ",";
			selectQuery += "rs_lname" + "," + "rs_email" + "," + "rs_zipcode" + "," + "rs_last_schedule_date" + "," + "rs_reschedule_date" + "," + "rs_reschedule_time";

			cursor = dbHelper.getDataFromDb("Reschedule", selectQuery);
			if(cursor != null && cursor.getCount()>0){


				try {

					if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst())
					{
						nameInput.setText(cursor.getString(0));
						lastNameInput.setText(cursor.getString(1));
						emailInput.setText(cursor.getString(2));
						zipInput.setText(cursor.getString(3));
						currentAppointmentText.setText(cursor.getString(4));
						rescheduleDateText.setText(cursor.getString(5));
					}
				}
				catch(Throwable e){
					e.printStackTrace();
				} finally {
					if(cursor != null){
						cursor.close();
					}
					dbHelper.close();
				}
			}
			else
			{
				dbHelper.close();

				cursor = dbHelper.getProfileData();

				try {
					if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst())
					{
						nameInput.setText(cursor.getString(1));
						lastNameInput.setText(cursor.getString(2));
						emailInput.setText(cursor.getString(6));
						zipInput.setText(cursor.getString(5));
					}
				}
				catch(Throwable e){
					e.printStackTrace();
				} finally {
					if(cursor != null){
						cursor.close();
					}
					dbHelper.close();
				}
			}

		}catch(Throwable e){
			e.printStackTrace();
		}
	}

	/**
	 * One click handler for the screen's views, chosen by identity with equals. Each branch opens
	 * a dialog, flips the ViewFlipper to another page, or validates and submits the form.
	 */
	public void onClick(View view){

		if (view.equals(rescheduleDateText)){ // opens the date picker for the reschedule date

			pickingCurrentAppointmentDate = false;
			showDialog(AppConstants.DATE_DIALOG_RESCHEDULE_ID);
		}	
		else if(view.equals(currentAppointmentText)){

			pickingCurrentAppointmentDate = true;
			showDialog(AppConstants.DATE_DIALOG_ID);
		}
		else if (view.equals(cancelLink)){

			// With this flag set, the next back press returns to the form instead of closing the
			// screen.
			cancelInfoShown = true;
			mainAnimation.stopAnimation();
			viewFlipper.setDisplayedChild(2);
			// The cancel layout is looked up and a new animation is created each time this page
			// opens. The main animation is stopped first.
			cancelBubbleLayout = (AbsoluteLayout)findViewById(R.id.cancelLayout);
			cancelAnimation = new BubbleAnimation(context,cancelBubbleLayout);
			cancelAnimation.startBubbleAnimation();
			cancelPolicyText.setText("If it is necessary to cancel/skip any scheduled cleaning day, please notify BrightNest 2 business days before the scheduled day. That will allow us to reassign the service provider or team to another appointment. If BrightNest receives less than 2 business days' notice, or cannot access your home, it will be necessary for us to charge the full price of your cleaning.");
		}
		else if (view.equals(submitButton)){ // Validate the inputs and the selected dates, otherwise show an alert

			// Checks run in this order and stop at the first failure, focusing that field and
			// showing an alert. A true result from checkName or checkAddress, or a false one from
			// checkEmail, marks a field invalid.
			if(utility.checkName(nameInput.getText().toString())){
				nameInput.requestFocus();
				new AlertDialogCls(context,getString(R.string.reschedule),getResources().getString(R.string.validation_message_nameInput)).show();

			}else if(utility.checkName(lastNameInput.getText().toString())){
				lastNameInput.requestFocus();
				new AlertDialogCls(context,getString(R.string.reschedule),getResources().getString(R.string.validation_message_nameInput)).show();

			}else if(!utility.checkEmail(emailInput.getText().toString())){
				emailInput.requestFocus();
				new AlertDialogCls(context,getString(R.string.reschedule),getResources().getString(R.string.validation_message_nameInput)).show();

			}
			else if(utility.checkAddress(zipInput.getText().toString())){
				zipInput.requestFocus();
				new AlertDialogCls(context,getString(R.string.rescheduleAddres),getResources().getString(R.string.validation_message_nameInput)).show();

			}	
			else if(currentAppointmentText.getText().toString().equalsIgnoreCase(getString(R.string.currentDate_instruction)) || currentAppointmentText.getText().toString() == null ){
				new AlertDialogCls(context,getResources().getString(R.string.reschedule),getResources().getString(R.string.validation_message_nameInput)).show();
				
			}
			else if(rescheduleDateText.getText().toString().equalsIgnoreCase(getString(R.string.rescheduleDateTextString)) || rescheduleDateText.getText().toString() == null ){
				new AlertDialogCls(context,getResources().getString(R.string.reschedule),getResources().getString(R.string.validation_message_nameInput)).show();
				
			}

			else{

				// Each form value is paired with the field id the form expects. Both date fields
				// pass through getformattedDateTime, so a text it cannot split and parse gives
				// null, and JSONObject.put with a null value leaves that object without a value
				// key.
				ArrayList<RequestParametersVo> lstParams = new ArrayList<RequestParametersVo>();
				lstParams.add(new RequestParametersVo("D560",nameInput.getText().toString()));
				lstParams.add(new RequestParametersVo("D561",lastNameInput.getText().toString()));
				lstParams.add(new RequestParametersVo("D552","555-555-5555"));
				lstParams.add(new RequestParametersVo("D553","Mobile App - Not Provided"));
				lstParams.add(new RequestParametersVo("D556",zipInput.getText().toString()));
				lstParams.add(new RequestParametersVo("D570",emailInput.getText().toString()));
				lstParams.add(new RequestParametersVo("D629",getformattedDateTime(currentAppointmentText.getText().toString())));
				lstParams.add(new RequestParametersVo("D630",getformattedDateTime(rescheduleDateText.getText().toString())));
						// Builds an array of objects with value and id, one per parameter in list
						// order. A pair that fails to serialise is skipped and the others are
						// still added.
						JSONArray param = new JSONArray();

				for (RequestParametersVo requestParametersVo : lstParams) {

					try {
						JSONObject jsonObj = new JSONObject();
						jsonObj.put("value", requestParametersVo.getParamValue());
						jsonObj.put("id",requestParametersVo.getParamKey());
						param.put(jsonObj);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				// With a connection, the array is sent as the fields of form F133 by
				// RescheduleSubmitTask. Without one, RescheduleNetworkTask runs instead and
				// nothing is submitted here.
				if(CommonUtility.IsNetConnected(context)){
					ArrayList<RequestParametersVo> listParams= new ArrayList<RequestParametersVo>();
					listParams.add(new RequestParametersVo("form","F133"));
					listParams.add(new RequestParametersVo("fields", param));
					new RescheduleSubmitTask(RescheduleView.this,context).execute(listParams,"form=F133&fields=");

				}else {
					new RescheduleNetworkTask(RescheduleView.this).execute((Void[]) null);
				}
			}
		}
		else if(view.equals(rescheduleDateLayout)){
			
			// The slot labels are looked up again on every opening and stored in the static
			// fields.
			m_rssbndttvTime = (TextView) findViewById(R.id.slotTimeTextView);
			m_rssbndttvDate = (TextView) findViewById(R.id.slotDateTextView);
			selectableDate = utility.getCurrentDateTwoDaysAfter();



			// A value that was already picked fills the label with its first three space-separated
			// tokens, the date part, and drops the time. Otherwise the label shows the day
			// returned by getCurrentDateTwoDaysAfter.
			if(rescheduleDateText.getText()!= null && !rescheduleDateText.getText().toString().equalsIgnoreCase("") && !rescheduleDateText.getText().toString().equalsIgnoreCase(getString(R.string.rescheduleDateTextString))){
				String[] splitData = rescheduleDateText.getText().toString().split(" ");
				String finalDate = splitData[0]+" "+splitData[1]+" "+splitData[2];
				
				m_rssbndttvDate.setText(finalDate);

			}else{
			formattedDate = longDateFormat.format(selectableDate);
			m_rssbndttvDate.setText(formattedDate);
			}
			pickingRescheduleDate = true;
			inDateTimePicker = true;
			currentDateFlow = false;
			rescheduleDateFlow = true;

			// Stops the form's animation, moves to the next child (the picker page), then starts a
			// new animation on that page's layout.
			mainAnimation.stopAnimation();
			viewFlipper.showNext();
			rescheduleBubbleLayout = (AbsoluteLayout) findViewById(R.id.flipper_RL);
			rescheduleAnimation = new BubbleAnimation(context, rescheduleBubbleLayout);
			rescheduleAnimation.startBubbleAnimation();

		}

		else if(view.equals(currentDateLayout)){
			// Same page as the reschedule flow, but the flags mark the current-appointment field
			// as the target.
			m_rssbndttvTime = (TextView) findViewById(R.id.slotTimeTextView);
			m_rssbndttvDate = (TextView) findViewById(R.id.slotDateTextView);
			pickingRescheduleDate = false;
			inDateTimePicker = true;
			currentDateFlow = true;
			rescheduleDateFlow = false;

			currentDateBubbleLayout = (AbsoluteLayout) findViewById(R.id.flipper_RL);
			currentDateAnimation = new BubbleAnimation(context, currentDateBubbleLayout);
			currentDateAnimation.startBubbleAnimation();

			// Here the selectable day is today rather than the later day used for rescheduling.
			selectableDate = utility.getCurrentDateOnView(); // method to return the current date 
			// The placeholder compared here is the same literal that onResume writes; changing one
			// means changing the other.
			if(currentAppointmentText.getText()!= null && !currentAppointmentText.getText().toString().equalsIgnoreCase("") && !currentAppointmentText.getText().toString().equalsIgnoreCase("Date of my current appointment")){
				
				String[] splitData = currentAppointmentText.getText().toString().split(" ");
				String finalDate = splitData[0]+" "+splitData[1]+" "+splitData[2];
				
				m_rssbndttvDate.setText(finalDate);

			}
			
			else{
			formattedDate = longDateFormat.format(selectableDate);
			m_rssbndttvDate.setText(formattedDate);
			}
			mainAnimation.stopAnimation();
			viewFlipper.showNext();

		}

		else if (view.equals(m_rssbndttvDate)){
			
			// Retitles the picker header, then uses pickingRescheduleDate, set when the page
			// opened, to choose the dialog id.
			headerText.setText("Select Date");

			if(pickingRescheduleDate){                           //to display date dialog for reschedule date
				showDialog(AppConstants.DATE_DIALOG_RESCHEDULE_ID);
			}
			else if(!pickingRescheduleDate){					// to display date dialog for current date
				showDialog(AppConstants.DATE_DIALOG_ID);
			}

		}

		else if (view.equals(m_rssbndttvTime)){
			
			headerText.setText("Select Arrival Window");

			// Shows the dialog first, then adds the time_slots layout at full display width and a
			// height of width divided by 1.3. For example, 720 px wide gives (int)553.8 = 553 px
			// high.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			LayoutInflater inflater = getLayoutInflater();
			final View layoutView = inflater.inflate(R.layout.time_slots, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getWindow().getWindowManager().getDefaultDisplay().getWidth(),(int) (getWindow().getWindowManager().getDefaultDisplay().getWidth()/1.3));
			alertDialog.show();
			alertDialog.addContentView(layoutView, params);

			// The checkboxes are kept in fields so getFirstWindowCheckBox and
			// getSecondWindowCheckBox can return them; the first window starts checked.
			firstWindowCheckBox = (CheckBox)layoutView.findViewById(R.id.firstWindow);
			secondWindowCheckBox = (CheckBox)layoutView.findViewById(R.id.secondWindow);
			Button chooseTimeSlotButton = (Button)layoutView.findViewById(R.id.chooseTimeSlotButton);
			Button cancelTimeSlotButton = (Button)layoutView.findViewById(R.id.cancelTimeSlotButton);

			firstWindowCheckBox.setChecked(true);
			firstWindowCheckBox.setOnCheckedChangeListener(new TimeSlotCheckListener(this));
			secondWindowCheckBox.setOnCheckedChangeListener(new OtherTimeSlotCheckListener(this));
			chooseTimeSlotButton.setOnClickListener(new TimeSlotConfirmListener(this,alertDialog));
			cancelTimeSlotButton.setOnClickListener(new DialogDismissListener(this,alertDialog));
		}
	}

/*
 * Method to parse the long date format and concatenate it with the time in the short format used for submitting
 */

	public String getformattedDateTime(String reschedule){
		String finalDate =null;
		try{
			SimpleDateFormat longDateFormat = new SimpleDateFormat("MMMM dd, yyyy");

			String[] splitData = reschedule.split(" ");

			String date = splitData[0]+" "+splitData[1]+" "+splitData[2];

			String time = splitData[3]+splitData[4]+splitData[5]+splitData[6]+splitData[7];
			Date dateWithoutTime = longDateFormat.parse(date);

			finalDate = shortDateFormat.format(dateWithoutTime)+" "+time;

		}catch(Throwable t){
			t.printStackTrace();
		}
		return finalDate;
	}


	/**
	 * Stores the current form as the only Reschedule row: every row is deleted before the insert,
	 * so repeated saves never pile up. The helper is opened for writing here and closed in the
	 * finally whatever happens. A failure is printed and not passed on.
	 */
	public static void saveReschedule(RescheduleView view) {
		try {
			String name = view.nameInput.getText().toString();
			String lastName = view.lastNameInput.getText().toString();
			String email = view.emailInput.getText().toString();
			String zipCode = view.zipInput.getText().toString();
			String currentDate = view.currentAppointmentText.getText().toString();
			String rescheduleDate = view.rescheduleDateText.getText().toString();

			String profileId = view.profileId;

			view.dbHelper.openToWrite();
			view.dbHelper.deleteAllData("Reschedule");
			view.dbHelper.insertReScheduleData(name, lastName, email, zipCode, currentDate, rescheduleDate, profileId); // RS insert data method which is being used to insert values into the table
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			view.dbHelper.close();
		}
	}

	/* 
	 * Date dialog to load local version of calendar into the view 
	 */

	@Override
	protected Dialog onCreateDialog(int id) {
		// Builds the date dialog for either id. It starts on today, or, while the reschedule flow
		// is active, on today plus CommonUtility.m_dayCount days; Calendar.add rolls over month
		// and year. Android keeps a dialog built by onCreateDialog per id and reuses it on later
		// showDialog calls, so each id's starting day is worked out once. The dialog uses
		// getParent() as its context, so it needs a host activity. Any other id gets null and no
		// dialog.
		final Calendar c = Calendar.getInstance();
		if (rescheduleDateFlow) {
			c.add(Calendar.DATE, CommonUtility.m_dayCount); 
		}

		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		if (id == AppConstants.DATE_DIALOG_ID){ 
			return new DatePickerDialog(this.getParent(), this.currentDateListener, year, month, day); 
		}
		else if (id == AppConstants.DATE_DIALOG_RESCHEDULE_ID){
			return new DatePickerDialog(this.getParent(), this.rescheduleDateListener, year, month, day);
		}

		return null; 
	}

	@Override
	protected void onStop() {
		// Closes the helper on every stop.
		dbHelper.close();
		super.onStop();
	}

	/*
	 * Method is used to initialize all views of the screen, load the saved details
	 * and ask the user to complete the profile when none exists
	 */
	@Override
	protected void onResume()
	{

		// The views are built on the first resume only, so a later one keeps what was entered and
		// picked, and the page shown.
		if(!loaded)
		try{

			setContentView(R.layout.reschedule_layout);
			this.context = this;
			// Set before the rest of the setup, so even if a later step throws, setup is not tried
			// again.
			loaded = true;
			// The helper is created and the database opened or created once for this activity.
			dbHelper = new DataBaseHelper(context);
			dbHelper.openOrCreateDatabase();


			viewFlipper = (ViewFlipper)findViewById(R.id.flipper);
			m_rssbndttvDate = (TextView)findViewById(R.id.slotDateTextView);
			m_rssbndttvTime = (TextView) findViewById(R.id.slotTimeTextView);
			headerText = (TextView)findViewById(R.id.headerText);
			cancelPolicyText = (TextView)findViewById(R.id.cancelPolicyText);
			mainBubbleLayout = (AbsoluteLayout)findViewById(R.id.mainLayout);
			mainAnimation = new BubbleAnimation(context,mainBubbleLayout);
			nameInput = (EditText)findViewById(R.id.name);
			lastNameInput = (EditText)findViewById(R.id.lastName);
			emailInput = (EditText)findViewById(R.id.email);
			zipInput = (EditText)findViewById(R.id.address);
			nameEditButton = (ImageButton)findViewById(R.id.nameEdit);
			lastNameEditButton = (ImageButton)findViewById(R.id.lastNameEdit);
			emailEditButton = (ImageButton)findViewById(R.id.emailEdit);
			zipEditButton = (ImageButton)findViewById(R.id.addressEdit);
			currentDateLayout = (LinearLayout)findViewById(R.id.currentDateLayout);
			rescheduleDateLayout = (LinearLayout)findViewById(R.id.rescheduleDateLayout);
			rescheduleDateText = (TextView)findViewById(R.id.rescheduleDateTextView);
			currentAppointmentText = (TextView)findViewById(R.id.dateTextView); 

			nameEditButton.setOnClickListener(clickListener);
			lastNameEditButton.setOnClickListener(clickListener);
			emailEditButton.setOnClickListener(clickListener);
			zipEditButton.setOnClickListener(clickListener);
			// Today is the default current-appointment date. The selectable day and
			// twoDaysAfterDate both start at the day from getCurrentDateTwoDaysAfter.
			currentAppointmentDate = utility.getCurrentDateOnView();
			selectableDate = utility.getCurrentDateTwoDaysAfter();
			twoDaysAfterDate = utility.getCurrentDateTwoDaysAfter();

			if(selectableDate.getDay() == 5){
				isFriday = true;
			}
			
			

			// The first branch gives both date fields their placeholder; each of the other two
			// sets a single field.
			if(savedCurrentDate.equals("") && savedRescheduleDate.equals("")){
				currentAppointmentText.setText("Date of my current appointment");
				rescheduleDateText.setText(getString(R.string.rescheduleDateTextString));

			}else if (savedCurrentDate.equals("") ){
				rescheduleDateText.setText(getString(R.string.rescheduleDateTextString));
			}else if (savedRescheduleDate.equals("")){
				currentAppointmentText.setText("Date of my current appointment");
			}

			cancelLink = (TextView)findViewById(R.id.cancelLink);
			submitButton = (Button)findViewById(R.id.submitButton);
			loadSavedDetails();

		}catch(Exception e){
			e.printStackTrace();
		}

		// These steps run on every resume. The main animation restarts, the saved details are read
		// again, so a stored row replaces text typed since the last saveReschedule, and the
		// profile table is checked.
		mainAnimation.startBubbleAnimation();
		loadSavedDetails();

		Cursor cursor = null;

		try {
			cursor = dbHelper.getProfileData();
			// An empty profile table brings up a dialog that cannot be cancelled, with its two
			// buttons handled by ProfileDialogOkListener and EditProfileClickListener.
			if (cursor.getCount() == 0) {//no profile found
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Complete your Profile!");
				builder.setMessage(getResources().getString(R.string.reschedule_profile_alert_msg))
				.setCancelable(false).setPositiveButton(getResources().getString(R.string.editProfile),
						new ProfileDialogOkListener(this))
						.setNegativeButton(getResources().getString(R.string.reschedule_profile_alert_cancel_button),
								new EditProfileClickListener(this));

				builder.create();
				builder.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The helper and the cursor are closed whatever happened. A null cursor from
			// getProfileData throws at getCount, is caught, and shows no dialog.
			if (dbHelper != null) {
				dbHelper.close();
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		super.onResume();

	}

	@Override
	protected void onPause() {
		// Stops the main animation, which onResume starts again.
		mainAnimation.stopAnimation();
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Back goes one page at a time: from the cancellation page to the form, from the picker
		// page to the form, and from the form it closes the screen.
		if(cancelInfoShown){
			cancelAnimation.stopAnimation();
			viewFlipper.setDisplayedChild(0);
			mainAnimation.startBubbleAnimation();
			cancelInfoShown = false;
		}
		else if (inDateTimePicker){
			// Leaving the picker keeps the choice: the target field gets the date label, a space,
			// and the time label, which is the text getformattedDateTime later splits.
			if(rescheduleDateFlow){
				rescheduleAnimation.stopAnimation();
				viewFlipper.setDisplayedChild(0);
				if(rescheduleDateText != null && m_rssbndttvDate != null && m_rssbndttvTime != null)
				rescheduleDateText.setText(m_rssbndttvDate.getText().toString()+" "+m_rssbndttvTime.getText().toString()) ;

				rescheduleDateFlow = false;
			}
			else if(currentDateFlow){
				currentDateAnimation.stopAnimation();
				viewFlipper.setDisplayedChild(0);
				if(currentAppointmentText != null && m_rssbndttvDate != null && m_rssbndttvTime != null)
				currentAppointmentText.setText(m_rssbndttvDate.getText().toString()+" "+m_rssbndttvTime.getText().toString()) ;
				currentDateFlow = false;

			}
			// Runs after either flow, so the form's animation restarts and the picker flag clears
			// even if neither flow flag was set.
			mainAnimation.startBubbleAnimation();
			inDateTimePicker = false;
		}
		else
			finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops references to views, dates and helpers, stops the animations and closes the helper
		// if they exist. The static labels are set to null too, so nothing may read them after
		// this.
		longDateFormat = null;
		profileId = null;
		formattedDate = null;
		currentAppointmentText = null;
		rescheduleDateText = null;
		submitButton = null;
		nameInput = null;
		lastNameInput = null;
		emailInput = null;
		zipInput = null;
		utility  = null;
		mainBubbleLayout = null;
		cancelBubbleLayout = null;
		context = null;
		cancelLink = null;
		nameEditButton = null;
		lastNameEditButton = null;
		emailEditButton = null;
		zipEditButton = null;
		currentDateLayout = null;
		rescheduleDateLayout = null;
		savedCurrentDate = null;
		savedRescheduleDate = null;
		headerText = null;
		viewFlipper = null;
		m_rssbndttvDate = null;
		m_rssbndttvTime = null;
		selectableDate = null;
		currentAppointmentDate = null;
		twoDaysAfterDate = null;
		selectedTimeText = null;
		rescheduleDisplayText =null;
		cancelPolicyText =null;

		if(cancelAnimation != null){
			cancelAnimation.stopAnimation();
			cancelAnimation = null;
		}
		if(mainAnimation != null){
			mainAnimation.stopAnimation();
			mainAnimation = null;
		}
		if(dbHelper != null){
			dbHelper.close();
			dbHelper = null;
		}
	}

	/**
	 * Static accessors that take the instance give outside code access to private fields. Each
	 * returns what the field holds at that moment, which is null before the first onResume or
	 * after onDestroy.
	 */
	public static SimpleDateFormat getLongDateFormat(RescheduleView view)
	{
		return view.longDateFormat;
	}

	public static  Context getContext(RescheduleView view)
	{
		return view.context ;
	}

	public static  DataBaseHelper getDbHelper(RescheduleView view)
	{
		return view.dbHelper;
	}

	public static  EditText getNameInput(RescheduleView view)
	{
		return view.nameInput;
	}

	public static EditText getLastNameInput(RescheduleView view)
	{
		return view.lastNameInput;
	}

	public static EditText getEmailInput(RescheduleView view)
	{
		return view.emailInput;
	}

	public static EditText getZipInput(RescheduleView view)
	{
		return view.zipInput;
	}

	public static ImageButton getNameEditButton(RescheduleView view) {
		return view.nameEditButton;
	}

	public static ImageButton getLastNameEditButton(RescheduleView view) {
		return view.lastNameEditButton;
	}


	public static ImageButton getEmailEditButton(RescheduleView view) {
		return view.emailEditButton;
	}

	public static ImageButton getZipEditButton(RescheduleView view) {
		return view.zipEditButton;

	}

	
	/**
	 * Setters that take the instance and overwrite the date, text and time fields with whatever
	 * they are given, including null.
	 */
	public static void setCurrentAppointmentDate(RescheduleView view, Date currentAppointmentDate){
		view.currentAppointmentDate = currentAppointmentDate;
	}
	
	public static Date getCurrentAppointmentDate(RescheduleView view) {
		return view.currentAppointmentDate;
	}
	
	public static Date getSelectableDate(RescheduleView view) {
		return view.selectableDate;
	}
	
	public static void setTwoDaysAfterDate(RescheduleView view, Date date) {
		view.twoDaysAfterDate = date;
	}
	
	public static Date getTwoDaysAfterDate(RescheduleView view) {
		return view.twoDaysAfterDate;
	}
	
	public static void setRescheduleDisplayText(RescheduleView view, String rescheduleDisplayText) {
		view.rescheduleDisplayText = rescheduleDisplayText;
	}
	
	public static String getRescheduleDisplayText(RescheduleView view){
		return view.rescheduleDisplayText;
	}
	
	public static CheckBox getFirstWindowCheckBox(RescheduleView view){
		return view.firstWindowCheckBox;
	}
	
	public static CheckBox getSecondWindowCheckBox(RescheduleView view){
		return view.secondWindowCheckBox;
	}

	public static void setFormattedDate(RescheduleView view, String date) {
		view.formattedDate = date;
	}

	public static void setSelectedTime(RescheduleView view, String time) {
		view.selectedTimeText = time;
		
	}

	public static String getFormattedDate(RescheduleView view) {
		return view.formattedDate;
	}
}

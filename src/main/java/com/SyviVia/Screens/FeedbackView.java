/*
 * Runs a two-step feedback form held in a ViewFlipper. The first view has contact fields, yes/no
 * boxes, an arrival spinner and a preferred-date label; the next view shows the chosen date and
 * arrival window. onResume, not onCreate, sets the layout, binds every view, fills the contact
 * fields from the stored profile and starts the bubble animation. onClick moves between the steps
 * and opens the date dialog and the arrival-window dialog. onBackPressed goes back to the form and
 * writes the date and window into the preferred-date label. validateAndSubmit checks the fields in
 * a fixed order, then builds a JSON array of id/value pairs and hands it to a background task.
 * External listener classes write many of the selections through the static setters.
 */
package com.SyviVia.Screens;

import android.annotation.SuppressLint;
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
import android.widget.Spinner;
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

import unnamed.DismissDialogClickListener;
import unnamed.FeedbackDateSetListener;
import unnamed.FeedbackFirstTimeToggleListener;
import unnamed.FeedbackItemSelectedListener;
import unnamed.FeedbackOptionOneListener;
import unnamed.FeedbackOptionTwoListener;
import unnamed.FeedbackSecondTimeToggleListener;
import unnamed.FeedbackSubmitTask;
import unnamed.FeedbackTimeConfirmListener;
import unnamed.FinishActivityListener;

/**
 * An activity that shows the feedback view
 */
@SuppressLint("SimpleDateFormat")
public class FeedbackView extends Activity
{
	private Context appContext;
	private EditText nameField, lastNameField, addressField, cityField, zipField, phoneField, emailField, noteField, commentField;
	private ImageButton clearNameButton, clearLastNameButton, clearAddressButton, clearCityButton, clearZipButton, clearPhoneButton, clearEmailButton, clearNoteButton, clearCommentButton;
	private DataBaseHelper dbHelper;
	private CommonUtility commonUtility = new CommonUtility(this);
	private Button submitButton;
	private BubbleAnimation bubbleAnimation;
	private AbsoluteLayout bubbleLayout;
	private TextView preferredDateView;
	/**
	 * When this is empty, onResume shows the select_time placeholder instead of a saved date.
	 */
	private String savedDate = "";
	
	//application state
	private boolean active;
	
	//flips to the date and arrival window step
	private LinearLayout nextButton;
	
	//indicates whether the form is valid
	private boolean valid = false;
	
	//yes/no answer boxes
	private CheckBox yesBox, noBox;
	
	//used to indicate checked time slot
	private int selectedIndex = 0; 
	
	//used to hold checked date
	private Date selectedDate;
	
	//switches between the form and the date/time step
	private ViewFlipper viewFlipper;
	
	//yes/no answer sent with the form
	private boolean yesNoAnswer;
	
	/**
	 * Labels on the second step. The date label opens the date picker and the time label opens the
	 * arrival-window dialog. Their texts are joined into the submitted date value and written back
	 * to the form on Back.
	 */
	public TextView m_sfbdttvDate;
	public TextView m_sfbdttvTime;
	private TextView dateDialogTitle;
	
	/**
	 * Today's date as given by commonUtility. It is the fallback for selectedDate when no
	 * preferred date has been chosen.
	 */
	private Date currentDate;
	
	private Spinner arrivalSpinner;
	
	/**
	 * Sent as D829 using "" + value, so a null becomes the text "null".
	 */
	private String selectedTimeSlot;
	
	private String selectedArrivalWindow;
	private CheckBox firstWindowCheck, secondWindowCheck;
	/**
	 * True once the flipper has moved to the second view. onBackPressed uses it to choose between
	 * going back a step and finishing.
	 */
	private boolean inWindowStep = false;
	private String selectedDateText;

	/**
	 * shortDateFormat formats the submitted date. longDateFormat formats the labels and parses
	 * them back, so the label text must keep the "MMMM dd, yyyy" shape.
	 */
	private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd/yy");
	private SimpleDateFormat longDateFormat = new SimpleDateFormat("MMMM dd, yyyy");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Static setters and getters take the activity as a parameter, so the external listener
	 * classes can read and change its private selection state.
	 */
	public static void setSelectedDateText(FeedbackView feedbackView,String selectedDateText){
		feedbackView.selectedDateText=selectedDateText;
	}

	public static String getSelectedDateText(FeedbackView feedbackView){
		return feedbackView.selectedDateText;
	}

	public static SimpleDateFormat getLongDateFormat(FeedbackView feedbackView){
		return feedbackView.longDateFormat;
	}

	public static CheckBox getNoBox(FeedbackView feedbackView){
		return feedbackView.noBox;
	}

	public static CheckBox getYesBox(FeedbackView feedbackView){
		return feedbackView.yesBox;
	}

	public static Context getAppContext(FeedbackView feedbackView){
		return feedbackView.appContext;
	}

	public static void setSelectedTimeSlot(FeedbackView feedbackView,String selectedTimeSlot){
		feedbackView.selectedTimeSlot=selectedTimeSlot;
	}

	public static void setYesNoAnswer(FeedbackView feedbackView,boolean yesNoAnswer){
		feedbackView.yesNoAnswer=yesNoAnswer;
	}

	public static void setSelectedDate(FeedbackView feedbackView,Date selectedDate){
		feedbackView.selectedDate=selectedDate;
	}

	public static Date getSelectedDate(FeedbackView feedbackView){
		return feedbackView.selectedDate;
	}

	public static void setSelectedArrivalWindow(FeedbackView feedbackView,String selectedArrivalWindow){
		feedbackView.selectedArrivalWindow=selectedArrivalWindow;
	}

	public static String getSelectedArrivalWindow(FeedbackView feedbackView){
		return feedbackView.selectedArrivalWindow;
	}

	public static CheckBox getFirstWindowCheck(FeedbackView feedbackView){
		return feedbackView.firstWindowCheck;
	}
	public static CheckBox getSecondWindowCheck(FeedbackView feedbackView){
		return feedbackView.secondWindowCheck;
	}
	/**
	 * Picks the action by comparing the clicked view with each stored view. The clear buttons set
	 * their field to a single space.
	 */
	public void onClick(View v)
	{
		if(v.equals(nextButton))
		{
			viewFlipper.showNext();
			inWindowStep = true;
			// A real chosen date is present only when the label is neither empty nor the
			// select_time placeholder.
			if((preferredDateView.getText()!= null) && (!preferredDateView.getText().toString().equalsIgnoreCase("")) && (!preferredDateView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_time))))
			{
				// The label holds a month name, a day followed by a comma, a year, and then the
				// window text that onBackPressed appended. The first three space-separated tokens
				// rebuild the date that longDateFormat can parse.
				String[] s = preferredDateView.getText().toString().split(" ");
				String date = s[0] + " " + s[1] + " " + s[2];
				try {
					// If parsing fails, the error is printed and selectedDate keeps its previous
					// value, but the label still shows the rebuilt text.
					selectedDate = longDateFormat.parse(date);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				m_sfbdttvDate.setText(date);
			}
			else
			{
				// With no chosen date, the second step defaults to currentDate.
				selectedDateText = longDateFormat.format(currentDate);
				selectedDate = currentDate;
				m_sfbdttvDate.setText(selectedDateText);
			}
		}
		else if (v.equals(m_sfbdttvDate))
		{
			dateDialogTitle.setText("Select Date");
			showDialog(AppConstants.DATE_DIALOG_ID);
		}
		else if(v.equals(m_sfbdttvTime))
		{
			dateDialogTitle.setText("Select Arrival Window");
			
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			
			LayoutInflater inflater = getLayoutInflater();
			View checkLayout = inflater.inflate(R.layout.feedback_alerts, null);
			
			// The content is the full display width wide and width / 1.3 tall, truncated to an
			// int. For example, a 720-pixel display gives 720 by 553.
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(this.getWindow().getWindowManager().getDefaultDisplay().getWidth() / 1, (int) (this.getWindow().getWindowManager().getDefaultDisplay().getWidth() / 1.3));
			
			alertDialog.show();
			// The inflated checkbox layout is added after show(), on top of the dialog's own
			// content.
			alertDialog.addContentView(checkLayout, layoutParam);
			
			// The window checkboxes are looked up again each time the dialog opens, so the static
			// getters return the boxes of the latest dialog.
			firstWindowCheck = (CheckBox) checkLayout.findViewById(R.id.FirstTimeCheckBox);
			secondWindowCheck = (CheckBox) checkLayout.findViewById(R.id.SecondTimeCheckBox);
			
			Button okButton = (Button) checkLayout.findViewById(R.id.Ok_Button);
			Button cancelButton = (Button) checkLayout.findViewById(R.id.Cancel_Button);
			
			firstWindowCheck.setChecked(true);
			
			firstWindowCheck.setOnCheckedChangeListener(new FeedbackFirstTimeToggleListener(this));
			
			secondWindowCheck.setOnCheckedChangeListener(new FeedbackSecondTimeToggleListener(this));
			
			// Both buttons receive the dialog, so their listeners can act on this particular
			// dialog instance.
			okButton.setOnClickListener(new FeedbackTimeConfirmListener(this, alertDialog));
			
		    cancelButton.setOnClickListener(new DismissDialogClickListener(this, alertDialog));
		}
		else if (v.equals(submitButton))
		{
			 //validate and send
			 validateAndSubmit();
		}
		else if (v.equals(clearNameButton))
			nameField.setText(" ");
		else if (v.equals(clearLastNameButton))
			lastNameField.setText(" ");
		else if (v.equals(clearAddressButton))
			addressField.setText(" ");
		else if (v.equals(clearCityButton))
			cityField.setText(" ");
		else if (v.equals(clearZipButton))
			zipField.setText(" ");
		else if (v.equals(clearPhoneButton))
			phoneField.setText(" ");
		else if (v.equals(clearEmailButton))
			emailField.setText(" ");
		else if (v.equals(clearNoteButton))
			noteField.setText(" ");
		else if (v.equals(clearCommentButton))
			commentField.setText(" ");
	}
	
	/**
	 * Used to validate the fields in feedback form.
	 */
	private void validateAndSubmit()
	{
		// The checks run in order and stop at the first failure, which focuses that field and
		// shows an alert. checkName, checkAddress and checkNumerical count as failing when they
		// return true, while checkEmail fails when it returns false. cityField is not checked.
		if (commonUtility.checkName(nameField.getText().toString()))
		{
			nameField.requestFocus();
			new AlertDialogCls(this, getString(R.string.alert), getResources().getString(R.string.enterValue)).show();
			valid = false;
		}
		else if (commonUtility.checkName(lastNameField.getText().toString()))
		{
			lastNameField.requestFocus();
			new AlertDialogCls(this, getString(R.string.alert), getResources().getString(R.string.enterValue)).show();
			valid = false;
		}
		else if (commonUtility.checkAddress(addressField.getText().toString()))
		{
			addressField.requestFocus();
			new AlertDialogCls(this, getString(R.string.alert), getResources().getString(R.string.enterValue)).show();
			valid = false;
		}
		else if (commonUtility.checkAddress(zipField.getText().toString()))
		{
			zipField.requestFocus();
			// The zip check reuses checkAddress but uses the errorZip title.
			new AlertDialogCls(this, getString(R.string.errorZip), getResources().getString(R.string.enterValue)).show();
			valid = false;
		}
		else if (commonUtility.checkNumerical(phoneField.getText().toString()))
		{
			phoneField.requestFocus();
			new AlertDialogCls(this, getString(R.string.alert), getResources().getString(R.string.enterValue)).show();
			valid = false;
		}
		else if (!commonUtility.checkEmail(emailField.getText().toString()))
		{
			emailField.requestFocus();
			new AlertDialogCls(this, getString(R.string.alert), getResources().getString(R.string.enterValue)).show();
			valid = false;
		}
		else if ((preferredDateView.getText()!= null) && (!preferredDateView.getText().toString().equalsIgnoreCase("")) && (!preferredDateView.getText().toString().equalsIgnoreCase(getString(R.string.select_time))))
		{
			if (selectedIndex == Spinner.INVALID_POSITION)
			{
				new AlertDialogCls(appContext, getString(R.string.select), getResources().getString(R.string.enterValue)).show();
				valid = false;
			}
			else
			{
				// At least one of the yes or no boxes must be checked. If neither is,
				// the form is invalid, but no alert is shown.
				if (noBox.isChecked() || (yesBox.isChecked()))
				{
					valid = true;
				}
				else
				{
					valid = false;
				}
			}
		}
		else
		{
			// No preferred date has been chosen, so the date label gets focus.
			new AlertDialogCls(appContext, getString(R.string.alert), getString(R.string.enterValue)).show();
			preferredDateView.requestFocus();
			valid = false;
		}
		
		// The connection check runs even when validation failed. Without a connection, the
		// NoInternet alert appears, possibly after a validation alert, and its Ok button is
		// handled by FinishActivityListener.
		if (CommonUtility.IsNetConnected(appContext))
		{
			//send the data to the server
			if (valid)
			{
				ArrayList<RequestParametersVo> dataList = new ArrayList<RequestParametersVo>();
				
				dataList.add(new RequestParametersVo("D560", nameField.getText().toString())); // Name Field 
				dataList.add(new RequestParametersVo("D561", lastNameField.getText().toString())); // Last name field
				dataList.add(new RequestParametersVo("D553", addressField.getText().toString()));  // Address field
				dataList.add(new RequestParametersVo("D554", cityField.getText().toString()));  // City Field
				dataList.add(new RequestParametersVo("D556", zipField.getText().toString())); // Zip Field
				dataList.add(new RequestParametersVo("D552", phoneField.getText().toString())); // Phone Field
				dataList.add(new RequestParametersVo("D551", emailField.getText().toString())); // Email Field
				// Joins shortDateFormat of selectedDate, a space, and the time label text.
				// selectedDate is set in the step-two branch of onClick or through
				// setSelectedDate.
				dataList.add(new RequestParametersVo("D569", shortDateFormat.format(selectedDate) + " " +m_sfbdttvTime.getText().toString() )); // Date Field
				dataList.add(new RequestParametersVo("D826", yesNoAnswer ? "Yes" : "No"));// Yes/No answer
				dataList.add(new RequestParametersVo("D827", noteField.getText().toString())); // Note Field
				dataList.add(new RequestParametersVo("D828", commentField.getText().toString()));// Comment Field
				dataList.add(new RequestParametersVo("D829", ""+ selectedTimeSlot)); // Selected time slot
				
				JSONArray resultSet = new JSONArray();
				
				// Each pair becomes an object with "value" and "id" keys. A JSONException only
				// drops that one pair.
				for (RequestParametersVo data : dataList)
				{
					 try
					 {
						 JSONObject jsonObj = new JSONObject();
						 jsonObj.put("value", data.getParamValue());
						 jsonObj.put("id", data.getParamKey());
						 
						 resultSet.put(jsonObj);
						 
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				
				// Connectivity is checked a second time, just before the task starts.
				if (CommonUtility.IsNetConnected(appContext))
				{
					ArrayList<RequestParametersVo> list = new ArrayList<RequestParametersVo>();
					
					list.add(new RequestParametersVo("form", "F146"));
					list.add(new RequestParametersVo("fields", resultSet));
					
					String url = "";
					
					// url is empty, so the second argument is "" + "form=" + "F146" + "&" +
					// "fields=", which gives "form=F146&fields=". The list carries the form id and
					// the JSON array itself.
					new FeedbackSubmitTask(this, appContext).execute(list, url + "form=" + "F146" + "&" + "fields=");
				}
			}
		}
		else
		{
			AlertDialogCls dialog = new AlertDialogCls(appContext, getString(R.string.NoInternet), getString(R.string.enterValue));
			dialog.setPositiveButton("Ok", new FinishActivityListener(this));
			dialog.show();
		}
	}
	
	/**
	 * Created when the field is initialised. It is used by the date picker that onCreateDialog
	 * builds.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new FeedbackDateSetListener(this);
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		// The picker opens on today's date. Any id other than DATE_DIALOG_ID gets null.
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		switch (id)
		{
			// create a new date picker dialog with the current date as default
			case AppConstants.DATE_DIALOG_ID:
			// The dialog is built with getParent() as its context, not with this activity.
			return new DatePickerDialog(getParent(), dateSetListener, year, month, day);
		}
		return null;
	}
	
	@Override
	protected void onStop()
	{
		// Closes the helper opened in onResume, in case it is still open when the activity stops.
		dbHelper.close();
		super.onStop();
	}
	@Override
	protected void onResume() {
		
		// The layout is set on every resume, so all views are bound again and the flipper starts
		// at its first view.
		setContentView(R.layout.feedback);
		// The new layout shows the form, so Back is no longer on the second step.
		inWindowStep = false;
		
		appContext = this;

		active = true;

		// A new helper is created on each resume. The finally block below and onStop both close
		// it.
		dbHelper =new DataBaseHelper(appContext);
		dbHelper.openOrCreateDatabase();
		
		viewFlipper = (ViewFlipper) findViewById(R.id.feedBackFlipper);
		
		submitButton = (Button) findViewById(R.id.feedbackSubmitButton);
		nameField = (EditText) findViewById(R.id.nameFeedbackVoice);
		lastNameField = (EditText) findViewById(R.id.lastNameFeedbackVoice);
		addressField = (EditText) findViewById(R.id.addressFeedbackVoice);
		cityField = (EditText) findViewById(R.id.cityFeedbackVoice);
		zipField = (EditText) findViewById(R.id.zipFeedbackVoice);
		phoneField = (EditText) findViewById(R.id.phoneFeedbackVoice);
		emailField = (EditText) findViewById(R.id.emailFeedbackVoice);
		noteField = (EditText) findViewById(R.id.notesFeedbackVoice);
		preferredDateView = (TextView) findViewById(R.id.preferredDay);
		clearNameButton = (ImageButton) findViewById(R.id.clearFeedbackNameButton);
		clearLastNameButton = (ImageButton) findViewById(R.id.clearFeedbacklastNameButton);
		clearAddressButton = (ImageButton) findViewById(R.id.clearFeedbackAddButton);
		clearCityButton = (ImageButton) findViewById(R.id.clearFeedbackcityButton);
		clearZipButton = (ImageButton) findViewById(R.id.clearFeedbackZipButton);
		clearPhoneButton = (ImageButton) findViewById(R.id.clearFeedbackPhoneButton);
		clearEmailButton = (ImageButton) findViewById(R.id.clearFeedbackEmailButton);
		clearNoteButton = (ImageButton) findViewById(R.id.clearFeedbackNotesButton);
		clearCommentButton = (ImageButton) findViewById(R.id.clearComments);
		nextButton = (LinearLayout) findViewById(R.id.nextButton);
		
		bubbleLayout = (AbsoluteLayout) findViewById(R.id.transparentLayout);
		bubbleAnimation = new BubbleAnimation(appContext, bubbleLayout);
		m_sfbdttvDate = (TextView) findViewById(R.id.selected_Date);
		m_sfbdttvTime = (TextView) findViewById(R.id.selected_Time);
		dateDialogTitle = (TextView) findViewById(R.id.date_Dialog_Title);
		
		// Shows savedDate when it has text. Otherwise it resets currentDate and selectedDateText
		// and shows the placeholder.
		if (savedDate.equals(""))
		{
			currentDate = commonUtility.getCurrentDateOnView();
			selectedDateText = longDateFormat.format(currentDate);
			preferredDateView.setText(R.string.select_time);
		}
		else
		{
			preferredDateView.setText(savedDate);
		}
		
		yesBox = (CheckBox) findViewById(R.id.timeMorning);
		yesBox.setOnCheckedChangeListener(new FeedbackOptionOneListener(this));
		
		noBox = (CheckBox) findViewById(R.id.timeAfternoon);
		noBox.setOnCheckedChangeListener(new FeedbackOptionTwoListener(this));
		
		commentField = (EditText) findViewById(R.id.comments);
		
		arrivalSpinner = (Spinner) findViewById(R.id.arrivalSpinner);
		
		arrivalSpinner.setPrompt("Choose ...");
		
		arrivalSpinner.setOnItemSelectedListener(new FeedbackItemSelectedListener(this));
		
		// Started here and stopped in onPause, so the animation runs only while the screen is
		// visible.
		bubbleAnimation.startBubbleAnimation();
		Cursor cursor = null;
		try
		{
			// Copies profile columns 1, 2, 3, 5, 6 and 7 into the contact fields. City (column 4)
			// is not copied. If there are several rows, the last one wins.
			cursor = dbHelper.getProfileData();
			if(cursor != null && cursor.getCount() > 0){
				cursor.moveToFirst();
				do{
					nameField.setText(cursor.getString(1));
					lastNameField.setText(cursor.getString(2));
					addressField.setText(cursor.getString(3));
					zipField.setText(cursor.getString(5));
					emailField.setText(cursor.getString(6));
					phoneField.setText(cursor.getString(7));
				}while(cursor.moveToNext());
			}
		}
		catch(Throwable e){
			e.printStackTrace();
		}
		finally{
			if(cursor != null){
				cursor.close();
			}
			dbHelper.close();
		}
			
		// super.onResume runs only after all views are bound and filled.
		super.onResume();
	}
	
	@Override
	protected void onPause()
	{
		bubbleAnimation.stopAnimation();
		super.onPause();
	}
	
	@Override
	public void onBackPressed()
	{
		if(inWindowStep)
		{
			// On the second step, Back returns to the form. It writes "date window" into
			// preferredDateView, and the next press of nextButton splits that text again.
			viewFlipper.showPrevious();
			if (preferredDateView != null && m_sfbdttvDate != null && m_sfbdttvTime != null)
			{
				preferredDateView.setText(m_sfbdttvDate.getText().toString() + " " + m_sfbdttvTime.getText().toString());
			}
			inWindowStep = false;
		}
		else
			finish();
	}
	@Override
	protected void onDestroy() {
		// Drops every view and state reference. It closes the helper only if it still exists, then
		// clears it.
		super.onDestroy();
		selectedDateText=null;
		longDateFormat=null;
		submitButton=null;
		nameField=null;
		lastNameField=null;
		addressField=null;
		cityField=null;
		zipField=null;
		phoneField=null;
		emailField=null;
		noteField=null;
		commentField=null;
		preferredDateView=null;
		yesBox=null;
		noBox=null;
		clearNameButton=null;
		clearLastNameButton=null;
		clearAddressButton=null;
		clearCityButton=null;
		clearZipButton=null;
		clearPhoneButton=null;
		clearEmailButton=null;
		clearNoteButton=null;
		clearCommentButton=null;
		arrivalSpinner=null;
		commonUtility=null;
		bubbleLayout=null;
		appContext=null;
		bubbleAnimation=null;
		nextButton=null;
		savedDate=null;
		viewFlipper=null;
		dateDialogTitle=null;
		m_sfbdttvDate=null;
		m_sfbdttvTime=null;
		currentDate=null;
		selectedDate=null;
		selectedArrivalWindow=null;
		firstWindowCheck=null;
		secondWindowCheck=null;
		if(dbHelper!=null){
			dbHelper.close();
			dbHelper=null;
		}
	}
}

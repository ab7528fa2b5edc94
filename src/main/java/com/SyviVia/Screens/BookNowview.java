/*
 * Runs a two-page booking screen that collects a first name, last name, email, zip code, service
 * date and arrival window, plus a schedule flag. Each onResume rebuilds the first page: it fills
 * the fields from the last saved booking row, or from the stored profile when there is none,
 * starts the bubble animation and asks for a profile if none is stored. On submit the fields are
 * checked in order and packed into a JSON array of id and value pairs; the array goes to
 * SubmitBookingTask when the network is up, and SaveBookingTask runs instead when it is not. The
 * static accessors let listener and task classes in another package read and change this
 * activity's private state. The ViewFlipper holds the second page, and the flipped flag decides
 * whether Back returns to the first page or closes the screen.
 */
package com.SyviVia.Screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import unnamed.DateArrowClickListener;
import unnamed.SaveBookingTask;
import unnamed.SubmitBookingTask;
import unnamed.DateSetListener;
import unnamed.BookNowClickListener;
import unnamed.DialogCancelListener;
import unnamed.OpenEditProfileListener;
import unnamed.MorningSlotCheckListener;
import unnamed.AfternoonSlotCheckListener;
import unnamed.BookNowTimeSlotConfirmListener;
import unnamed.DismissDialogListener;

public class BookNowview extends Activity {
    /**
     * Shows the chosen day of service with its window on the first page. It is static, so one
     * reference is shared by every instance; onResume assigns it and onDestroy clears it.
     */
    public static TextView m_bntvDOS;
    private AbsoluteLayout animationLayout;
    private AbsoluteLayout secondAnimationLayout;
    private RelativeLayout headerLayout;
    private BubbleAnimation bubbleAnimation, secondBubbleAnimation;
    private TextView titleText, hintText;
    public TextView m_sbndttvDate, m_sbndttvTime;
    private Button submitButton;
    private EditText firstNameField, lastNameField, emailField, zipField;
    private CheckBox scheduleBox, morningBox, afternoonBox;
    private ImageButton dateLeftButton, dateRightButton, timeLeftButton,
            timeRightButton;
    /**
     * Full month name, two-digit day and four-digit year; used for dateText, which is both shown
     * on screen and submitted.
     */
    private SimpleDateFormat longDateFormat = new SimpleDateFormat(
            "MMMM dd, yyyy");
    /**
     * Two-digit month, day and year; used for shortDateText.
     */
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat(
            "MM/dd/yy");
    private Calendar calendar;
    private Date defaultDate, selectedDate;
    private String dateText, shortDateText, windowText, timeText;
    boolean scheduled, enabled = true;
    private Context context = this;
    /**
     * flipped is true only while the second page is showing. isFriday is set when the default date
     * falls on a Friday, and nothing here sets it back to false.
     */
    private boolean flipped = false, isFriday = false;
    private AppConstants constants = new AppConstants();
    private CommonUtility utility = new CommonUtility(this);
    private DataBaseHelper dbHelper;
    private ViewFlipper viewFlipper;

    // Accessors used by the screen's listeners and tasks.
    public static Context getContext(BookNowview nowview) {
        return nowview.context;
    }

    /**
     * Nothing in this class assigns secondAnimationLayout itself; it holds only what a caller
     * stores here.
     */
    public static void setSecondAnimationLayout(BookNowview nowview, AbsoluteLayout layout) {
        nowview.secondAnimationLayout = layout;
    }

    public static AbsoluteLayout getSecondAnimationLayout(BookNowview nowview) {
        return nowview.secondAnimationLayout;
    }

    public static ViewFlipper getViewFlipper(BookNowview nowview) {
        return nowview.viewFlipper;
    }

    public static BubbleAnimation getBubbleAnimation(BookNowview nowview) {
        return nowview.bubbleAnimation;
    }

    /**
     * secondBubbleAnimation stays null until this is called. startSecondAnimation and the flipped
     * branch of onBackPressed use it without a null check, so it has to be set before either of
     * them runs.
     */
    public static void setSecondBubbleAnimation(BookNowview nowview, BubbleAnimation animation) {
        nowview.secondBubbleAnimation = animation;
    }

    public static DataBaseHelper getDbHelper(BookNowview nowview) {
        return nowview.dbHelper;
    }

    public static EditText getFirstNameField(BookNowview nowview) {
        return nowview.firstNameField;
    }

    public static EditText getLastNameField(BookNowview nowview) {
        return nowview.lastNameField;
    }

    public static EditText getEmailField(BookNowview nowview) {
        return nowview.emailField;
    }

    public static EditText getZipField(BookNowview nowview) {
        return nowview.zipField;
    }

    public static CheckBox getScheduleBox(BookNowview nowview) {
        return nowview.scheduleBox;
    }

    public static ImageButton getDateLeftButton(BookNowview nowview) {
        return nowview.dateLeftButton;
    }

    public static ImageButton getDateRightButton(BookNowview nowview) {
        return nowview.dateRightButton;
    }

    public static ImageButton getTimeLeftButton(BookNowview nowview) {
        return nowview.timeLeftButton;
    }

    public static ImageButton getTimeRightButton(BookNowview nowview) {
        return nowview.timeRightButton;
    }

    public static CheckBox getMorningBox(BookNowview nowview) {
        return nowview.morningBox;
    }

    public static CheckBox getAfternoonBox(BookNowview nowview) {
        return nowview.afternoonBox;
    }

    public static SimpleDateFormat getLongDateFormat(BookNowview nowview) {
        return nowview.longDateFormat;
    }

    public static SimpleDateFormat getShortDateFormat(BookNowview nowview) {
        return nowview.shortDateFormat;
    }

    public static void setCalendar(BookNowview nowview, Calendar calendar) {
        nowview.calendar = calendar;
    }

    public static Calendar getCalendar(BookNowview nowview) {
        return nowview.calendar;
    }

    public static void setSelectedDate(BookNowview nowview, Date date) {
        nowview.selectedDate = date;
    }

    public static void setDefaultDate(BookNowview nowview, Date date) {
        nowview.defaultDate = date;
    }

    public static Date getSelectedDate(BookNowview nowview) {
        return nowview.selectedDate;
    }

    public static Date getDefaultDate(BookNowview nowview) {
        return nowview.defaultDate;
    }

    public static void setDateText(BookNowview nowview, String text) {
        nowview.dateText = text;
    }

    public static void setShortDateText(BookNowview nowview, String text) {
        nowview.shortDateText = text;
    }

    public static void setTimeText(BookNowview nowview, String text) {
        nowview.timeText = text;
    }

    public static String getDateText(BookNowview nowview) {
        return nowview.dateText;
    }

    /**
     * This is the only place that sets flipped to true. After it runs, Back shows the first page
     * again instead of finishing the activity.
     */
    public static void markFlipped(BookNowview nowview) {
        nowview.flipped = true;
    }

    public static CommonUtility getUtility(BookNowview nowview) {
        return nowview.utility;
    }

    /**
     * Calls when the activity first creates.
     */
    @Override
    public void onCreate(Bundle bundle) {

        // All view setup is done in onResume instead, so the layout and stored data are loaded
        // again every time the screen comes back.
        super.onCreate(bundle);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() {
        // Setting the content view on every resume replaces the whole view tree. Every view field
        // below is looked up again and every listener attached again, so references taken before a
        // pause point to the old views.
        setContentView(R.layout.book_now);
        // The new layout shows the first page.
        flipped = false;

        // A new helper is created on each resume. The finally blocks below close it after each
        // read.
        dbHelper = new DataBaseHelper(context);
        dbHelper.openOrCreateDatabase();
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        headerLayout = (RelativeLayout) findViewById(R.id.Header_layout);
        animationLayout = (AbsoluteLayout) findViewById(R.id.animation_layout);
        bubbleAnimation = new BubbleAnimation(context, animationLayout);
        submitButton = (Button) findViewById(R.id.submit_button);
        firstNameField = (EditText) findViewById(R.id.first_name);
        lastNameField = (EditText) findViewById(R.id.last_name);
        emailField = (EditText) findViewById(R.id.email);
        zipField = (EditText) findViewById(R.id.zip);
        m_bntvDOS = (TextView) findViewById(R.id.day_of_service);
        hintText = (TextView) findViewById(R.id.header_hint);
        m_sbndttvDate = (TextView) findViewById(R.id.sbn_dttv_date);
        m_sbndttvTime = (TextView) findViewById(R.id.sbn_dttv_time);
        titleText = (TextView) findViewById(R.id.header_title);
        dateLeftButton = (ImageButton) findViewById(R.id.date_left);
        dateRightButton = (ImageButton) findViewById(R.id.date_right);
        timeLeftButton = (ImageButton) findViewById(R.id.time_left);
        timeRightButton = (ImageButton) findViewById(R.id.time_right);
        scheduleBox = (CheckBox) findViewById(R.id.schedule_checkBox);
        dateLeftButton.setOnClickListener(clickListener);
        dateRightButton.setOnClickListener(clickListener);
        timeLeftButton.setOnClickListener(clickListener);
        timeRightButton.setOnClickListener(clickListener);
        titleText.setText("Select Date & Arrival Window");
        // The default date is used until stored data replaces it. It is turned into a long date
        // for display and submit, and a short date.
        defaultDate = utility.getCurrentDateTwoDaysAfter();
        dateText = longDateFormat.format(defaultDate);
        shortDateText = shortDateFormat.format(defaultDate);
        // Starts with the morning window, the same text the profile branch uses. A saved booking
        // overwrites it below.
        m_bntvDOS.setText(dateText + " 9am - 1pm");
        // Date.getDay counts Sunday as 0, so 5 means Friday.
        if (defaultDate.getDay() == 5) isFriday = true;
        headerLayout.setOnClickListener(new BookNowClickListener(this));

        bubbleAnimation.startBubbleAnimation();
        Cursor c = null;

        try {
            // The column order fixes the cursor indexes: 0 to 3 are the names, email and zip, 4 is
            // the date, 5 is the window and 6 is the schedule flag.
            String bookNowColumns = "bn_name"
                    + ",bn_lname,bn_email,bn_zipCode,bn_date,bn_arrivalWindow,bn_schedule";
            c = dbHelper.getDataFromDb("book_now", bookNowColumns);
            if (c != null && c.getCount() > 0) {
                if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                    firstNameField.setText(c.getString(0));
                    lastNameField.setText(c.getString(1));
                    emailField.setText(c.getString(2));
                    zipField.setText(c.getString(3));
                    if (c.getColumnCount() > 3) {
                        dateText = c.getString(4);
                        windowText = c.getString(5);
                        // A saved booking puts its own date and window, separated by a tab, in
                        // place of the default text.
                        m_bntvDOS.setText(dateText + "\t" + windowText);
                        // The saved window is the one the second page shows and submit sends.
                        if (windowText != null) m_sbndttvTime.setText(windowText);
                        // Only the exact text "1" counts as scheduled. Any other value, or null,
                        // leaves the box unchecked.
                        scheduled = "1".equals(c.getString(6));
                    }
                    if (scheduled)
                        scheduleBox.setChecked(true);
                    else
                        scheduleBox.setChecked(false);
                }
            } else {
                // With no saved booking, the fields come from the profile instead.
                try {
                    dbHelper.close();
                    if (c != null)
                        c.close();
                    c = dbHelper.getProfileData();
                    if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                        // The profile cursor uses other indexes than the booking cursor: 1 and 2
                        // are the names, 5 is the zip and 6 is the email.
                        firstNameField.setText(c.getString(1));
                        lastNameField.setText(c.getString(2));
                        zipField.setText(c.getString(5));
                        emailField.setText(c.getString(6));
                        if (c.getColumnCount() > 3) {
                            // A profile has no stored window, so the morning window is used with
                            // the default date, nor a schedule flag, so the box stays unchecked.
                            windowText = "9am - 1pm";
                            m_bntvDOS.setText(dateText + "\t " + windowText);
                            scheduled = false;
                        }

                        if (scheduled)
                            scheduleBox.setChecked(true);
                        else
                            scheduleBox.setChecked(false);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    // When this inner finally has run, the outer finally below closes the same
                    // helper and cursor a second time.
                    if (dbHelper != null)
                        dbHelper.close();
                    if (c != null) {
                        c.deactivate();
                        c.close();
                    }

                }
            }
        } catch (Throwable e) {
            e.printStackTrace();

        } finally {
            if (dbHelper != null)
                dbHelper.close();
            if (c != null) {
                c.deactivate();
                c.close();
            }

        }

        // The profile is read a second time, only to decide whether to prompt for it. If
        // getProfileData returns null, getCount throws; the catch prints the error and no dialog
        // appears.
        Cursor cursor = null;
        try {
            cursor = dbHelper.getProfileData();
            if (cursor.getCount() == 0) {
                // The dialog cannot be cancelled, so the user must pick one of its two buttons.
                // The positive button goes to DialogCancelListener and the negative one goes to
                // OpenEditProfileListener.
                AlertDialog.Builder profileDialog = new AlertDialog.Builder(
                        this);
                profileDialog.setTitle(getResources().getString(
                        R.string.alert));
                profileDialog.setMessage(
                        getResources().getString(R.string.profileMessage))
                        .setCancelable(false)
                        .setPositiveButton(
                                getResources()
                                        .getString(R.string.profileOptionOk),
                                new DialogCancelListener(this))
                        .setNegativeButton(
                                getResources().getString(
                                        R.string.profileOptionCancel),
                                new OpenEditProfileListener(this));
                profileDialog.create();
                profileDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbHelper != null)
                dbHelper.close();
            if (cursor != null) {
                cursor.deactivate();
                cursor.close();
            }
        }
        // super.onResume is called once all views, data and the dialog are set up.
        super.onResume();

    }

    public static void startSecondAnimation(BookNowview nowview) {
        nowview.secondBubbleAnimation.startBubbleAnimation();

    }

    @Override
    protected void onPause() {
        // Stops the first page's bubbles while the activity is not in front.
        bubbleAnimation.stopAnimation();
        // The second page's bubbles, once started, stop too; a resume shows the first page.
        if (secondBubbleAnimation != null)
            secondBubbleAnimation.stopAnimation();
        super.onPause();
    }

    /**
     * Field initialisers run when the activity is constructed, so this listener already exists
     * when onResume attaches it to all four arrow buttons.
     */
    View.OnClickListener clickListener = new DateArrowClickListener(this);

    /**
     * Handles click events.
     */
    public void onClick(View view) {

        // Checks run in field order and stop at the first failure. The failing field gets focus
        // and one alert is shown, so only one error appears per tap.
        if (view.equals(submitButton)) {
            // A true result from checkName or checkLName marks the name as invalid. For checkEmail
            // a false result does.
            if (utility.checkName(firstNameField.getText().toString())) {
                firstNameField.requestFocus();
                new AlertDialogCls(this,
                        getString(R.string.validation_message),
                        getString(R.string.enter_people)).show();

            } else if (utility.checkLName(lastNameField.getText().toString())) {
                lastNameField.requestFocus();
                new AlertDialogCls(this,
                        getString(R.string.validation_message),
                        getString(R.string.enter_people)).show();

            } else if (!utility.checkEmail(emailField.getText().toString())) {
                emailField.requestFocus();
                new AlertDialogCls(this,
                        getString(R.string.validation_message),
                        getString(R.string.enter_people)).show();
            } else if (!utility.checkAddress(zipField.getText().toString())) {
                // Each entry pairs a form field id with the value sent for it.
                ArrayList<RequestParametersVo> requestfields = new ArrayList<RequestParametersVo>();
                requestfields
                        .add(new RequestParametersVo(
                                "D940", firstNameField
                                .getText().toString()));
                requestfields
                        .add(new RequestParametersVo(
                                "D941", lastNameField
                                .getText().toString()));
                requestfields.add(new RequestParametersVo(
                        "D942", emailField.getText()
                        .toString()));
                requestfields.add(new RequestParametersVo(
                        "D943", zipField.getText()
                        .toString()));
                // dateText is whatever onResume loaded, or what a listener later stored through
                // setDateText.
                requestfields.add(new RequestParametersVo(
                        "D948", dateText));
                // The window text is split at its hyphen. For example, "9am - 1pm" gives "9am " as
                // the start and " 1pm" as the end, and those spaces are kept because only the
                // whole string was trimmed. The text must contain a hyphen, or index 1 below is
                // out of range.
                requestfields.add(new RequestParametersVo(
                        "D945", m_sbndttvTime
                        .getText().toString().trim().split("-")[0]));
                requestfields.add(new RequestParametersVo(
                        "D946", m_sbndttvTime
                        .getText().toString().trim().split("-")[1]));

                if (scheduleBox.isChecked())
                    requestfields
                            .add(new RequestParametersVo(
                                    "D947", "Yes"));
                else
                    requestfields
                            .add(new RequestParametersVo(
                                    "D947", "No"));
                // Each entry becomes an object with "value" and "id" keys. An entry whose put
                // throws JSONException is left out without any message.
                JSONArray rootArray = new JSONArray();
                for (RequestParametersVo vo : requestfields) {
                    try {
                        JSONObject nameObject = new JSONObject();
                        nameObject.put("value", vo.getParamValue());
                        nameObject.put("id", vo.getParamKey());
                        rootArray.put(nameObject);
                    } catch (JSONException e) {
                    }
                }
                // With a connection, the form id and field array go to SubmitBookingTask together
                // with a query prefix. Without one, SaveBookingTask runs.
                if (CommonUtility.IsNetConnected(context)) {
                    ArrayList<RequestParametersVo> params = new ArrayList<RequestParametersVo>();
                    params.add(new RequestParametersVo("form",
                            "F159"));
                    params.add(new RequestParametersVo("fields",
                            rootArray));
                    new SubmitBookingTask(this, context).execute(params, "form=F159&fields=");
                } else {
                    new SaveBookingTask(this).execute((Void[]) null);
                }

            } else {

                zipField.requestFocus();
                new AlertDialogCls(this,
                        getString(R.string.validation_zipcode),
                        getString(R.string.enter_people)).show();
            }
        }

        // showDialog goes through onCreateDialog. The Activity caches managed dialogs per id, so
        // the starting date is worked out only the first time.
        if (view.equals(m_sbndttvDate)) {
            hintText.setText("Select Date");
            showDialog(AppConstants.DATE_DIALOG_ID);
        } else if (view.equals(m_sbndttvTime)) {
            hintText.setText("Select Arrival Window");
            // A new dialog and a new pair of slot check boxes are built on each tap, and the
            // morningBox and afternoonBox fields now point at this dialog's boxes.
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .create();
            View parentView = getLayoutInflater().inflate(R.layout.am_pm_time, null);
            // Width is the display width and height is that width divided by 1.3, cut down to an
            // int. For example, a 720-pixel-wide display gives 720 by 553.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (getWindow().getWindowManager().getDefaultDisplay()
                            .getWidth()) / 1,
                    (int) ((getWindow().getWindowManager().getDefaultDisplay()
                            .getWidth()) / 1.3));
            alertDialog.show();
            alertDialog.addContentView(parentView, layoutParams);
            morningBox = (CheckBox) parentView.findViewById(R.id.morningSlot);
            afternoonBox = (CheckBox) parentView.findViewById(R.id.afterNoonSlot);
            Button confirmTimeBtn = (Button) parentView.findViewById(R.id.confirmTimeSlot);
            Button cancel = (Button) parentView.findViewById(R.id.cancel);
            // The morning slot starts checked each time the dialog opens, whatever window was
            // chosen before.
            morningBox.setChecked(true);
            morningBox.setOnCheckedChangeListener(new MorningSlotCheckListener(this));
            afternoonBox.setOnCheckedChangeListener(new AfternoonSlotCheckListener(this));
            confirmTimeBtn.setOnClickListener(new BookNowTimeSlotConfirmListener(this, alertDialog));
            cancel.setOnClickListener(new DismissDialogListener(this, alertDialog));
        }

    }

    /**
     * Stores the current form as the only row of book_now: the old rows are deleted first, then
     * one row is inserted. Every error is dropped without a message, and the helper is always
     * closed.
     */
    public static void saveBookNowData(BookNowview nowview) {
        try {
            String firstName = nowview.firstNameField.getText().toString();
            String lastName = nowview.lastNameField.getText().toString();
            String email = nowview.emailField.getText().toString();
            String zipCode = nowview.zipField.getText().toString();
            String date = nowview.dateText;
            // windowText is saved as it stands, as onResume or onBackPressed last set it. It is
            // not read from m_sbndttvTime here.
            String arrivalWindow = nowview.windowText;
            boolean schedule = nowview.scheduleBox.isChecked();
            nowview.dbHelper.openToWrite();
            nowview.dbHelper.deleteAllData("book_now");
            nowview.dbHelper.insertBookNowData(firstName, lastName, email, zipCode, date,
                    arrivalWindow, schedule);
        } catch (Throwable e) {
        } finally {
            if (nowview.dbHelper != null)
                nowview.dbHelper.close();
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreateDialog(int)
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // The picker opens at today plus CommonUtility.m_dayCount days. Calendar.add carries past
        // the end of a month or year, and the month it returns is zero-based, as DatePickerDialog
        // expects.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, CommonUtility.m_dayCount);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        if (id == AppConstants.DATE_DIALOG_ID) {
            return new DatePickerDialog(this, dateSetListener, year, month, day);
        }
        // Any other id gets no dialog.
        return null;
    }

    @Override
    protected void onStop() {
        // Closes the database whenever the activity is no longer visible.
        if (dbHelper != null)
            dbHelper.close();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // On the second page, Back swaps the animations, shows the first page again and copies the
        // second page's date and time, joined by a space, into the day-of-service text. windowText
        // takes the time text so that a later save stores it; dateText is left unchanged here.
        if (flipped) {
            secondBubbleAnimation.stopAnimation();
            viewFlipper.showPrevious();
            bubbleAnimation.startBubbleAnimation();
            if (m_bntvDOS != null)
                m_bntvDOS.setText(m_sbndttvDate.getText().toString() + " "
                        + m_sbndttvTime.getText().toString());
            windowText = m_sbndttvTime.getText().toString();
            flipped = false;
        } else {
            // On the first page, Back closes the screen.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
        animationLayout = null;
        viewFlipper = null;
        // m_bntvDOS is static, so setting it to null here clears the reference shared by all
        // instances.
        m_bntvDOS = null;
        titleText = null;
        hintText = null;
        m_sbndttvDate = null;
        m_sbndttvTime = null;
        submitButton = null;
        firstNameField = null;
        lastNameField = null;
        emailField = null;
        zipField = null;
        scheduleBox = null;
        dateLeftButton = null;
        dateRightButton = null;
        timeLeftButton = null;
        timeRightButton = null;
        morningBox = null;
        afternoonBox = null;
        longDateFormat = null;
        defaultDate = null;
        selectedDate = null;
        dateText = null;
        windowText = null;
        constants = null;
        utility = null;
        // The first animation is stopped before its reference is dropped, and the database helper
        // is closed before its reference is dropped.
        if (bubbleAnimation != null) {
            bubbleAnimation.stopAnimation();
            bubbleAnimation = null;
        }
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }
}

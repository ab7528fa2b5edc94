package com.SyviVia.Screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SyviVia.R;
import com.SyviVia.Constants.AppConstants;
import com.SyviVia.Parsers.CategoryParser;
import com.SyviVia.Utility.AlertDialogCls;
import com.SyviVia.Utility.BubbleAnimation;
import com.SyviVia.Utility.CommonUtility;
import com.SyviVia.Vo.LocalOfficeVo;

import unnamed.FindOfficeCloseListener;
import unnamed.FindOfficeHandler;
import unnamed.FindOfficeTask;
import unnamed.ZipCodeCheckRunnable;
import unnamed.ZipLookupRunnable;

/**
 * Find Local Office and Contact Office screen (its title is the ACT_NAME extra). A zip, typed or
 * taken from the device's position, is looked up at the office service, and the office found shows
 * with its address and the call and directions buttons. The static accessors give the tasks and
 * runnables access to its private state.
 */
public class FindLocalOffice extends Activity implements View.OnClickListener {
    /**
     * The office of the last reply, copied from the parser by FindOfficeTask.
     */
    public String m_flosOfficeName, m_flosPhone, m_flosEmail, m_flosStreet, m_flosCity,
            m_flosStateName, m_flosStateCode, m_flosCountry, m_PostalCode,
            m_flosParsingErrorMesssage;
    /**
     * Created in onCreate with this screen, before the lookup thread starts, so it is null until
     * then.
     */
    public FindOfficeHandler mainHandler;
    /**
     * The screen itself, which getContext hands out to the tasks that need a Context.
     */
    private Context context = this;
    private AbsoluteLayout animationLayout;
    private BubbleAnimation bubbleAnimation;
    private TextView titleText, officeNameView, addressView;
    private EditText zipField;
    private Button goButton, locateButton, callButton, directionsButton;
    private LinearLayout officeLayout;
    /**
     * The base ZIP_CODE_URL with the zip appended; a zip of "78702" gives ZIP_CODE_URL + "78702".
     */
    private String zipCodeUrl;
    /**
     * Built with the screen before onCreate runs; its location service starts in onCreate and
     * stops in onDestroy.
     */
    private CommonUtility zipHelper = new CommonUtility(this);
    // Whether a failed position lookup tells the user; only the locate button asks for that.
    private boolean showError;
    /**
     * Replaced by each WSCallforzipcode, and null until the first lookup goes out.
     */
    private CategoryParser parser;
    private LocalOfficeVo officeInfo;
    private ProgressDialog progressDialog;

    // Accessors used by the screen's tasks and runnables.
    public static Context getContext(FindLocalOffice office) {
        return office.context;
    }

    public static EditText getZipField(FindLocalOffice office) {
        return office.zipField;
    }

    public static void setZipCodeUrl(FindLocalOffice office, String url) {
        office.zipCodeUrl = url;
    }

    public static String getZipCodeUrl(FindLocalOffice office) {
        return office.zipCodeUrl;
    }

    public static CommonUtility getZipHelper(FindLocalOffice office) {
        return office.zipHelper;
    }

    public static boolean shouldShowError(FindLocalOffice office) {
        return office.showError;
    }

    public static CategoryParser getParser(FindLocalOffice office) {
        return office.parser;
    }

    public static void setOfficeInfo(FindLocalOffice office, LocalOfficeVo officeInfo) {
        office.officeInfo = officeInfo;
    }

    public static LocalOfficeVo getOfficeInfo(FindLocalOffice office) {
        return office.officeInfo;
    }

    public static void setProgressDialog(FindLocalOffice office, ProgressDialog dialog) {
        office.progressDialog = dialog;
    }

    public static ProgressDialog getProgressDialog(FindLocalOffice office) {
        return office.progressDialog;
    }

    public static void setCallButton(FindLocalOffice office, Button button) {
        office.callButton = button;
    }

    public static void setDirectionsButton(FindLocalOffice office, Button button) {
        office.directionsButton = button;
    }

    public static void setOfficeNameView(FindLocalOffice office, TextView view) {
        office.officeNameView = view;
    }

    public static void setAddressView(FindLocalOffice office, TextView view) {
        office.addressView = view;
    }

    public static LinearLayout getOfficeLayout(FindLocalOffice office) {
        return office.officeLayout;
    }

    /**
     * Calls when the activity first creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_local_office);
        mainHandler = new FindOfficeHandler(this);
        animationLayout = (AbsoluteLayout) findViewById(R.id.find_office_bubble_layout);
        bubbleAnimation = new BubbleAnimation(context, animationLayout);
        titleText = (TextView) findViewById(R.id.find_office_title);
        zipField = (EditText) findViewById(R.id.zip_code_field);
        goButton = (Button) findViewById(R.id.go_button);
        locateButton = (Button) findViewById(R.id.locate_button);
        officeLayout = (LinearLayout) findViewById(R.id.office_layout);
        officeNameView = (TextView) findViewById(R.id.office_name_text);
        addressView = (TextView) findViewById(R.id.office_address_text);
        callButton = (Button) findViewById(R.id.call);
        directionsButton = (Button) findViewById(R.id.directions);

        // "Find us" on the new customer tabs, "Contact Office" on the existing customer tabs.
        if (getIntent().getStringExtra("ACT_NAME") != null)
            titleText.setText(getIntent().getStringExtra("ACT_NAME"));

        // GetZip only reads the position that the location service gathers, so it runs for the
        // life of the screen.
        zipHelper.StartLocationService();

        // The quiet lookup: the device's position fills the zip, and a failure says nothing.
        if (isOnline()) {
            showError = false;
            // The position lookup runs off the main thread; LoadWSURL carries its result back to
            // it.
            new Thread(new ZipLookupRunnable(this)).start();
        }
    }

    @Override
    protected void onResume() {
        bubbleAnimation.startBubbleAnimation();
        super.onResume();
    }

    @Override
    protected void onPause() {
        bubbleAnimation.stopAnimation();
        super.onPause();
    }

    /**
     * Handles click events.
     */
    public void onClick(View v) {
        if (v.equals(goButton)) {
            // Surrounding spaces are trimmed, so a zip of only spaces counts as empty.
            String zip = zipField.getText().toString().trim();
            if (zip.equals("")) {
                new AlertDialogCls(this, getString(R.string.zipcode_error), "CleanHome").show();
            } else {
                zipCodeUrl = AppConstants.ZIP_CODE_URL + zip;
                WSCallforzipcode(zipCodeUrl);
            }
        } else if (v.equals(locateButton)) {
            if (isOnline()) {
                // Unlike the quiet lookup at start, this one reports a failed position lookup.
                showError = true;
                new Thread(new ZipLookupRunnable(this)).start();
            }
        } else if (v.equals(callButton)) {
            try {
                // ACTION_DIAL only fills in the number in the dialer; without a dialer the tap is
                // just logged.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", m_flosPhone, null)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (v.equals(directionsButton)) {
            try {
                // A maps app searches for the encoded address, for example "400 Congress Avenue,
                // Austin, Texas, 78701".
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(getOfficeAddress()))));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks the office up at the given url; FindOfficeTask shows the result.
     */
    public void WSCallforzipcode(String url) {
        // Offline, isOnline shows its dialog and no lookup is made.
        if (isOnline()) {
            // A fresh parser for each lookup, so nothing of an earlier reply stays in its office.
            parser = new CategoryParser(context);
            new FindOfficeTask(this, url).execute();
        }
    }

    /**
     * Called from the lookup thread once the position gave a zip.
     */
    public void LoadWSURL() {
        // Views may only be touched on the UI thread, so the zip check runs there.
        runOnUiThread(new ZipCodeCheckRunnable(this));
    }

    /**
     * Shows the office of the last reply, or, when the reply was an error or held no office,
     * hides the office and says there is no local office.
     */
    public void setFindLocationFields() {
        // An error reply hides the office even when it also carries office fields.
        if (m_flosParsingErrorMesssage != null || m_flosOfficeName == null) {
            // INVISIBLE keeps the office's space in the layout, where GONE would give it up.
            officeLayout.setVisibility(View.INVISIBLE);
            callButton.setEnabled(false);
            directionsButton.setEnabled(false);
            new AlertDialogCls(this, getString(R.string.no_local_office), "CleanHome-LocalOffice").show();
        } else {
            officeNameView.setText(m_flosOfficeName);
            addressView.setText(getOfficeAddress());
            callButton.setEnabled(true);
            directionsButton.setEnabled(true);
            officeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The office's street, city, state and postal code, comma separated, leaving out those that
     * the reply lacks.
     */
    private String getOfficeAddress() {
        String address = "";
        for (String part : new String[] { m_flosStreet, m_flosCity, m_flosStateName, m_PostalCode }) {
            // Null, empty and blank parts are skipped, so no separators pile up: a street and a
            // postal code alone give "400 Congress Avenue, 78701".
            if (part != null && !part.trim().equals(""))
                address += (address.equals("") ? "" : ", ") + part.trim();
        }
        return address;
    }

    /**
     * Without a network the screen says so, and the dialog's button closes it.
     */
    private boolean isOnline() {
        if (CommonUtility.IsNetConnected(context))
            return true;
        AlertDialogCls dialog = new AlertDialogCls(this, "Application unable to connect to internet, please check your network connection", getString(R.string.maid_pro));
        // Back cannot dismiss the dialog, so the Close button is the only way out of it.
        dialog.setCancelable(false);
        dialog.setPositiveButton("Close", new FindOfficeCloseListener(this));
        dialog.show();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location service started in onCreate stops when the screen leaves.
        zipHelper.StopLocationService();
        if (bubbleAnimation != null)
            bubbleAnimation.stopAnimation();
    }
}

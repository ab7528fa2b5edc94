/*
 * Holds app-wide values: display strings, form request prefixes, validation messages and patterns,
 * asset page URLs and room type labels. The public static non-final fields, such as ZIP_CODE,
 * ZIP_CODE_FOUND and the reschedule dates, act as process-wide shared state that any class can
 * read and overwrite. ZIP_CODE_URL is read from the homeshine.zipCodeUrl system property once,
 * when the class is first loaded, and it falls back to the built-in address if that property is
 * unset.
 */
package com.SyviVia.Constants;

import java.util.regex.Pattern;

/*--------------------------------------------------------------------------------------
* Constants used in the application.
----------------------------------------------------------------------------------------*/

public class AppConstants {

	// TAG Variable to display logcat.
	public static final String TAG = "Homeshine";

	// Connection timeout.
	public static final int CONNEXION_TIMEOUT = 3000;

	// Variable to store the zip_code;
	public static String ZIP_CODE = "";

	// Reschedule dates and dialog ids.
	public static String Reschhedule_NewDate = "";
	/**
	 * Like Reschhedule_NewDate, this starts empty and holds whatever was last assigned until the
	 * process ends.
	 */
	public static String Reschedule_OldDate = "";
	public static final int DATE_DIALOG_ID = 0;
	/**
	 * Unlike DATE_DIALOG_ID, this is not final and can be changed at run time; the two start as 0
	 * and 1.
	 */
	public static int DATE_DIALOG_RESCHEDULE_ID = 1;
	public static boolean ZIP_CODE_FOUND = false;

	// Application Title.
	public static String Applicaiton_Title = "HomeShine";

	// Existing Customer Page type.

	public static String SP_EXISTING_CUSTOMER_TAG = "EXISTING_CUSTOMER";
	/**
	 * Each prefix ends with "fields=", so text appended to it becomes the value of that query
	 * parameter; the four prefixes differ only in the form value.
	 */
	public static final String BOOKNOW_FORM_DATA = "form=F159&fields=";
	public static final String FREEESTIMATE_FORM_DATA = "form=F1&fields=";
	public static final String FEEDBACK_FORM_DATA = "form=F146&fields=";
	public static final String RESCHEDULE_FORM_DATA = "form=F133&fields=";

	// New Customer Page type.
	public static String SP_NEW_CUSTOMER_TAG = "New_CUSTOMER";
	public static String NEW_CUSTOMER_SERVICE_TAG = "Service Info";
	public static String NEW_CUSTOMER_FREE_ESTIMATE_TAG = "Free Estimate";
	public static String NEW_CUSTOMER_FIND_LOCAL_OFFICE_TAG = "Find Local Office";
	public static String NEW_CUSTOMER_MOBILE_SPECIALS_TAG = "Mobile Special";

	// Validation constants.
	public final String INVALID_EMAIL = "Please enter valid E-mail address.";
	/**
	 * These messages and the patterns below are instance fields, not static ones, so code reads
	 * them through an AppConstants object.
	 */
	public final String INVALID_FNAME = "Please enter first name.";
	public final String INVALID_LNAME = "Please enter last name.";
	public final String INVALID_NAME = "Please enter name.";
	public final String INVALID_ADDRESSS = "Please valid address.";
	public final String UNABLE_ZIPCODE = "Unable to Get Zip Code,";
	public final String INVALID_ZIP = "Please enter Zip / Postal Code.";
	public final String INVALID_CITY = "Please enter City.";
	public final String INVALID_NOTE = "Please enter Note.";
	public final String INVALID_PHONE = "Please enter home phone number.";
	// Validation patterns.
	public final Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9+._%-+]{1,256}" + "@" + "[a-zA-Z0-9][a-zA-Z0-9-]{0,64}" + "[.]{1}[a-zA-Z0-9][a-zA-Z0-9-]{0,25}");
	/**
	 * Only ASCII letters and digits, 1 to 256 of them, so with matches() "Apt12B" passes, while
	 * text holding a space or comma does not.
	 */
	public final Pattern ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9]{1,256}");
	/**
	 * A letter, then up to 255 letters, spaces, dots, apostrophes or hyphens, e.g. "Mary-Jane
	 * O'Neil". Use it with matches().
	 */
	public final Pattern NAME_PATTERN = Pattern.compile("\\p{L}[\\p{L} .'-]{0,255}");
	/**
	 * One to twelve ASCII digits: with matches() "5551234567" passes, while a 13-digit string or
	 * one with a dash or space fails.
	 */
	public final Pattern NUMERICAL_PATTERN = Pattern.compile("[0-9]{1,12}");

	// Url To fetch mobile special data.
	public static String MOBILE_SPEACIAL_URL = "file:///android_asset/mobile_special/mobile_special_new.html";

	// Url To fetch local office based on ZipCode.
	public static String ZIP_CODE_URL = System.getProperty("homeshine.zipCodeUrl", "http://offices.example//mobile_offices.xml/?zip=");

	// Room type constants.
	public static final String ROOMTYPE_LIVING = "Living room";
	public static final String ROOMTYPE_DINING = "Dining room";
	public static final String ROOMTYPE_FOYER = "Foyer";
	public static final String ROOMTYPE_OFFICE = "Office";
	public static final String ROOMTYPE_KITCHEN = "Kitchen";
	public static final String ROOMTYPE_FAMROOM = "Family room";
	public static final String ROOMTYPE_LAUNDRY = "Laundry Room";
	public static final String ROOMTYPE_OTHER = "Other";

	// For Service Info Page URLS.

	public static String SERVICE_INFO_PAGE_A = "file:///android_asset/service_info_html/page-a.html";
	public static String SERVICE_INFO_PAGE_B = "file:///android_asset/service_info_html/page-b.html";
	public static String SERVICE_INFO_PAGE_C = "file:///android_asset/service_info_html/page-c.html";
	public static String SERVICE_INFO_PAGE_D = "file:///android_asset/service_info_html/page-d.html";
	public static String SERVICE_INFO_PAGE_E = "file:///android_asset/service_info_html/page-e.html";
	public static String SERVICE_INFO_PAGE_F = "file:///android_asset/service_info_html/page-f.html";
	public static String SERVICE_INFO_PAGE_G = "file:///android_asset/service_info_html/page-g.html";
	public static String SERVICE_INFO_PAGE_H = "file:///android_asset/service_info_html/page-h.html";
	/**
	 * Unlike pages A to H, this page is loaded from the privacy_policy asset folder.
	 */
	public static String SERVICE_INFO_PAGE_K = "file:///android_asset/privacy_policy/page-k.html";

}

/*
 * Keeps a prebuilt SQLite file from the app's assets and wraps it with insert, query and delete
 * helpers. openOrCreateDatabase copies the asset into the app's databases folder when no file is
 * there yet. openToWrite then opens that file through DBHelper and stores the handle in the
 * database field; it is called directly, or through getProfileData and the getDataFromDb variants.
 * The insert methods, deleteAllData and two of the three getData forms use that field without
 * checking it, so they need a successful open first. close releases the handle and clears the
 * field, so a later open can run again.
 */
package com.SyviVia.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper {

	// Database Fields for Country.
	public static final String TABLE_COUNTRY = "country";
	public static final String COUNTRY_FIELD_ID = "cn_id";
	public static final String COUNTRY_FIELD_NAME = "cn_name";

	// Database Fields for State.
	public static final String TABLE_STATE = "States";
	public static final String STATE_FIELD_STATEID = "st_id";
	public static final String STATE_FIELD_NAME = "st_name";
	public static final String STATE_FIELD_COUNTRYID = "cn_id";

	// Database Fields for Service.
	public static final String TABLE_SERVICE = "Service";
	public static final String SERVICE_FIELD_SERVICEID = "sr_id";
	public static final String SERVICE_FIELD_NAME = "sr_name";
	public static final String SERVICE_FIELD_DETAIL = "sr_detail";

	// Database Fields for Contact Office.
	public static final String TABLE_CONTACT_OFFICE = "Contact_office";
	public static final String CONTACT_OFFICE_FIELD_ID = "office_id";
	public static final String CONTACT_OFFICE_FIELD_NAME = "office_name";
	public static final String CONTACT_OFFICE_FIELD_ADDRESS = "office_address";
	public static final String CONTACT_OFFICE_FIELD_EMAIL = "office_email";
	public static final String CONTACT_OFFICE_FIELD_PHNO = "office_phNo";
	public static final String CONTACT_OFFICE_FIELD_ZIPCODE = "office_zipCode";

	// Database Fields for Personal Info (Profile).
	public static final String TABLE_PROFILE = "Profile";
	public static final String PROFILE_FIELD_ID = "pf_id";
	public static final String PROFILE_FIELD_FNAME = "pf_fname";
	public static final String PROFILE_FIELD_LNAME = "pf_lname";
	public static final String PROFILE_FIELD_ADDRESS = "pf_address";
	public static final String PROFILE_FIELD_CITY = "pf_city";
	public static final String PROFILE_FIELD_STATE = "pf_state";
	public static final String PROFILE_FIELD_ZIPCODE = "pf_zipCode";
	public static final String PROFILE_FIELD_EMAIL = "pf_email";
	public static final String PROFILE_FIELD_PHNO = "pf_phno";
	public static final String PROFILE_FIELD_COMMENT = "pf_comment";
	public static final String PROFILE_FIELD_STATEID = "pf_stateId";
	public static final String PROFILE_FIELD_COUNTRY = "pf_country";

	// Database Fields for Book Now.
	public static final String TABLE_BOOK_NOW = "book_now";
	public static final String BOOK_NOW_FIELD_ID = "bn_id";
	public static final String BOOK_NOW_FIELD_NAME = "bn_name";
	public static final String BOOK_NOW_FIELD_LASTNAME = "bn_lname";
	public static final String BOOK_NOW_FIELD_EMAILID = "bn_email";
	public static final String BOOK_NOW_FIELD_ZIPCODE = "bn_zipCode";
	public static final String BOOK_NOW_FIELD_DATE = "bn_date";
	public static final String BOOK_NOW_FIELD_ARRIVAL_WINDOW = "bn_arrivalWindow";
	public static final String BOOK_NOW_FIELD_SCHEDULE = "bn_schedule";

	// Database Fields for Reschedule.
	public static final String TABLE_RESCHEDULE = "Reschedule";
	public static final String RESCHEDULE_FIELD_ID = "rs_id";
	public static final String RESCHEDULE_FIELD_NAME = "rs_name";
	public static final String RESCHEDULE_FIELD_LASTNAME = "rs_lname";
	public static final String RESCHEDULE_FIELD_EMAIL = "rs_email";
	public static final String RESCHEDULE_FIELD_ZIPCODE = "rs_zipcode";
	public static final String RESCHEDULE_FIELD_LAST_SCHEDULE_DATE = "rs_last_schedule_date";
	public static final String RESCHEDULE_FIELD_RESCHEDULE_DATE = "rs_reschedule_date";
	public static final String RESCHEDULE_FIELD_RESCHEDULE_TIME = "rs_reschedule_time";

	// Database Fields for Free Estimate.
	public static final String TABLE_FREE_ESTIMATE = "Free_estimate";
	public static final String FREE_ESTIMATE_FIELD_ID_ = "fe_id";
	public static final String FREE_ESTIMATE_FIELD_FNAME = "fe_fname";
	public static final String FREE_ESTIMATE_FIELD_LNAME = "fe_lname";
	public static final String FREE_ESTIMATE_FIELD_EMAIL = "fe_email";
	public static final String FREE_ESTIMATE_FIELD_PHNO = "fe_phno";
	public static final String FREE_ESTIMATE_FIELD_ZIPCODE = "fe_zipcode";
	public static final String FREE_ESTIMATE_FIELD_NUM_BEDROOM = "fe_num_bedrooms";
	public static final String FREE_ESTIMATE_FIELD_NUM_FULLBATHROOM = "fe_num_fullbathrooms";
	public static final String FREE_ESTIMATE_FIELD_NUM_HALFBATHROOM = "fe_num_halfbathrooms";
	public static final String FREE_ESTIMATE_FIELD_ROOM_TYPE = "fe_roomtype";
	public static final String FREE_ESTIMATE_FIELD_NUM_PEOPLE = "fe_num_people";
	public static final String FREE_ESTIMATE_FIELD_NUM_PETS = "fe_num_pets";
	public static final String FREE_ESTIMATE_FIELD_SQRFT = "fe_sqrft";
	public static final String FREE_ESTIMATE_FIELD_NICNAC = "fe_nicnac";
	public static final String FREE_ESTIMATE_FIELD_FRQSERVICE = "fe_frqservice";
	public static final String FREE_ESTIMATE_FIELD_COMMENT = "fe_comment";
	public static final String FREE_ESTIMATE_FIELD_COUNTRY = "fe_country";
	public static final String FREE_ESTIMATE_FIELD_STATE = "fe_state";

	// Database Fields for Specials.
	public static final String TABLE_SPECIALS = "Specials";
	public static final String SPECIALS_FIELD_ID = "sp_id";
	public static final String SPECIALS_FIELD_NAME = "sp_name";
	public static final String SPECIALS_FIELD__DETAIL = "sp_detail";

	// Local Fields Defined.
	private SQLiteDatabase database;
	/**
	 * This is static so that the static databaseExists can read it; it holds the path set by the
	 * most recent constructor call and is empty before any instance exists.
	 */
	private static String databasePath = "";
	private DBHelper dbHelper;
	private final Context context;

	/**
	 * Constructor to initialize all the Database fields.
	 * 
	 * @param context
	 */
	public DataBaseHelper(Context context) {
		this.context = context;
		// The path is built from the package name with a trailing slash, so the file name can be
		// appended directly: package com.example.app gives
		// /data/data/com.example.app/databases/maidprodatabse.sqlite.
		databasePath = "/data/data/"
				+ context.getApplicationContext().getPackageName() + "/databases/";

		// A full path instead of a bare name makes SQLiteOpenHelper open the copied file itself.
		// The version is 1; raising it makes the helper run onUpgrade on an existing file.
		dbHelper = new DBHelper(this.context, databasePath + "maidprodatabse.sqlite",
				null, 1);
	}

	public void openOrCreateDatabase() {
		boolean dbExist = databaseExists();
		// An existing file is never replaced, so rows inserted on earlier runs survive, and a
		// changed asset is not copied while the old file remains.
		if (!dbExist) {
			try {
				// open the bundled database asset as InputStream
				InputStream is = context.getAssets().open("maidprodatabse.sqlite");

				// copy to the target location
				String outputFileName = databasePath + "maidprodatabse.sqlite";

				// if the path doesn't exist first, create it
				File f = new File(databasePath);
				// On a fresh install the databases folder may not exist yet, and FileOutputStream
				// cannot create missing parent folders.
				if (!f.exists())
					f.mkdirs();

				OutputStream fos = new FileOutputStream(outputFileName);
				// The copy moves up to 1024 bytes at a time until read reports the end of the
				// stream: a 2500-byte asset is written as 1024, 1024 and 452 bytes.
				byte[] buffer = new byte[1024];
				int length;
				// copy the asset in chunks
				while ((length = is.read(buffer)) > 0) {
					fos.write(buffer, 0, length);
				}
				// Close the streams
				fos.flush();
				fos.close();
				is.close();
			} catch (IOException e) {
				// A copy that failed partway is removed, so that no partial database is left to be
				// taken for the bundled one.
				new File(databasePath + "maidprodatabse.sqlite").delete();
			}
		}

	}

	/**
	 * Checks whether the database file already exists.
	 */
	private static boolean databaseExists() {
		// The result is false both when the file is missing and when a SecurityException blocks
		// the check, so either case makes openOrCreateDatabase try the copy.
		boolean result = false;
		try {
			String myPath = databasePath + "maidprodatabse.sqlite";
			File dbFile = new File(myPath);
			result = dbFile.exists();
		} catch (SecurityException e) {
			
		}
		return result;
	} // end databaseExists()

	/** Methods To Access SQLite Database * */

	/**
	 * Opens the database with Writable Permission
	 * 
	 * @return true: if the database was opened by this call otherwise false
	 */
	public boolean openToWrite() {
		boolean openStatus = false;
		// This acts only while the field is null. A call on an already open helper returns false
		// even though the database is usable, and a SQLiteException leaves the field null and also
		// returns false.
		if (database == null) {
			try {
				// getWritableDatabase creates an empty file when none exists, and
				// DBHelper.onCreate adds no tables. databaseExists would then see that file, so
				// openOrCreateDatabase has to run before the first open or the bundled copy is
				// never made.
				database = dbHelper.getWritableDatabase();
				openStatus = true;
			} catch (SQLiteException e) {
	
			}
		}
		return openStatus;
	}

	/**
	 * Close the database.
	 */
	public void close() {
		if (database != null) {
			database.close();
		}
		// Clearing the field is what lets a later openToWrite open again, because that method does
		// nothing while the field is set.
		database = null;
	}

	public long insertProfileData(String fname, String lname, String address,
			String city, String zipCode, String email, String phno,
			String comment, String country, String state) {

		ContentValues cv = null;
		cv = new ContentValues();

		cv.put(PROFILE_FIELD_FNAME, fname);
		cv.put(PROFILE_FIELD_LNAME, lname);
		cv.put(PROFILE_FIELD_ADDRESS, address);
		cv.put(PROFILE_FIELD_CITY, city);
		cv.put(PROFILE_FIELD_EMAIL, email);
		cv.put(PROFILE_FIELD_PHNO, phno);
		cv.put(PROFILE_FIELD_ZIPCODE, zipCode);
		cv.put(PROFILE_FIELD_COMMENT, comment);
		cv.put(PROFILE_FIELD_COUNTRY, country);
		cv.put(PROFILE_FIELD_STATE, state);

		// Returns the new row id, or -1 if SQLite rejects the row. While the field is null, as
		// before any successful openToWrite, the call throws NullPointerException.
		return database.insert(TABLE_PROFILE, null, cv);
	}

	public long insertBookNowData(String name, String lastName, String email,
			String zipCode, String date, String arrivalWindow, boolean schedule) {
		ContentValues cv = null;
		cv = new ContentValues();

		cv.put(BOOK_NOW_FIELD_NAME, name);
		cv.put(BOOK_NOW_FIELD_LASTNAME, lastName);
		cv.put(BOOK_NOW_FIELD_EMAILID, email);
		cv.put(BOOK_NOW_FIELD_ZIPCODE, zipCode);
		cv.put(BOOK_NOW_FIELD_DATE, date);
		cv.put(BOOK_NOW_FIELD_ARRIVAL_WINDOW, arrivalWindow);
		// ContentValues keeps the boolean, and SQLite stores it as the integer 1 or 0.
		cv.put(BOOK_NOW_FIELD_SCHEDULE, schedule);

		return database.insert(TABLE_BOOK_NOW, null, cv);
	}

	public long insertReScheduleData(String name, String lastName,
			String email, String zipCode, String lastScheduleDate,
			String rescheduleDate, String rescheduleTime) {
		ContentValues cv = null;
		cv = new ContentValues();

		cv.put(RESCHEDULE_FIELD_NAME, name);
		cv.put(RESCHEDULE_FIELD_LASTNAME, lastName);
		cv.put(RESCHEDULE_FIELD_EMAIL, email);
		cv.put(RESCHEDULE_FIELD_ZIPCODE, zipCode);
		cv.put(RESCHEDULE_FIELD_LAST_SCHEDULE_DATE, lastScheduleDate);
		cv.put(RESCHEDULE_FIELD_RESCHEDULE_DATE, rescheduleDate);
		cv.put(RESCHEDULE_FIELD_RESCHEDULE_TIME, rescheduleTime);

		return database.insert(TABLE_RESCHEDULE, null, cv);
	}

	public long insertFreeEstimateData(String fname, String lname,
			String email, String phno, String zipCode, String numOfBedroom,
			String numOfFullBathroom, String numOfHalfBathroom,
			String roomType, String noOfPeople, String noOfPets,
			String sqrFoot, String nicnac, String freqService, String comment,
			String country, String state) {
		// All counts and sizes arrive as Strings, such as "3" bedrooms, and nothing here parses or
		// range-checks them before the insert.
		ContentValues cv = null;
		cv = new ContentValues();

		cv.put(FREE_ESTIMATE_FIELD_FNAME, fname);
		cv.put(FREE_ESTIMATE_FIELD_LNAME, lname);
		cv.put(FREE_ESTIMATE_FIELD_EMAIL, email);
		cv.put(FREE_ESTIMATE_FIELD_PHNO, phno);
		cv.put(FREE_ESTIMATE_FIELD_ZIPCODE, zipCode);
		cv.put(FREE_ESTIMATE_FIELD_NUM_BEDROOM, numOfBedroom);
		cv.put(FREE_ESTIMATE_FIELD_NUM_FULLBATHROOM, numOfFullBathroom);
		cv.put(FREE_ESTIMATE_FIELD_NUM_HALFBATHROOM, numOfHalfBathroom);
		cv.put(FREE_ESTIMATE_FIELD_ROOM_TYPE, roomType);
		cv.put(FREE_ESTIMATE_FIELD_NUM_PEOPLE, noOfPeople);
		cv.put(FREE_ESTIMATE_FIELD_NUM_PETS, noOfPets);
		cv.put(FREE_ESTIMATE_FIELD_SQRFT, sqrFoot);
		cv.put(FREE_ESTIMATE_FIELD_NICNAC, nicnac);
		cv.put(FREE_ESTIMATE_FIELD_FRQSERVICE, freqService);
		cv.put(FREE_ESTIMATE_FIELD_COMMENT, comment);
		cv.put(FREE_ESTIMATE_FIELD_COUNTRY, country);
		cv.put(FREE_ESTIMATE_FIELD_STATE, state);

		return database.insert(TABLE_FREE_ESTIMATE, null, cv);
	}

	public long insertContactOfficeData(String name, String phno,
			String address, String zipCode, String email) {
		ContentValues cv = null;
		cv = new ContentValues();
		// Values are keyed by column name, so the order of the puts does not matter. Callers must
		// still pass arguments in the signature's order: name, phone, address, zip code, email.
		cv.put(CONTACT_OFFICE_FIELD_NAME, name);
		cv.put(CONTACT_OFFICE_FIELD_ADDRESS, address);
		cv.put(CONTACT_OFFICE_FIELD_EMAIL, email);
		cv.put(CONTACT_OFFICE_FIELD_PHNO, phno);
		cv.put(CONTACT_OFFICE_FIELD_ZIPCODE, zipCode);

		return database.insert(TABLE_CONTACT_OFFICE, null, cv);
	}

	public long insertServiceData(String name, String detail) {
		ContentValues cv = null;
		cv = new ContentValues();
		cv.put(SERVICE_FIELD_NAME, name);
		cv.put(SERVICE_FIELD_DETAIL, detail);
		return database.insert(TABLE_SERVICE, null, cv);
	}

	public long insertStateData(String stateName) {
		ContentValues cv = null;
		cv = new ContentValues();
		// need to handle multiple time insertion of state
		cv.put(STATE_FIELD_NAME, stateName);
		return database.insert(TABLE_STATE, null, cv);
	}

	/**
	 * Fetch Data From the Database.
	 * 
	 * @return database record
	 */
	public Cursor getData(String TABLE_NAME) {
		// Reads every column and row; unlike the three-argument form, this one does not check
		// whether the database is open.
		String query = "select * from " + TABLE_NAME;
		return database.rawQuery(query, null);
	}

	public Cursor getData(String TABLE_NAME, String Fields, String where) {
		if (database != null) {
			// The where text is appended after a space and must carry its own keyword.
			// getData("States", "st_name", "where cn_id = 1") runs select st_name from States
			// where cn_id = 1, and an empty where reads the whole table.
			String query = "select " + Fields + " from " + TABLE_NAME + " "
					+ where;
			return database.rawQuery(query, null);
		}
		// The result is null when the database is not open, so callers must check the cursor
		// before using it.
		return null;
	}

	public Cursor getData(String TABLE_NAME, String required_Fields) {
		// required_Fields is a comma-separated column list, such as "sr_id, sr_name", placed into
		// the select as written.
		String query = "select " + required_Fields + " from " + TABLE_NAME;
		return database.rawQuery(query, null);
	}

	public Cursor getProfileData() {
		if (database != null) {
			String query = "SELECT * FROM " + TABLE_PROFILE;
			return database.rawQuery(query, null);
		} else {
			// This opens the database on demand, unlike the other getData methods; if that open
			// fails, the field stays null and rawQuery throws NullPointerException.
			this.openToWrite();
			String query = "SELECT * FROM " + TABLE_PROFILE;
			return database.rawQuery(query, null);
		}

	}

	public int deleteAllData(String tableName) {
		// A null where clause removes every row, and SQLiteDatabase.delete then returns 0 instead
		// of the number of rows removed.
		return database.delete(tableName, null, null);
	}

	/** inner class to create Database Helper class ** */
	public static class DBHelper extends SQLiteOpenHelper {

		public DBHelper(Context context, String path, SQLiteDatabase.CursorFactory factory,
				int version) {
			super(context, path, factory, version);

		}

		/**
		 * Creates nothing: the schema comes from the copied asset, so a database that
		 * SQLiteOpenHelper makes from scratch stays empty.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drops seven of the tables named above, leaving country and Specials, then calls
			// onCreate, which recreates none of them. After a version change those seven tables
			// and their rows are gone.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOK_NOW);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACT_OFFICE);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_FREE_ESTIMATE);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROFILE);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESCHEDULE);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERVICE);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATE);

			onCreate(db);
		}

	}

	public Cursor getDataFromDb(String TABLE_NAME) {

		Cursor c = null;
		try {
			// Returns a cursor only when this call opened the database; if it was already open,
			// the open failed or anything was thrown, the result is null.
			if (this.openToWrite()) {
				c = getData(TABLE_NAME);
				return c;
			}
		} catch (Throwable e) {

		}

		return c;
	}

	public Cursor getDataFromDb(String TABLE_NAME, String required_Fields) {
		Cursor c = null;
		try {
			// Same rule as the one-argument form, with only the listed columns selected.
			if (this.openToWrite()) {
				c = getData(TABLE_NAME, required_Fields);
				return c;
			}
		} catch (Throwable e) {

		}
		return c;
	}

}

/*
 * Saves one profile in the background. A progress dialog is shown first. The worker then opens the
 * database for writing, deletes every row of the Profile table, and inserts the new values with
 * the screen's country and state id. It closes the database even on error. The returned insert id
 * reaches the UI thread. There the result shows either a failure dialog, whose Ok button finishes
 * the screen, or a success dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.SyviVia.R;
import com.SyviVia.Screens.EditProfile;

final class SaveProfileTask extends AsyncTask
{	
	 
	final SaveProfileClickListener parent;
	private final String firstName;
	private final String lastName;
	private final String address;
	private final String city;
	private final String zip;
	private final String email;
	private final String phone;
	private final String notes;

	ProgressDialog progressDialog;		
	/**
	 * Starts at -1 and keeps it if a step before the insert assignment throws; the result handler
	 * treats -1 as failure.
	 */
	long insertedId;

	SaveProfileTask(SaveProfileClickListener saveProfileClickListener, String firstName,String lastName,String address,String city,String zip,String email,String phone,String notes)
	{
		this.parent = saveProfileClickListener;
		this.firstName=firstName;
		this.lastName=lastName;
		this.address=address;
		this.city=city;
		this.zip=zip;
		this.email=email;
		this.phone=phone;
		this.notes=notes;	
		this.progressDialog=new ProgressDialog(EditProfile.getAppContext(saveProfileClickListener.profile));
		this.insertedId=-1;
	}

	@Override
	protected final void onPreExecute()
	{	 
		// Set Message for ProgressDialog and make it Visible... 
		progressDialog.setMessage("Please wait...");
		progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object... params) 
	{
		try
		{
			// Open database for read/write
			EditProfile.getDbHelper(parent.profile).openToWrite();
			
			// Delete all data from profile
			EditProfile.getDbHelper(parent.profile).deleteAllData("Profile");
			
			// Insert profile data in database
			insertedId=EditProfile.getDbHelper(parent.profile).insertProfileData(firstName, this.lastName, address, city, zip, email, phone, notes, EditProfile.getCountryName(parent.profile),EditProfile.getStateId(parent.profile));
		}catch(Throwable e){
			// Errors are only printed, so a failure surfaces as the -1 result rather than as an
			// exception.
			e.printStackTrace();
		}finally{		
			//close database
			EditProfile.getDbHelper(parent.profile).close(); 
		}
		return insertedId;
	}

	@Override
	protected final void onPostExecute(Object insertId) 
	{
		// The returned Long is unboxed; any value other than -1 counts as a successful save.
		if(((Long)insertId).longValue()==-1)
		{
			 AlertDialog.Builder builder = new  AlertDialog.Builder(EditProfile.getAppContext(parent.profile));
	    	 builder.setTitle(parent.profile.getResources().getString(R.string.error));
	    	 builder.setMessage(parent.profile.getResources().getString(R.string.saveprofileerror)).setCancelable(false).setPositiveButton("Ok",new SaveProfileErrorListener(this));
	    	 builder.create();
	    	 builder.show();
		}else{
 			 AlertDialog.Builder builder = new  AlertDialog.Builder(EditProfile.getAppContext(parent.profile));
		     builder.setTitle(parent.profile.getResources().getString(R.string.error));
		     builder.setMessage(parent.profile.getResources().getString(R.string.saveprofilesuccess)).setCancelable(false).setPositiveButton("Ok",new CancelAndFinishListener(this));
		     builder.create();
		     builder.show();
		}	   	   
	   // The progress dialog is hidden only after the result dialog has been shown.
	   progressDialog.dismiss();	    
  }
}

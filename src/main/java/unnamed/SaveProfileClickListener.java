/*
 * Validates the profile form of the edit screen when save is clicked and, if every check passes,
 * starts a background task that stores the values. The fields are checked in form order: first
 * name, last name, address, city, zip, email, phone. The first failing field shows an error dialog
 * and takes focus, and nothing is saved. The texts are read once before the checks, so the task
 * gets the values as they were at click time. Notes are passed on without any check.
 */
package unnamed;

import android.view.View;

import com.SyviVia.R;
import com.SyviVia.Screens.EditProfile;
import com.SyviVia.Utility.AlertDialogCls;

public final class SaveProfileClickListener implements View.OnClickListener
{
	/**
	 * The edit screen whose fields are read; the save task later reaches it through this listener
	 * to finish it.
	 */
	final EditProfile profile;

		public SaveProfileClickListener(EditProfile editProfile) {
			profile = editProfile;
		}

		@Override
		public final void onClick(View v)
		{			
			// The values are passed on by position, so order here must match the task constructor.
			final String firstName=EditProfile.getFirstNameField(profile).getText().toString();			
			final String lastName=EditProfile.getLastNameField(profile).getText().toString();
			final String address=EditProfile.getAddressField(profile).getText().toString();			
			final String city=EditProfile.getCityField(profile).getText().toString();
			final String zip=EditProfile.getZipField(profile).getText().toString();			
			final String email=EditProfile.getEmailField(profile).getText().toString();
			final String phone=EditProfile.getPhoneField(profile).getText().toString();			
			final String note=EditProfile.getNotesField(profile).getText().toString();			
			
			// A true result from checkName means the value is rejected, and the same holds for the
			// other check helpers except checkEmail. Its result is negated, so true there means
			// the address is accepted.
			if(EditProfile.getCommonUtility(profile).checkName(EditProfile.getFirstNameField(profile).getText().toString()))
			{
				(new AlertDialogCls(EditProfile.getAppContext(profile),profile.getString(R.string.inputValidation),profile.getString(R.string.error))).show();
				// Focus moves to the failing field so it can be corrected; later fields are not
				// checked until this one passes.
				EditProfile.getFirstNameField(profile).requestFocus();
			}else if(EditProfile.getCommonUtility(profile).checkLName(EditProfile.getLastNameField(profile).getText().toString())){
				(new AlertDialogCls(EditProfile.getAppContext(profile),profile.getString(R.string.inputValidation),profile.getString(R.string.error))).show();
				EditProfile.getLastNameField(profile).requestFocus();
			}else if(EditProfile.getCommonUtility(profile).checkAddress(EditProfile.getAddressField(profile).getText().toString())){
				(new AlertDialogCls(EditProfile.getAppContext(profile),profile.getString(R.string.inputValidation),profile.getString(R.string.error))).show();
				EditProfile.getAddressField(profile).requestFocus();
			}else if(EditProfile.getCommonUtility(profile).checkCity(EditProfile.getCityField(profile).getText().toString())){
				(new AlertDialogCls(EditProfile.getAppContext(profile),profile.getString(R.string.inputValidation),profile.getString(R.string.error))).show();
				EditProfile.getCityField(profile).requestFocus();
			}else if(EditProfile.getCommonUtility(profile).checkNumerical(EditProfile.getZipField(profile).getText().toString())){
				(new AlertDialogCls(EditProfile.getAppContext(profile),profile.getString(R.string.inputValidation2),profile.getString(R.string.error))).show();
				EditProfile.getZipField(profile).requestFocus();
			}else if(!EditProfile.getCommonUtility(profile).checkEmail(EditProfile.getEmailField(profile).getText().toString())){
				(new AlertDialogCls(EditProfile.getAppContext(profile),profile.getString(R.string.inputValidation),profile.getString(R.string.error))).show();
				EditProfile.getEmailField(profile).requestFocus();
			}else if(EditProfile.getCommonUtility(profile).checkNumerical(EditProfile.getPhoneField(profile).getText().toString())){
				(new AlertDialogCls(EditProfile.getAppContext(profile),profile.getString(R.string.inputValidation),profile.getString(R.string.error))).show();
				EditProfile.getPhoneField(profile).requestFocus();
			}
			else
			{
				// Arguments go in by position, so reordering either list changes what is stored.
				new SaveProfileTask(this,firstName, lastName, address, city, zip, email, phone, note).execute((Void[]) null);
			}
		}
	}

/*
 * Runs when a country is picked in the edit-profile spinner. It records the country name, looks up
 * the country's id in the country table and reloads the state list for that id. It then reselects
 * the stored state id, or the first state if the new list lacks it. Failures are printed and the
 * cursor is closed in every case.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.SyviVia.Screens.EditProfile;

public final class EditProfileCountrySelectListener implements android.widget.AdapterView.OnItemSelectedListener 
{
	final EditProfile profile;
	
	
	public EditProfileCountrySelectListener(EditProfile editProfile)
	{
		this.profile = editProfile;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,int position, long id) 
	{
		Cursor rs=null;
		try
		{
			//set Country Name		
			EditProfile.getDbHelper(profile).openToWrite();
			// position indexes the countries list directly, so that list must be in the same order
			// as the spinner's items.
			EditProfile.setCountryName(profile, (String) EditProfile.getCountries(profile).get(position));
			// single quotes are doubled so the name stays inside the SQL literal
			rs=EditProfile.getDbHelper(profile).getData("country", "cn_id", "where cn_name='"+((String) EditProfile.getCountries(profile).get(position)).replace("'", "''")+"'");
			int countryID=0;
			if(rs!=null && rs.moveToFirst())
			{
				// cn_id is read as a string and parsed; a non-numeric value throws, is caught
				// below and leaves the states unloaded.
				countryID=Integer.valueOf(rs.getString(0));
				EditProfile.loadStates(profile, countryID);
				if(EditProfile.getStates(profile).contains(EditProfile.getStateId(profile)))
				{
					int posn=EditProfile.getStates(profile).indexOf(EditProfile.getStateId(profile));
					EditProfile.getStateSpinner(profile).setSelection(posn);
				}
				else
				{
					EditProfile.getStateSpinner(profile).setSelection(0);
				}

			}//if cursor

		} //try
		catch(Throwable e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(rs!=null)
				rs.close();
		}		

	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) 
	{

	}
}

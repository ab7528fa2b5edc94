/*
 * Copies the picked entry of the profile's states list into its stored state id, the value the
 * country listener reselects after reloading states. position must index that list in spinner
 * order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.SyviVia.Screens.EditProfile;

public final class EditProfileStateSelectListener implements AdapterView.OnItemSelectedListener
{
	final EditProfile profile;
	
	public EditProfileStateSelectListener(EditProfile editProfile)
	{
		this.profile = editProfile;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	{
		EditProfile.setStateId(profile, (String) EditProfile.getStates(profile).get(position));
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) 
	{
		
	}
}

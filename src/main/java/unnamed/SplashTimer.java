/*
 * Countdown that waits out the splash screen, then picks the next menu from two flags in the app's
 * private shared preferences and finishes the splash activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.SyviVia.Constants.AppConstants;
import com.SyviVia.Screens.MainMenuExistingCustomer;
import com.SyviVia.Screens.MainMenuNewCustomer;
import com.SyviVia.Screens.Splash;

/**
 * Handles moving on after the Splash screen
 */
public final class SplashTimer extends CountDownTimer
{
    /** Parent screen */
    final Splash splash;

    /**
     * Basic Constructor
     * @param splash The splash screen
     */
    public SplashTimer(final Splash splash)
    {
        // The timer runs 1700 ms in total with 200 ms ticks; the ticks do nothing, so only
        // onFinish matters.
        super(1700,200);
        this.splash = splash;
    }

    @Override
    public final void onTick(final long millisUntilFinished){}

    @Override
    public final void onFinish()
    {
    	SharedPreferences pref = splash.getApplicationContext().getSharedPreferences("SyviVia", Context.MODE_PRIVATE);
		// Trace: with the existing flag unset, the new-customer menu opens. With it set and the
		// new flag also set, the new-customer menu opens too. With it set and the new flag unset,
		// the existing-customer menu opens, so one screen always starts.
		if(!pref.getBoolean(AppConstants.SP_EXISTING_CUSTOMER_TAG, false)) {
			 this.splash.startActivity(new Intent(splash, MainMenuNewCustomer.class));
		} else if(pref.getBoolean(AppConstants.SP_NEW_CUSTOMER_TAG, false)) {
	        this.splash.startActivity(new Intent(splash, MainMenuNewCustomer.class));
		} else if(pref.getBoolean(AppConstants.SP_EXISTING_CUSTOMER_TAG, false)) {
			 this.splash.startActivity(new Intent(splash, MainMenuExistingCustomer.class));
		}
        // Finishing the splash keeps it off the back stack.
        this.splash.finish();
    }
}

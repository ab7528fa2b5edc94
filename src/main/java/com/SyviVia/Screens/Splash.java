package com.SyviVia.Screens;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.SyviVia.R;

import unnamed.SplashTimer;

/***************************************************************************************************************************************************
 * Name				: Splash
 * Description		: This class display the starting screen of the Application
 ****************************************************************************************************************************************************/
public class Splash extends Activity 
{
	/*============================================================================================================================================
	 																Variable declarations
	============================================================================================================================================*/
	
	private CountDownTimer  splashTimer;
	
	/*============================================================================================================================================
																	 Methods
	============================================================================================================================================*/
	
	/**
	 * Function				:	onCreate
	 * Description 			:	This method is called when the activity is getting created.
	 * @param 		: 		Takes the saved instance state
	 * @return 	: 		This method doesn't return any value
	 */
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout is set before the timer starts so the splash screen is on view for the whole
		// countdown.
		setContentView(R.layout.splash);
				
		// The timer is given this activity so it can act on it when the countdown ends; it is
		// started once per creation.
		splashTimer = new SplashTimer(Splash.this);
		splashTimer.start();
		
	}// end of onCreate
		

	/**
	 * Function				:	onDestroy
	 * Description 			:	This method is used to clear the resources held by Application
	 * @param 		: 		No param is passed to this method
	 * @return 	: 		This method doesn't return any value
	 */
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
				
		// A running countdown is cancelled, so it does not act on the destroyed activity.
		splashTimer.cancel();
		splashTimer = null;
		
	}// end of onDestroy
	
	
}// end of Splash class

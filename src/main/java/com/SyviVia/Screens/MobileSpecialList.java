package com.SyviVia.Screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import com.SyviVia.R;
import com.SyviVia.Constants.AppConstants;
import com.SyviVia.Database.DataBaseHelper;
import com.SyviVia.Utility.BubbleAnimation;

/****************************************************************************Class*******************************************************************************************
 * 1. MobileSpecialList 
 *******************************************************************************************************************************************************************************/

/****************************************************************************************************************************
***************************************Class Description :  *****************************************************************
*****************************************************************************************************************************
*1. This activity loads the mobile specials webpage      
 * 																													    *
* Class Name	: MobileSpecialList																				        *
* Methods implemented: onCreate()																					    *
* Overrided Methods: onCreate(),onResume(),onPause(),onBackPressed(),onDestroy()									        *
*****************************************************************************************************************************/

public class MobileSpecialList extends Activity{
	/**
	 *Context of screen
	 */
	private Context context;
	/**
	 * webview to load the url
	 */
	private WebView webView;
	/**
	 * bubble animation layout
	 */
	private AbsoluteLayout animationLayout;
	/**
	 * bubble animation instance
	 */
	private BubbleAnimation bubbleAnimation;
	/**
	 * db helper instance
	 */
	private DataBaseHelper dbHelper;

	/**
	 * When set, the next back press only clears this flag instead of finishing
	 */
	private boolean webBackPending = false;
	 
	/**
	 * This overrided method is called when the activity is first created
	 * This method is a call back method of all activitys
	 */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobilespeciallist);
		context 	 = this;
		dbHelper	 = new DataBaseHelper(context);
		dbHelper.openOrCreateDatabase();
		animationLayout  = (AbsoluteLayout) findViewById(R.id.rel_layout);
		bubbleAnimation  = new BubbleAnimation(context, animationLayout);
		webView      = (WebView)findViewById(R.id.webview);
		
		// The page is loaded once, in onCreate, and is not reloaded on resume.
		webView.loadUrl(AppConstants.MOBILE_SPEACIAL_URL);
	
	}
	
	/**
	 * This overrided method is called when the activity comes to the foreground.
	 */
	protected void onResume() {
		  // The animation runs only between onResume and onPause.
		  bubbleAnimation.startBubbleAnimation();
		super.onResume();
	}

	/**
	 * This overrided method is called when the present activity goes to background while performing other action
	 */
	protected void onPause() {
	bubbleAnimation.stopAnimation();	
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
    	// A back press while webBackPending is set only clears the flag, so the next back press
    	// finishes the activity; nothing in this class sets the flag, so by default back always
    	// finishes.
    	if(webBackPending)
    	{
    		webBackPending = false;	
    	}
    	else{
			finish();
    	}
	}
	
	
	/**
	 * This overrided method is called when the activity is destroyed.
	 */
	protected void onDestroy() {
		super.onDestroy();
		animationLayout  = null;
		context          = null;
		webView          = null;
		// The database opened in onCreate is closed here, and the null check skips this if the
		// helper was never created.
		if(dbHelper!=null){
			dbHelper.close();
			dbHelper    = null;
		}
		// Stops the animation again in case onPause did not run before onDestroy.
		if(bubbleAnimation!=null){
			bubbleAnimation.stopAnimation();
			bubbleAnimation = null;
		}
	
		
	}

}

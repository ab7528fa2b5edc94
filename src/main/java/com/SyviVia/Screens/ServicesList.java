/*
 * Shows the stored services as a list and can flip to a detail page that holds a WebView. onCreate
 * reads every Service row, sorted by sr_id ascending, into ServiceVo objects behind a
 * ServiceListAdapter, and taps on items go to ServiceItemClickListener. The detail animation,
 * detail layout and showingDetail flag are set from outside through static accessors.
 * onBackPressed reads showingDetail to flip back to the list or close the screen.
 */
package com.SyviVia.Screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.SyviVia.R;
import com.SyviVia.Adapter.ServiceListAdapter;
import com.SyviVia.Database.DataBaseHelper;
import com.SyviVia.Utility.BubbleAnimation;
import com.SyviVia.Vo.ServiceVo;

import java.util.ArrayList;

import unnamed.ServiceItemClickListener;

public class ServicesList extends Activity {

private ListView serviceList;
private DataBaseHelper dbHelper;
/**
 * Refers to this activity; it is kept in a field so getContext can return it.
 */
private Context context = ServicesList.this;
private ArrayList services;
private ViewFlipper viewFlipper;
private WebView webView;
private AbsoluteLayout listLayout;
private AbsoluteLayout detailLayout;
private BubbleAnimation listAnimation;
private BubbleAnimation detailAnimation;
private ProgressDialog progressDialog;
AdapterView.OnItemClickListener itemClickListener = new ServiceItemClickListener(this);
private boolean ready = true;
/**
 * Set to true only through setShowingDetail, and reset by onBackPressed when it returns to the
 * list.
 */
private boolean showingDetail = false;

@Override
public void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState);
	setContentView(R.layout.services_list_layout);
	
	dbHelper = new DataBaseHelper(context);
	dbHelper.openOrCreateDatabase();
	
	serviceList = (ListView)findViewById(R.id.serviceList);
	viewFlipper = (ViewFlipper)findViewById(2131296496);
	webView = (WebView)findViewById(R.id.webView);
	// JavaScript is turned on for the detail WebView.
	webView.getSettings().setJavaScriptEnabled(true);
	listLayout = (AbsoluteLayout)findViewById(R.id.listLayout);
	listAnimation = new BubbleAnimation(context, listLayout);
	
	Cursor cursor = null;
	
	try {
			// Each row becomes a ServiceVo: column 0 is the id, an int turned into text, column 1
			// the name and column 2 the URL. With no rows or a null cursor, no adapter or click
			// listener is set and the list stays empty.
			cursor = queryServices();
			if(cursor != null && cursor.getCount() > 0) {

			services = new ArrayList();
			// moveToFirst comes before the do-while so the first row is read before moveToNext
			// moves on.
			cursor.moveToFirst();
			
			do {
				ServiceVo vo = new ServiceVo();
				vo.serviceId = String.valueOf(cursor.getInt(0));
				vo.serviceName = cursor.getString(1);
				vo.serviceUrl = cursor.getString(2);
				services.add(vo);
			} while (cursor.moveToNext());
			
			ServiceListAdapter adapter = new ServiceListAdapter(context,services);
			serviceList.setAdapter(adapter);
			serviceList.setOnItemClickListener(itemClickListener);
		}
	}
	catch(Throwable t) {
		t.printStackTrace();
	} finally {
		if(cursor != null) {
			cursor.close();
			dbHelper.close();
		}
	}
}

/**
 * Returns null when the helper does not open or the query throws. The ORDER BY clause travels with
 * the table name so rows come back by sr_id ascending.
 */
private Cursor queryServices() {
	Cursor cursor = null;
	try {
		if(dbHelper.openToWrite()) {
			cursor = dbHelper.getData("Service order by sr_id ASC ");
		}
	}
	catch(Throwable t) {
		t.printStackTrace();
	}
	return cursor;
}

@Override
public void onBackPressed() {
	// Leaving the detail page stops its animation, flips back one child and restarts the list
	// animation.
	if(showingDetail) {
		detailAnimation.stopAnimation();
		viewFlipper.showPrevious();
		listAnimation.startBubbleAnimation();
		showingDetail = false;
	}
	else if(!showingDetail) {
		finish();
	}
}

@Override
protected void onResume() {
	// The list animation runs only while the screen is in the foreground, in step with onPause.
	listAnimation.startBubbleAnimation();
	super.onResume();
}

@Override
protected void onPause() {
	listAnimation.stopAnimation();
	super.onPause();
}

@Override
protected void onDestroy() {

	super.onDestroy();
	serviceList = null;
	listLayout = null;
	context = null;
	services = null;
	viewFlipper = null;
	webView = null;
	progressDialog = null;
	if(dbHelper != null) {
		dbHelper.close();
		dbHelper = null;
	}
	if(listAnimation != null) {
		listAnimation.stopAnimation();
		listAnimation = null;
	}
}
	/**
	 * Static accessors that take the instance let outside code read and set the flipper, WebView,
	 * detail layout and animations, and mark the detail page as showing; startDetailAnimation
	 * needs setDetailAnimation to have been called first.
	 */
	public static BubbleAnimation getListAnimation(ServicesList servicesList) {
		
		return servicesList.listAnimation;
	}

	public static void setDetailAnimation(ServicesList servicesList, BubbleAnimation animation){
		servicesList.detailAnimation = animation;
	}
	
	public static void startDetailAnimation(ServicesList servicesList) {
		servicesList.detailAnimation.startBubbleAnimation();
		
	}
	public static void setDetailLayout(ServicesList servicesList, AbsoluteLayout detailLayout){
		servicesList.detailLayout = detailLayout;
	}
	
	public static AbsoluteLayout getDetailLayout(ServicesList servicesList){
		return servicesList.detailLayout;
	}
	
	public static ViewFlipper getViewFlipper(ServicesList servicesList){
		return servicesList.viewFlipper;
	}
	
	public static WebView getWebView(ServicesList servicesList){
		return servicesList.webView;
	}
	
	public static void setShowingDetail(ServicesList servicesList){
		servicesList.showingDetail = true;
	}
	
	public static Context getContext(ServicesList servicesList) {
		return servicesList.context;
	}

}

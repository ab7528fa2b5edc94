/*
 * Builds an alert dialog whose title is the given title, or the app name when that title is null
 * or empty, with the given text as its message and one OK button. Callers still have to create and
 * show the dialog from this builder.
 */
package com.SyviVia.Utility;

import android.app.AlertDialog;
import android.content.Context;

import com.SyviVia.R;

import unnamed.DialogOkListener;

/***************************************************************************************************************************************************
 * Name				: AlertDialogCls
 * Description		: This class used to initiate the dialog listener
 ****************************************************************************************************************************************************/
public class AlertDialogCls extends AlertDialog.Builder 
{

	/*============================================================================================================================================
																	Constructor
	============================================================================================================================================*/
	
	public AlertDialogCls(Context context, String text, String title) 
	{
		super(context);
		
		// The null test runs first, so equalsIgnoreCase is never called on null; a title of only
		// spaces is not empty and is kept.
		if(title!=null && !title.equalsIgnoreCase(""))
			this.setTitle(title);
		else
			this.setTitle(context.getResources().getString(R.string.app_name));
		
		// The listener gets this builder, so it can reach the dialog's setup.
		this.setPositiveButton("OK", new DialogOkListener(AlertDialogCls.this));
		this.setMessage(text);		
		
	}// end of constructor
	
}// end of AlertDialogCls class

package com.SyviVia.Utility;

import android.content.Context;
import android.os.AsyncTask;

import com.SyviVia.XmlParsers.WebServiceCall;

import java.util.ArrayList;

/**
 * @description	: Web Async call
 */

public class AsyncWebservice extends AsyncTask<Object, Object, Object>
{
	private Context context;
	private WebServiceCall webService;
	
	/**
	 * @description	: Constructor
	 */
	public AsyncWebservice(Context context)
	{
		this.context = context;
		webService = new WebServiceCall();
	}
	
	@Override
	protected String doInBackground(Object... params)
	{
		String responseString = null;
		
		try 
		{	
			// With no connected network the call is skipped and null is returned.
			if(CommonUtility.IsNetConnected(context))
			{
				// params[0] must be an ArrayList of request values and params[1] the form data;
				// if either is null, or anything throws, the result is null.
				if(params[0] != null && params[1] != null)
				{					
					ArrayList listArray = (ArrayList) params[0];				
					Object formData = params[1];
					
					responseString = webService.postRequest(listArray, formData);
				}// end if									
			}
		} // end try
		catch (Exception e) 
		{
			e.printStackTrace();
		}// end catch
		
		return responseString;
	}// end dobackground
	
}// end class

/*
 * Turns a JSON status reply into a StatusVo. The status code is copied when present. The status
 * message and the errors array, with each entry's id and error text, are read only when the code
 * is not "200". A parse failure is printed and the partly filled StatusVo is returned, while a
 * null input returns null.
 */
package com.SyviVia.XmlParsers;

import com.SyviVia.Vo.ErrorVo;
import com.SyviVia.Vo.StatusVo;

import org.json.JSONArray;
import org.json.JSONObject;

public class ErrorParser {

	/**
	 * Reset at the start of every parseResult call, so it holds only the latest result.
	 */
	private StatusVo status=null;

	public StatusVo parseResult(Object webjson)
	{
		status=null;
		if(webjson!=null)
		{
			status=new StatusVo();
			try 
			{
				String jsonResponse=webjson.toString();
				JSONObject jsonObject=new JSONObject(jsonResponse);

				if(jsonObject.has("status"))
				{
					status.setStatus(jsonObject.getString("status"));

				}
				// Case-insensitive string compare, so a reply with status "200" comes back with
				// only the status set.
				if(!"200".equalsIgnoreCase(status.getStatus()))
				{
					if(jsonObject.has("statusMessage"))
					{
						status.setStatusMessage(jsonObject.getString("statusMessage"));
					}
					if(jsonObject.has("errors"))
					{
						JSONArray errorarray=jsonObject.getJSONArray("errors");							
						if(errorarray!=null)
						{
							for(int i=0;i<errorarray.length();i++)
							{
								ErrorVo error=new ErrorVo();
								// getString throws when an entry lacks "id" or "error"; that ends
								// the loop, keeps the errors already added and is caught below.
								error.setErrorId(errorarray.getJSONObject(i).getString("id"));
								error.setError(errorarray.getJSONObject(i).getString("error"));
								status.m_errorArray.add(error);
							}
						}
					}
				}
			}	 catch (Throwable e) {
				e.printStackTrace();
			}

		}	// webResult is not null
		return status;
	}
}

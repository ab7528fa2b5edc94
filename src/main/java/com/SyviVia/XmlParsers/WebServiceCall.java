package com.SyviVia.XmlParsers;

import com.SyviVia.Vo.RequestParametersVo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON request to the form service URL (the homeshine.formServiceUrl setting) and returns the reply body as one string.
 */
public class WebServiceCall {

	private static String serviceUrl = System.getProperty("homeshine.formServiceUrl", "https://service.example/scripts/xforms/gate/");
	private static String logTag="WebServiceCall";
	/**
	 * Returns null on any IOException, including timeouts, or when no input stream is available;
	 * formData is not used here.
	 */
	public String WebRequestCall(JSONObject request, Object formData)
	{
		String res=null;
	  	HttpURLConnection urlConnection;
		try 
		{
		
			// Escaped slashes ("\/") are sent as plain slashes; every other escape, of quotes and
			// backslashes too, stays so that the JSON reads back to the same values.
			String jsonRequest = request.toString().replace("\\/", "/");
			URL url = new URL(serviceUrl);
			urlConnection = (HttpURLConnection)url.openConnection();
			// Both connect and read time out after 10000 ms, that is 10 seconds each.
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(10000);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");	//("GET") for get request ..("POST") for post request
			urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			// The body is written as UTF-8 and the writer is closed before any response header is
			// read, which completes the request.
			OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream(),"UTF-8");
			wr.write(jsonRequest.trim());
			wr.close();
			boolean bGzipped = false;
			StringBuffer sb = new StringBuffer();
			String encoding = urlConnection.getHeaderField("Content-encoding");
			if (encoding != null) 
			{
			   encoding = encoding.trim().toLowerCase();
			   if ("gzip".equals(encoding))
			      bGzipped = true;
			}
			
			InputStream in = urlConnection.getInputStream();
			if (in == null) {
				
				return null;
			}
			BufferedReader rd = new BufferedReader(new InputStreamReader(in));
			String line = "";
			// Lines are joined with no separator, so line breaks in the reply are dropped.
			while ((line = rd.readLine()) != null) {
				sb.append(line);		
			}
			rd.close();
			res = sb.toString();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			return null;
		}
		
		
		return res;
	}

	/***
	 * Builds a JSON object from the given request parameters.
	 */

	public JSONObject GetJsonObject(ArrayList<RequestParametersVo> parameters)
	{

		JSONObject jsonObject=new JSONObject();
		try {
			for (RequestParametersVo vo : parameters) {

				jsonObject.put(vo.getParamKey(), vo.getParamValue());	


			}
		} catch (JSONException e1) {

			e1.printStackTrace();
		}
		return jsonObject;

	}

	/**
	 * Builds the JSON body from the parameter list and posts it; the result is the raw reply or
	 * null.
	 */
	public String postRequest(ArrayList<RequestParametersVo> parameters, Object formData)
	{
		JSONObject request= GetJsonObject(parameters);
		return WebRequestCall(request, formData);
	}
}

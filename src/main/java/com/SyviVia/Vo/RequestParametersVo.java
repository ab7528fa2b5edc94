package com.SyviVia.Vo;

/***************************************************************************************************************************************************
 * Name				: RequestParametersVo
 * Description		: This is a Vo class to store the web service request parameters and values.
 ****************************************************************************************************************************************************/

public class RequestParametersVo 
{
	/**
	 * One request parameter: its key and a value of any type.
	 */
	private String paramKey;
	private Object paramValue;
	
	
	public RequestParametersVo(String paramKey, Object paramValue) 
	{
		this.paramKey 		= paramKey;
		this.paramValue 	= paramValue;
	}

	/**
	 * Leaves key and value null until the setters are called.
	 */
	public RequestParametersVo() 
	{}
	
	public String getParamKey() 
	{
		return paramKey;
	}
	
	public void setParamKey(String paramKey) 
	{
		this.paramKey = paramKey;
	}
	
	public Object getParamValue() 
	{
		return paramValue;
	}
	
	public void setParamValue(Object paramValue) 
	{
		this.paramValue = paramValue;
	}
	
}// end of RequestParametersVo class

/*
 * Holds a service's id, URL and name as public, unchecked fields.
 */
package com.SyviVia.Vo;

public class ServiceVo 
{	
	public String serviceId;
	public String serviceUrl;
	public String serviceName;	
	
}

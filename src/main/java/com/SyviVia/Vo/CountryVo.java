/*
 * Holds one country as two strings, its name and its id, behind plain getters and setters. Both
 * start as null and are stored as given, without checks.
 */
package com.SyviVia.Vo;

/***************************************************************************************************************************************************
 * Name				: CountryVo
 * Description		: This class contains the information regarding Country list
 ****************************************************************************************************************************************************/

public class CountryVo 
{
	/**
	 * The name and the id are set apart, so one record may have only one of them.
	 */
	private String country;
	private String countryId;
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getCountryId() {
		return countryId;
	}
	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}	

}// end of CountryVo

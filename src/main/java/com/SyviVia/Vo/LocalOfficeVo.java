/*
 * Holds one office's contact and address details, together with an error message, as public string
 * fields. Each field also has a getter and setter named with an s prefix. Because the fields are
 * public, code can change a value directly or through its setter and both ways reach the same
 * field.
 */
package com.SyviVia.Vo;

/***************************************************************************************************************************************************
 * Name				: LocalOfficeVo
 * Description		: This class contains the LocalOfficeVo information.
 ****************************************************************************************************************************************************/
public class LocalOfficeVo {
	/**
	 * The error message sits next to the office data, so a record can carry a failure text where
	 * the office fields are null.
	 */
	public String m_ErrorMessage;
	public String m_officeName;
	public String m_Phone;
	public String m_Email;
	public String m_Street;
	public String m_City;
	/**
	 * The state name and the state code are separate fields, and nothing keeps them in step.
	 */
	public String m_StateName;
	public String m_StateCode;
	public String m_Country;
	public String m_PostalCode;
	/**
	 * These accessors only wrap the public fields, so they add no checks.
	 */
	public String getsErrorMessage() {
		return m_ErrorMessage;
	}
	public void setsErrorMessage(String errorMessage) {
		m_ErrorMessage = errorMessage;
	}
	public String getsOfficeName() {
		return m_officeName;
	}
	public void setsOfficeName(String officeName) {
		m_officeName = officeName;
	}
	public String getsPhone() {
		return m_Phone;
	}
	public void setsPhone(String phone) {
		m_Phone = phone;
	}
	public String getsEmail() {
		return m_Email;
	}
	public void setsEmail(String email) {
		m_Email = email;
	}
	public String getsStreet() {
		return m_Street;
	}
	public void setsStreet(String street) {
		m_Street = street;
	}
	public String getsCity() {
		return m_City;
	}
	public void setsCity(String city) {
		m_City = city;
	}
	public String getsStateName() {
		return m_StateName;
	}
	public void setsStateName(String stateName) {
		m_StateName = stateName;
	}
	public String getsStateCode() {
		return m_StateCode;
	}
	public void setsStateCode(String stateCode) {
		m_StateCode = stateCode;
	}
	public String getsCountry() {
		return m_Country;
	}
	public void setsCountry(String country) {
		m_Country = country;
	}
	public String getsPostalCode() {
		return m_PostalCode;
	}
	public void setsPostalCode(String postalCode) {
		m_PostalCode = postalCode;
	}
	
		
}

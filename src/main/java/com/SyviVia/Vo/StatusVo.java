/*
 * Holds a status string, a status message and a list of errors. The error list starts out empty,
 * not null.
 */
package com.SyviVia.Vo;

import java.util.ArrayList;

/***************************************************************************************************************************************************
 * Name				: StatusVo
 * Description		: This class contains the status information.
 ****************************************************************************************************************************************************/
public class StatusVo 
{
	private String status;
	private String statusMessage;

	/**
	 * This is a raw ArrayList, so items are not type-checked and callers must cast them.
	 */
	public ArrayList m_errorArray = new ArrayList();
	
	/**
	 * Returns the live list, not a copy, so a caller's changes show up here.
	 */
	public ArrayList getErrorArray() {
		return m_errorArray;
	}
	/**
	 * Keeps the passed reference without copying it and allows null, so getErrorArray can then
	 * return null.
	 */
	public void setErrorArray(ArrayList errorArray) {
		m_errorArray = errorArray;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatusMessage() {
		return statusMessage;
	}
	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}
	
}// end of StatusVo()

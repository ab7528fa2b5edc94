/*
 * Holds one error as an id and its text, both strings that start as null. The setters store values
 * as given and the getters return them unchanged.
 */
package com.SyviVia.Vo;

/***************************************************************************************************************************************************
 * Name				: ErrorVo
 * Description		: This class contains the error information.
 ****************************************************************************************************************************************************/
public class ErrorVo 
{
	private String errorId;
	private String error;

	public String getErrorId() {
		return errorId;
	}
	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}		
}// end of ErrorVo()

/*
 * Holds one state as an id and a name, both strings that start as null. The setters store each
 * value as given, with no check that it is present.
 */
package com.SyviVia.Vo;

/***************************************************************************************************************************************************
 * Name				: StateVo
 * Description		: This class contains the StateVo information.
 ****************************************************************************************************************************************************/

public class StateVo 
{
	private String stateId;	
	private String state;
	public String getStateId() {
		return stateId;
	}
	public void setStateId(String stateId) {
		this.stateId = stateId;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	
}// end of StateVo

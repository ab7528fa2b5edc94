/*
 * Holds one feedback form as fourteen string fields, each with a plain getter and setter. The
 * values are stored exactly as passed, so null, empty or untrimmed text stays as it is. This class
 * checks nothing: empty-text tests such as checkName, checkCity and checkAddress are in
 * CommonUtility and take the strings as arguments.
 */
package com.SyviVia.Vo;

/***************************************************************************************************************************************************
 * Name				: FeedBackVo
 * Description		: This class contains the feedback information class.
 ****************************************************************************************************************************************************/
public class FeedBackVo 
{
	/**
	 * fname and lname are held apart, matching the separate checkName and checkLName tests.
	 */
	private String fname;
	private String lname;
	private String address;
	private String apt;
	private String state;
	private String city;
	/**
	 * zip is a String, so leading zeros and non-numeric postal codes are kept.
	 */
	private String zip;
	private String home;
	/**
	 * The address is not checked here; isValidEmail and checkEmail test it as a string.
	 */
	private String email;
	private String dateos;
	private String thrilled;
	private String likes;
	private String different;
	private String recommend;
	
	/**
	 * Each getter returns its field's reference, and each setter replaces it, with no copy made.
	 */
	public String getFname() {
		return fname;
	}
	public void setFname(String fname) {
		this.fname = fname;
	}
	public String getLname() {
		return lname;
	}
	public void setLname(String lname) {
		this.lname = lname;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getApt() {
		return apt;
	}
	public void setApt(String apt) {
		this.apt = apt;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	public String getHome() {
		return home;
	}
	public void setHome(String home) {
		this.home = home;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getDateos() {
		return dateos;
	}
	public void setDateos(String dateos) {
		this.dateos = dateos;
	}
	public String getThrilled() {
		return thrilled;
	}
	public void setThrilled(String thrilled) {
		this.thrilled = thrilled;
	}
	public String getLikes() {
		return likes;
	}
	public void setLikes(String likes) {
		this.likes = likes;
	}
	public String getDifferent() {
		return different;
	}
	public void setDifferent(String different) {
		this.different = different;
	}
	public String getRecommend() {
		return recommend;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	
}// end of FeedBackVo

/*
 * Bean for a user entry with every field held as a String. CommonService.update fills it from JSON
 * by field name and writes only email, depcode, name, timezone and timezonediff, as email,
 * Gps_Department, name, Gps_TimeZone and Gps_TimeZoneDiff. The cn comes from a separate argument.
 */
package com.ibm.tds.model;

public class User {
	
	private String user_depcode;
	private String user_email;
	private String user_name;
	/**
	 * importUser stores an empty Gps_BPuid, and update leaves it untouched.
	 */
	private String user_bpuid;
	private String user_timezone;
	private String user_timezonediff;
	/**
	 * A String, not a boolean: importUser stores the literal "false" under Gps_IsManager, and
	 * update never writes it.
	 */
	private String user_ismanager;
	private String user_cn;
	private String user_pw;
	
	public String getUser_depcode() {
		return user_depcode;
	}
	public void setUser_depcode(String user_depcode) {
		this.user_depcode = user_depcode;
	}
	public String getUser_email() {
		return user_email;
	}
	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_bpuid() {
		return user_bpuid;
	}
	public void setUser_bpuid(String user_bpuid) {
		this.user_bpuid = user_bpuid;
	}
	public String getUser_timezone() {
		return user_timezone;
	}
	public void setUser_timezone(String user_timezone) {
		this.user_timezone = user_timezone;
	}
	public String getUser_timezonediff() {
		return user_timezonediff;
	}
	public void setUser_timezonediff(String user_timezonediff) {
		this.user_timezonediff = user_timezonediff;
	}
	public String getUser_ismanager() {
		return user_ismanager;
	}
	public void setUser_ismanager(String user_ismanager) {
		this.user_ismanager = user_ismanager;
	}
	public String getUser_cn() {
		return user_cn;
	}
	public void setUser_cn(String user_cn) {
		this.user_cn = user_cn;
	}		
	public String getUser_pw() {
		return user_pw;
	}
	public void setUser_pw(String user_pw) {
		this.user_pw = user_pw;
	}
	
}

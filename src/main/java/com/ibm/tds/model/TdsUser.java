/*
 * Holds a user's id and password as a plain bean with one getter and one setter for each.
 */
package com.ibm.tds.model;

public class TdsUser {
	private String userid;
	private String pw;

	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getPw() {
		return pw;
	}
	public void setPw(String pw) {
		this.pw = pw;
	}
}

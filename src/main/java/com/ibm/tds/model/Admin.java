/*
 * Bean for an administrator's cn, name and email. Gson fills it in CommonService.update, so JSON
 * keys must equal the field names, e.g. admin_email.
 */
package com.ibm.tds.model;

public class Admin {
	private String admin_cn;
	private String admin_name;
	private String admin_email;

	public String getAdmin_cn() {
		return admin_cn;
	}

	public void setAdmin_cn(String admin_cn) {
		this.admin_cn = admin_cn;
	}

	public String getAdmin_name() {
		return admin_name;
	}

	public void setAdmin_name(String admin_name) {
		this.admin_name = admin_name;
	}

	public String getAdmin_email() {
		return admin_email;
	}

	public void setAdmin_email(String admin_email) {
		this.admin_email = admin_email;
	}

}

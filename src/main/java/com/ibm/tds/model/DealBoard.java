/*
 * Bean for a deal-board entry's cn, name and email. CommonService.update builds it from JSON by
 * field name and writes only name and email back, the same two that DealboardService uses for
 * search and add.
 */
package com.ibm.tds.model;

public class DealBoard {
	private String dealboard_cn;
	private String dealboard_name;
	private String dealboard_email;

	public String getDealboard_cn() {
		return dealboard_cn;
	}

	public void setDealboard_cn(String dealboard_cn) {
		this.dealboard_cn = dealboard_cn;
	}

	public String getDealboard_name() {
		return dealboard_name;
	}

	public void setDealboard_name(String dealboard_name) {
		this.dealboard_name = dealboard_name;
	}

	public String getDealboard_email() {
		return dealboard_email;
	}

	public void setDealboard_email(String dealboard_email) {
		this.dealboard_email = dealboard_email;
	}
}

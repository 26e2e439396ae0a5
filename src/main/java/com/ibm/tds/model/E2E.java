/*
 * Bean for an E2E entry, filled from JSON by Gson in CommonService.update. Update writes area,
 * role, tower and email as Gps_Area, Gps_Role, Gps_Tower and email. e2e_cn is not copied because
 * the cn is passed separately.
 */
package com.ibm.tds.model;

public class E2E {
	private String e2e_cn;
	private String e2e_area;
	private String e2e_role;
	private String e2e_email;
	private String e2e_tower;

	public String getE2e_cn() {
		return e2e_cn;
	}

	public void setE2e_cn(String e2e_cn) {
		this.e2e_cn = e2e_cn;
	}

	public String getE2e_area() {
		return e2e_area;
	}

	public void setE2e_area(String e2e_area) {
		this.e2e_area = e2e_area;
	}

	public String getE2e_role() {
		return e2e_role;
	}

	public void setE2e_role(String e2e_role) {
		this.e2e_role = e2e_role;
	}

	public String getE2e_email() {
		return e2e_email;
	}

	public void setE2e_email(String e2e_email) {
		this.e2e_email = e2e_email;
	}

	public String getE2e_tower() {
		return e2e_tower;
	}

	public void setE2e_tower(String e2e_tower) {
		this.e2e_tower = e2e_tower;
	}

}

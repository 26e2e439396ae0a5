/*
 * Bean for an area entry. CommonService.update fills it by field name from JSON and writes
 * e2earea_country and e2earea_area as Gps_Country and Gps_Area, with the cn supplied separately.
 */
package com.ibm.tds.model;

public class E2eArea {
	private String e2earea_cn;
	private String e2earea_country;
	private String e2earea_area;

	public String getE2earea_cn() {
		return e2earea_cn;
	}

	public void setE2earea_cn(String e2earea_cn) {
		this.e2earea_cn = e2earea_cn;
	}

	public String getE2earea_country() {
		return e2earea_country;
	}

	public void setE2earea_country(String e2earea_country) {
		this.e2earea_country = e2earea_country;
	}

	public String getE2earea_area() {
		return e2earea_area;
	}

	public void setE2earea_area(String e2earea_area) {
		this.e2earea_area = e2earea_area;
	}
}

/*
 * Bean pairing a tower with its delivery center. CommonService.update reads it from JSON by field
 * name and writes towerdc_tower and towerdc_delivery as Gps_Tower and Gps_DeliveryCenter, keyed by
 * a separate cn.
 */
package com.ibm.tds.model;

public class TowerDC {
	private String towerdc_cn;
	private String towerdc_tower;
	private String towerdc_delivery;

	public String getTowerdc_cn() {
		return towerdc_cn;
	}

	public void setTowerdc_cn(String towerdc_cn) {
		this.towerdc_cn = towerdc_cn;
	}

	public String getTowerdc_tower() {
		return towerdc_tower;
	}

	public void setTowerdc_tower(String towerdc_tower) {
		this.towerdc_tower = towerdc_tower;
	}

	public String getTowerdc_delivery() {
		return towerdc_delivery;
	}

	public void setTowerdc_delivery(String towerdc_delivery) {
		this.towerdc_delivery = towerdc_delivery;
	}
}

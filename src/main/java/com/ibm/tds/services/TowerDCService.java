/*
 * Links a tower to a delivery center. searchTowerdc filters on both values through
 * TiviliUtil.searchTowerdc and returns its result. add saves the pair with an objectclass entry.
 */
package com.ibm.tds.services;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.TowerDC;
import com.ibm.tds.util.StringUtil;
import com.ibm.tds.util.TiviliUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class TowerDCService {
	public static String searchTowerdc(TowerDC towerdc) {

		Map<String, String> filterMap = new HashMap<String, String>();

		// Both getters must return non-null values, because convertutf8 calls getBytes on its
		// argument.
		filterMap.put("Gps_DeliveryCenter", StringUtil.convertutf8(towerdc.getTowerdc_delivery()));
		filterMap.put("Gps_Tower", StringUtil.convertutf8(towerdc.getTowerdc_tower()));

		return TiviliUtil.searchTowerdc(filterMap);
	}
	/**
	 * Saves under Contants.towerdelivery with a new random UUID.
	 */
	public static void add(TowerDC towerdc) throws Exception {
		String myuuid = UUID.randomUUID().toString();

		Map<String, String> filterMap = new HashMap<String, String>();
		filterMap.put("Gps_Tower", StringUtil.convertutf8(towerdc.getTowerdc_tower()));
		filterMap.put("Gps_DeliveryCenter", StringUtil.convertutf8(towerdc.getTowerdc_delivery()));
		// Unlike the other add methods, this one prints no filter map before saving.
		filterMap.put("objectclass", "top~~Gps_Tower2DeliveryCenter");


		TiviliUtil.processSave2LocalLdap(Contants.towerdelivery, filterMap, myuuid);
	}
}

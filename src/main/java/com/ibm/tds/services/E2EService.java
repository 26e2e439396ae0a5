/*
 * Turns an E2E into attribute maps for TiviliUtil. searchE2E filters by area, role and email and
 * returns the helper's String. add saves those three plus tower, with an objectclass entry, under
 * Contants.e2e.
 */
package com.ibm.tds.services;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.E2E;
import com.ibm.tds.util.StringUtil;
import com.ibm.tds.util.TiviliUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class E2EService {
	public static String searchE2E(E2E e2e) {

		Map<String, String> filterMap = new HashMap<String, String>();

		// Tower is written by add but is not used here as a filter key.
		filterMap.put("Gps_Area", StringUtil.convertutf8(e2e.getE2e_area()));
		filterMap.put("Gps_Role", StringUtil.convertutf8(e2e.getE2e_role()));
		filterMap.put("email", StringUtil.convertutf8(e2e.getE2e_email()));

		return TiviliUtil.searchE2E(filterMap);
	}
	public static void add(E2E e2e) throws Exception{
		// Each call passes a new random UUID to the save helper, whatever the field values are.
		String myuuid = UUID.randomUUID().toString();

		Map<String, String> filterMap = new HashMap<String, String>();
		
		filterMap.put("Gps_Tower", StringUtil.convertutf8(e2e.getE2e_tower()));
		filterMap.put("email", StringUtil.convertutf8(e2e.getE2e_email()));
		filterMap.put("Gps_Role", StringUtil.convertutf8(e2e.getE2e_role()));
		filterMap.put("Gps_Area", StringUtil.convertutf8(e2e.getE2e_area()));
		filterMap.put("objectclass", "top~~Gps_E2E");

		System.out.println("filter Map:" + filterMap);

		TiviliUtil.processSave2LocalLdap(Contants.e2e, filterMap, myuuid);
	}
}

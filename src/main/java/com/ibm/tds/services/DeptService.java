/*
 * Builds attribute maps from a Dept for the TiviliUtil helpers. searchDep filters on five
 * department attributes and returns the helper's String result. add writes the same five, plus an
 * objectclass entry, under Contants.depou. Both methods are static and keep no state.
 */
package com.ibm.tds.services;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.Dept;
import com.ibm.tds.util.StringUtil;
import com.ibm.tds.util.TiviliUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class DeptService {
	/**
	 * Every Dept field must be non-null, because convertutf8 dereferences its argument.
	 */
	public static String searchDep(Dept dept) {

		Map<String, String> filterMap = new HashMap<String, String>();

		// Each value goes through convertutf8, which repairs text whose UTF-8 bytes were read as
		// ISO-8859-1; for example, "Ã©" becomes "é".
		filterMap.put("Gps_DepartmentCode", StringUtil.convertutf8(dept.getDep_code()));
		filterMap.put("Gps_DepManager", StringUtil.convertutf8(dept.getDep_manager()));
		filterMap.put("Gps_Tower", StringUtil.convertutf8(dept.getDep_tower()));
		filterMap.put("Gps_FunctionArea", StringUtil.convertutf8(dept.getDep_functionarea()));
		filterMap.put("Gps_DeliveryCenter", StringUtil.convertutf8(dept.getDep_deliverycenter()));

		return TiviliUtil.searchDep(filterMap);

	}

	public static void add(Dept dept) throws Exception{
		// Each call passes a new random UUID, so two adds with identical fields still use
		// different identifiers.
		String myuuid = UUID.randomUUID().toString();

		Map<String, String> filterMap = new HashMap<String, String>();
		
		filterMap.put("Gps_Tower", StringUtil.convertutf8(dept.getDep_tower()));
		filterMap.put("Gps_FunctionArea", StringUtil.convertutf8(dept.getDep_functionarea()));
		filterMap.put("Gps_DepartmentCode", StringUtil.convertutf8(dept.getDep_code()));
		filterMap.put("Gps_DepManager", StringUtil.convertutf8(dept.getDep_manager()));
		filterMap.put("Gps_DeliveryCenter", StringUtil.convertutf8(dept.getDep_deliverycenter()));
		filterMap.put("objectclass", "top~~Gps_Dep");

		// HashMap keeps no insertion order, so the printed order has nothing to do with the order
		// of the puts above.
		System.out.println("filter Map:" + filterMap);

		TiviliUtil.processSave2LocalLdap(Contants.depou, filterMap, myuuid);
	}
}

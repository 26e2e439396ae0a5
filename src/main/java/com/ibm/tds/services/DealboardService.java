/*
 * Static helpers mapping a DealBoard to TiviliUtil calls, in the same shape as AdminService:
 * search by email and name, or create an entry under Contants.dealboard.
 */
package com.ibm.tds.services;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.DealBoard;
import com.ibm.tds.util.StringUtil;
import com.ibm.tds.util.TiviliUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class DealboardService {

	public static String searchDealboard(DealBoard dealboard) {
		Map<String, String> filterMap = new HashMap();
		filterMap.put("email",
				StringUtil.convertutf8(dealboard.getDealboard_email()));
		filterMap.put("name",
				StringUtil.convertutf8(dealboard.getDealboard_name()));
		return TiviliUtil.searchDealboard(filterMap);
	}

	/**
	 * A fresh random UUID keys every new entry, so repeated adds of the same board are not merged.
	 * Only name and email are stored, with objectclass top~~Gps_DealBoard.
	 */
	public static void add(DealBoard dealboard) throws Exception {
		String myuuid = UUID.randomUUID().toString();
		Map<String, String> filterMap = new HashMap();
		filterMap.put("name",
				StringUtil.convertutf8(dealboard.getDealboard_name()));
		filterMap.put("email",
				StringUtil.convertutf8(dealboard.getDealboard_email()));
		filterMap.put("objectclass", "top~~Gps_DealBoard");
		TiviliUtil.processSave2LocalLdap(Contants.dealboard, filterMap, myuuid);
	}
}

/*
 * Maps an E2eArea's country and area into attribute filters. searchE2EArea passes the two to
 * TiviliUtil.searchE2EArea and returns its result. add stores them with an objectclass entry under
 * Contants.e2earea.
 */
package com.ibm.tds.services;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.E2eArea;
import com.ibm.tds.util.StringUtil;
import com.ibm.tds.util.TiviliUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class E2EAreaService {
	public static String searchE2EArea(E2eArea e2earea) {

		Map<String, String> filterMap = new HashMap<String, String>();

		// If a getter returns null, convertutf8 throws NullPointerException before any search
		// runs.
		filterMap.put("Gps_Country", StringUtil.convertutf8(e2earea.getE2earea_country()));
		filterMap.put("Gps_Area", StringUtil.convertutf8(e2earea.getE2earea_area()));

		return TiviliUtil.searchE2EArea(filterMap);
	}

	public static void add(E2eArea e2earea) throws Exception {
		String myuuid = UUID.randomUUID().toString();

		Map<String, String> filterMap = new HashMap<String, String>();
		filterMap.put("Gps_Area", StringUtil.convertutf8(e2earea.getE2earea_area()));
		filterMap.put("Gps_Country", StringUtil.convertutf8(e2earea.getE2earea_country()));
		// Only add sets objectclass; the search map carries just the two data attributes.
		filterMap.put("objectclass", "top~~Gps_E2EArea");

		System.out.println("filter Map:" + filterMap);

		TiviliUtil.processSave2LocalLdap(Contants.e2earea, filterMap, myuuid);
	}
}

/*
 * Static helpers that turn an Admin into attribute maps for TiviliUtil. One searches by email and
 * name; the other creates an entry.
 */
package com.ibm.tds.services;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.Admin;
import com.ibm.tds.util.StringUtil;
import com.ibm.tds.util.TiviliUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class AdminService {

	public static String searchAdmin(Admin admin) {
		Map<String, String> filterMap = new HashMap();
		filterMap.put("email",
				StringUtil.convertutf8(admin.getAdmin_email()));
		filterMap.put("name",
				StringUtil.convertutf8(admin.getAdmin_name()));
		return TiviliUtil.searchAdmin(filterMap);
	}

	/**
	 * Each call makes a new random UUID the entry's key, so adding the same admin twice yields two
	 * entries. The objectclass value lists top and Gps_Admin separated by "~~", as in the other
	 * services.
	 */
	public static void add(Admin admin) throws Exception {
		String myuuid = UUID.randomUUID().toString();
		Map<String, String> filterMap = new HashMap();
		filterMap.put("name", StringUtil.convertutf8(admin.getAdmin_name()));
		filterMap.put("email", StringUtil.convertutf8(admin.getAdmin_email()));
		filterMap.put("objectclass", "top~~Gps_Admin");
		TiviliUtil.processSave2LocalLdap(Contants.admin, filterMap, myuuid);
	}
}

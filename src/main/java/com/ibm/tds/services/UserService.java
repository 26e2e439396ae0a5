/*
 * Converts a User into attribute maps for TiviliUtil. searchUser filters by department code, email
 * and name and returns the helper's String. add stores those three with time zone, time-zone
 * difference, manager flag, BP uid and an objectclass entry under Contants.userbaseou.
 */
package com.ibm.tds.services;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.User;
import com.ibm.tds.util.StringUtil;
import com.ibm.tds.util.TiviliUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class UserService {
	public static String searchUser(User user) {
		
		Map<String, String> filterMap = new HashMap<String, String>();
		
		// The department code is stored under Gps_Department, not under Gps_DepartmentCode as in
		// DeptService.
		filterMap.put("Gps_Department", StringUtil.convertutf8(user.getUser_depcode()));
		filterMap.put("email", StringUtil.convertutf8(user.getUser_email()));
		filterMap.put("name", StringUtil.convertutf8(user.getUser_name()));
		
		return TiviliUtil.searchUser(filterMap);
		
	}

	public static void add(User user) throws Exception{
		
		String myuuid = UUID.randomUUID().toString();
		
		Map<String, String> filterMap = new HashMap<String, String>();
		
		filterMap.put("Gps_Department", StringUtil.convertutf8(user.getUser_depcode()));
		filterMap.put("email", StringUtil.convertutf8(user.getUser_email()));
		filterMap.put("name", StringUtil.convertutf8(user.getUser_name()));
		filterMap.put("Gps_TimeZone", StringUtil.convertutf8(user.getUser_timezone()));
		filterMap.put("Gps_TimeZoneDiff", StringUtil.convertutf8(user.getUser_timezonediff()));
		filterMap.put("Gps_IsManager", StringUtil.convertutf8(user.getUser_ismanager()));
		filterMap.put("objectclass", "top~~Gps_User");
		// The order of the puts does not matter: HashMap keeps no insertion order, so putting
		// objectclass before Gps_BPuid changes nothing in the map or its printed form.
		filterMap.put("Gps_BPuid", StringUtil.convertutf8(user.getUser_bpuid()));
		
		System.out.println("filter Map:" + filterMap);
		
		TiviliUtil.processSave2LocalLdap(Contants.userbaseou, filterMap, myuuid);
	}
}

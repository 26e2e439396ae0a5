/*
 * Reads configuration values once, through ResourcesUtil.getText, when the class is first loaded,
 * and exposes them as public static fields. The fields cover batch import type codes, LDAP
 * connection settings, the single login account, OU names and four comma-separated key lists.
 * Field initializers run top to bottom, then the static block turns the four raw list strings into
 * the lists that controllers hand to their views.
 */
package com.ibm.tds.common;

import com.ibm.tds.resource.ResourcesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Contants {
	/**
	 * String codes, so any comparison against text input needs equals rather than ==.
	 */
	public static String BATCH_IMPORT_USER="1";
	public static String BATCH_IMPORT_DEP="2";
	public static String BATCH_IMPORT_AUTHUSER="3";
	public static String BATCH_IMPORT_OTHER="4";
	//LDAP
  public static String url=ResourcesUtil.getText("LDAP_URL");
  public static String username=ResourcesUtil.getText("LDAP_USERNAME");
  public static String password=ResourcesUtil.getText("LDAP_PASSWORD");
  //log-on account
  public static String loginuser=ResourcesUtil.getText("GPS_LOGIN_USER");
  public static String loginpassword=ResourcesUtil.getText("GPS_LOGIN_PASSWORD");
  //OU configuration
  public static String base=ResourcesUtil.getText("PURSUIT_TABLE_BASEOU");
  public static String userbaseou=ResourcesUtil.getText("GPS_USER_BASEOU");
  public static String caseou=ResourcesUtil.getText("GPS_USER_CASEOU");
  public static String dictou=ResourcesUtil.getText("GPS_DICT_OU");
  public static String bidplanou=ResourcesUtil.getText("GPS_BIDPLAN_OU");
  public static String depou=ResourcesUtil.getText("GPS_DEP_OU");
  public static String countrytimezoneou=ResourcesUtil.getText("GPS_COUNTRY_TIMEZONE");
  public static String countrydelivery=ResourcesUtil.getText("GPS_COUNTRY_DELIVERY");
  public static String towerdelivery=ResourcesUtil.getText("GPS_TOWER_DELIVERY");
  public static String e2earea=ResourcesUtil.getText("GPS_E2EAREA");
  public static String e2e=ResourcesUtil.getText("GPS_E2E");
  public static String dealboard=ResourcesUtil.getText("GPS_DEALBOARD");
  public static String admin=ResourcesUtil.getText("GPS_ADMIN");
  public static String authuserou=ResourcesUtil.getText("GPS_AUTH_USER");
  
  //key values
  public static String towerArray=ResourcesUtil.getText("GPS_TOWER");
  public static String functionArray=ResourcesUtil.getText("GPS_FUNCTION_AREA");
  public static String roleArray=ResourcesUtil.getText("GPS_ROLE");
  public static String areaArray=ResourcesUtil.getText("GPS_AREA");
  /**
   * These empty ArrayLists are only placeholders; the static block replaces all four.
   */
  public static List<String> towerList=new ArrayList<String>();
  public static List<String> functionAreaList=new ArrayList<String>();
  public static List<String> roleList=new ArrayList<String>();
  public static List<String> areaList=new ArrayList<String>();
  static{
  	// Arrays.asList returns a fixed-size list, so add or remove throws while set works. split
  	// keeps spaces and drops trailing empty entries: "A, B," gives ["A", " B"]. A null value here
  	// would fail class initialization.
  	towerList=Arrays.asList(towerArray.split(","));
  	functionAreaList=Arrays.asList(functionArray.split(","));
  	roleList=Arrays.asList(roleArray.split(","));
  	areaList=Arrays.asList(areaArray.split(","));
  }
}

package com.ibm.tds.util;

import com.google.gson.Gson;
import com.ibm.tds.common.Contants;
import com.ibm.tds.model.Admin;
import com.ibm.tds.model.DealBoard;
import com.ibm.tds.model.Dept;
import com.ibm.tds.model.E2E;
import com.ibm.tds.model.E2eArea;
import com.ibm.tds.model.TowerDC;
import com.ibm.tds.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TiviliUtil {
	private static Logger log = LoggerFactory.getLogger(TiviliUtil.class);
	// shared by every operation below, which are synchronized so that none swaps or closes another's
	public static InitialLdapContext ctx = null;
	
	public static void init(String baseou) throws NamingException {	
		Hashtable env = new Hashtable();
		env.put(Context.SECURITY_AUTHENTICATION, "Simple");
		env.put(Context.REFERRAL, "follow");
		env.put(
			Context.INITIAL_CONTEXT_FACTORY,
			"com.sun.jndi.ldap.LdapCtxFactory");
		env.put("java.naming.ldap.version", "3");
		env.put(
			Context.PROVIDER_URL,
			Contants.url+"/"+baseou);
		

		env.put(Context.SECURITY_PRINCIPAL, Contants.username);
		env.put(Context.SECURITY_CREDENTIALS, Contants.password);
		//set the connection pool
		env.put("com.sun.jndi.ldap.connect.pool", "true");
		try {
			ctx = new InitialLdapContext(env, null);
		} catch (AuthenticationException e) {
			log.error("TivoliService:init() javax.naming.AuthenticationException :"+e);
			throw e;
		}catch (Exception e) {
			log.error("TivoliService:init() error:"+e);
			throw e;
		}
	}
	
	public static void main(String[] args) throws NamingException {
		init(Contants.authuserou);
	}
	
	public static void close() {
		if (ctx != null) {
			try {
				ctx.close();
			} catch (NamingException e) {
				log.error("TivoliService:close() error NamingException in close():" + e);
			}
		}
	}
	
	/**
	 * 删除 cn=cnvalue 条目
	 * @param ou
	 * @param cnvalue
	 */
	public static synchronized void delete(String ou,String cnvalue) throws Exception {
		try{
			init(ou);
			ctx.destroySubcontext(cnName(cnvalue));
		}catch (Exception e) {
			e.printStackTrace();
			log.error("delete pursuit table error:"+cnvalue);
			throw e;
		}finally{
			close();
		}
	}
	/**
	 * 替换 cn=cnvalue 条目的属性
	 * @param ou
	 * @param cnvalue
	 * @param map
	 */
	public static synchronized void update(String ou,String cnvalue,Map<String, String> map) throws Exception {
		int mapsize = map.size();
	    int count=0;
		try {
			init(ou);
			
			ModificationItem[] mods =new ModificationItem[mapsize];
			for (Map.Entry<String, String> entry : map.entrySet()) {
				Attribute mod = new BasicAttribute(entry.getKey(), entry.getValue());
				mods[count] = new ModificationItem(DirContext.REPLACE_ATTRIBUTE, mod);
				count++;
		    }
			ctx.modifyAttributes(cnName(cnvalue), mods);
			System.out.println("modify succeed");
		} catch (Exception e) {
			log.error("update tds data - error:" + e);
			throw e;
		} finally {
			close();
		}
	}
	/**
	 * rebind will unbind the existing object and add new one.
	 * @param ou
	 * @param map
	 * @param cnvalue
	 * @throws Exception
	 */
	public static synchronized void processSave2LocalLdap(String ou,Map<String, String> map,String cnvalue) throws Exception{
		try{
			init(ou);
			String attrvalue[];
			Attributes matchAttrs = new BasicAttributes(true);
			for (Map.Entry<String, String> entry : map.entrySet()) {
				   attrvalue = entry.getValue().split("~~");
				   int count=0;
				   BasicAttribute bas = null;
				   if(attrvalue.length>1){
					   //多值属性
					   bas = new BasicAttribute(entry.getKey());
					   for (String attr : attrvalue) {
						    if(count==0){
						    	log.info("getkey:"+entry.getKey()+"value:"+entry.getValue());
						    	bas.add(attr);
						    }else{
						    	bas.add(attr);
						    }
							count++;
					   }
					   matchAttrs.put(bas);
					   log.info("save the information:====="+bas);
				   }else{
					   matchAttrs.put(new BasicAttribute(entry.getKey(), entry.getValue()));
				   }
			}
			ctx.rebind(cnName(cnvalue), ctx, matchAttrs);
		}catch(Exception e){
			log.error("processSave2LocalLdap error"+e);
			throw new Exception("processSave2LocalLdap:"+e);
		}finally{
			close();
		}
	}
	
	public static String generateFilterByMap(Map<String,String> filterMap){
		String filter = "";
		if (filterMap.size() > 1) {
			filter += "(&";
		}
		
		for (Map.Entry<String, String> entry : filterMap.entrySet()) {
			String key = entry.getKey();
			if (key == null || !key.matches("[A-Za-z0-9_.;-]+")) {
				throw new IllegalArgumentException("invalid attribute name: " + key);
			}
			filter += "("+key + "="+ escapeFilterValue(entry.getValue()) + "*" + ")";
		}
		
		if (filterMap.size() > 1) {
			filter += ")";
		}
		
		log.info("filter :" + filter);
		
		return filter;
	}
	
	private static LdapName cnName(String cnvalue) throws InvalidNameException {
		return new LdapName(Collections.singletonList(new Rdn("cn", cnvalue)));
	}
	
	/**
	 * 转义 LDAP 过滤值中的特殊字符 (RFC 4515)
	 * @param value
	 * @return
	 */
	private static String escapeFilterValue(String value) {
		if (value == null) {
			return value;
		}
		StringBuilder sb = new StringBuilder();
		for (char c : value.toCharArray()) {
			switch (c) {
			case '\\': sb.append("\\5c"); break;
			case '*': sb.append("\\2a"); break;
			case '(': sb.append("\\28"); break;
			case ')': sb.append("\\29"); break;
			case '\u0000': sb.append("\\00"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * 用户查询接口
	 * @param filterMap
	 * @return
	 */
	public static synchronized String searchUser(Map<String,String> filterMap) {
		List<User> userlist = new ArrayList<User>();

		try {
			init(Contants.userbaseou);

			// Create the search controls 
			SearchControls sc = new SearchControls();
			
			// Specify the search scope
			sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

			// Specify the Base for the search
			String SearchBase = "";

			// specify the LDAP search filter
			String filter = generateFilterByMap(filterMap);

			// Perform the search
			NamingEnumeration results = ctx.search(SearchBase, filter, sc);
			while (results.hasMore()) {
				SearchResult sr = (SearchResult) results.next();
				Attributes attrs = sr.getAttributes();
				NamingEnumeration attrList = attrs.getAll();
				
				User user = new User();
				
				while (attrList.hasMore()) {
					Attribute attr = (Attribute) attrList.next();
					NamingEnumeration values = attr.getAll();
					while (values.hasMore()) {
						if(attr.getID().equalsIgnoreCase("cn")){
							user.setUser_cn((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("email")){
							user.setUser_email((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_BPuid")){
							user.setUser_bpuid((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_Department")){
							user.setUser_depcode((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_TimeZone")){
							user.setUser_timezone((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_TimeZoneDiff")){
							user.setUser_timezonediff((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_IsManager")){
							user.setUser_ismanager((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("name")){
							user.setUser_name((String) values.next());
						}else{
							values.next();
						}
					}
				}
				userlist.add(user);
			}
			Gson gson = new Gson();  
			return gson.toJson(userlist);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Search user error." + e);
			return "";
		} finally {
			close();
		}
	}
	/**
	 * department 查询接口
	 * @param filterMap
	 * @return
	 */
	public static synchronized String searchDep(Map<String,String> filterMap) {
		List<Dept> deptlist = new ArrayList<Dept>();

		try {
			init(Contants.depou);

			// Create the search controls 
			SearchControls sc = new SearchControls();
			
			// Specify the search scope
			sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

			// Specify the Base for the search
			String SearchBase = "";

			// specify the LDAP search filter
			String filter = generateFilterByMap(filterMap);

			// Perform the search
			NamingEnumeration results = ctx.search(SearchBase, filter, sc);
			while (results.hasMore()) {
				SearchResult sr = (SearchResult) results.next();
				Attributes attrs = sr.getAttributes();
				NamingEnumeration attrList = attrs.getAll();
				
				Dept dept = new Dept();
				
				while (attrList.hasMore()) {
					Attribute attr = (Attribute) attrList.next();
					NamingEnumeration values = attr.getAll();
					while (values.hasMore()) {
						if(attr.getID().equalsIgnoreCase("cn")){
							dept.setDep_cn((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_DepManager")){
							dept.setDep_manager((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_DepartmentCode")){
							dept.setDep_code((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_Tower")){
							dept.setDep_tower((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_FunctionArea")){
							dept.setDep_functionarea((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_DeliveryCenter")){
							dept.setDep_deliverycenter((String) values.next());
						}else{
							values.next();
						}
					}
				}
				deptlist.add(dept);
			}
			Gson gson = new Gson();  
			return gson.toJson(deptlist);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Search dept error." + e);
			return "";
		} finally {
			close();
		}
	}
	
	/**
	 * e2earea 查询接口
	 * @param filterMap
	 * @return
	 */
	public static synchronized String searchE2EArea(Map<String,String> filterMap) {
		List<E2eArea> arealist = new ArrayList<E2eArea>();

		try {
			init(Contants.e2earea);

			// Create the search controls 
			SearchControls sc = new SearchControls();
			
			// Specify the search scope
			sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

			// Specify the Base for the search
			String SearchBase = "";

			// specify the LDAP search filter
			String filter = generateFilterByMap(filterMap);

			// Perform the search
			NamingEnumeration results = ctx.search(SearchBase, filter, sc);
			while (results.hasMore()) {
				SearchResult sr = (SearchResult) results.next();
				Attributes attrs = sr.getAttributes();
				NamingEnumeration attrList = attrs.getAll();
				
				E2eArea e2earea = new E2eArea();
				
				while (attrList.hasMore()) {
					Attribute attr = (Attribute) attrList.next();
					NamingEnumeration values = attr.getAll();
					while (values.hasMore()) {
						if(attr.getID().equalsIgnoreCase("cn")){
							e2earea.setE2earea_cn((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_Country")){
							e2earea.setE2earea_country((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_Area")){
							e2earea.setE2earea_area((String) values.next());
						}else{
							values.next();
						}
					}
				}
				arealist.add(e2earea);
			}
			Gson gson = new Gson();  
			return gson.toJson(arealist);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Search e2earea error." + e);
			return "";
		} finally {
			close();
		}
	}
	
	/**
	 * e2e 查询接口
	 * @param filterMap
	 * @return
	 */
	public static synchronized String searchE2E(Map<String,String> filterMap) {
		List<E2E> e2elist = new ArrayList<E2E>();

		try {
			init(Contants.e2e);

			// Create the search controls 
			SearchControls sc = new SearchControls();
			
			// Specify the search scope
			sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

			// Specify the Base for the search
			String SearchBase = "";

			// specify the LDAP search filter
			String filter = generateFilterByMap(filterMap);

			// Perform the search
			NamingEnumeration results = ctx.search(SearchBase, filter, sc);
			while (results.hasMore()) {
				SearchResult sr = (SearchResult) results.next();
				Attributes attrs = sr.getAttributes();
				NamingEnumeration attrList = attrs.getAll();
				
				E2E e2e = new E2E();
				
				while (attrList.hasMore()) {
					Attribute attr = (Attribute) attrList.next();
					NamingEnumeration values = attr.getAll();
					while (values.hasMore()) {
						if(attr.getID().equalsIgnoreCase("cn")){
							e2e.setE2e_cn((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_Area")){
							e2e.setE2e_area((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_Role")){
							e2e.setE2e_role((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_Tower")){
							e2e.setE2e_tower((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("email")){
							e2e.setE2e_email((String) values.next());
						}else{
							values.next();
						}
					}
				}
				e2elist.add(e2e);
			}
			Gson gson = new Gson();  
			return gson.toJson(e2elist);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Search e2e error." + e);
			return "";
		} finally {
			close();
		}
	}
	
	/**
	 * dealboard 查询接口
	 * @param filterMap
	 * @return
	 */
	public static synchronized String searchDealboard(Map<String,String> filterMap) {
		List<DealBoard> dealboardlist = new ArrayList<DealBoard>();

		try {
			init(Contants.dealboard);

			// Create the search controls 
			SearchControls sc = new SearchControls();
			
			// Specify the search scope
			sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

			// Specify the Base for the search
			String SearchBase = "";

			// specify the LDAP search filter
			String filter = generateFilterByMap(filterMap);

			// Perform the search
			NamingEnumeration results = ctx.search(SearchBase, filter, sc);
			while (results.hasMore()) {
				SearchResult sr = (SearchResult) results.next();
				Attributes attrs = sr.getAttributes();
				NamingEnumeration attrList = attrs.getAll();
				
				DealBoard dealboard = new DealBoard();
				
				while (attrList.hasMore()) {
					Attribute attr = (Attribute) attrList.next();
					NamingEnumeration values = attr.getAll();
					while (values.hasMore()) {
						if(attr.getID().equalsIgnoreCase("cn")){
							dealboard.setDealboard_cn((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("name")){
							dealboard.setDealboard_name((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("email")){
							dealboard.setDealboard_email((String) values.next());
						}else{
							values.next();
						}
					}
				}
				dealboardlist.add(dealboard);
			}
			Gson gson = new Gson();  
			return gson.toJson(dealboardlist);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Search dealboard error." + e);
			return "";
		} finally {
			close();
		}
	}
	
	/**
	 * admin 查询接口
	 * @param filterMap
	 * @return
	 */
	public static synchronized String searchAdmin(Map<String,String> filterMap) {
		List<Admin> adminlist = new ArrayList<Admin>();

		try {
			init(Contants.admin);

			// Create the search controls 
			SearchControls sc = new SearchControls();
			
			// Specify the search scope
			sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

			// Specify the Base for the search
			String SearchBase = "";

			// specify the LDAP search filter
			String filter = generateFilterByMap(filterMap);

			// Perform the search
			NamingEnumeration results = ctx.search(SearchBase, filter, sc);
			while (results.hasMore()) {
				SearchResult sr = (SearchResult) results.next();
				Attributes attrs = sr.getAttributes();
				NamingEnumeration attrList = attrs.getAll();
				
				Admin admin = new Admin();
				
				while (attrList.hasMore()) {
					Attribute attr = (Attribute) attrList.next();
					NamingEnumeration values = attr.getAll();
					while (values.hasMore()) {
						if(attr.getID().equalsIgnoreCase("cn")){
							admin.setAdmin_cn((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("name")){
							admin.setAdmin_name((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("email")){
							admin.setAdmin_email((String) values.next());
						}else{
							values.next();
						}
					}
				}
				adminlist.add(admin);
			}
			Gson gson = new Gson();  
			return gson.toJson(adminlist);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Search admin error." + e);
			return "";
		} finally {
			close();
		}
	}
	
	/**
	 * tower mapping to delivery center 查询接口
	 * @param filterMap
	 * @return
	 */
	public static synchronized String searchTowerdc(Map<String,String> filterMap) {
		List<TowerDC> deliveryList = new ArrayList<TowerDC>();

		try {
			init(Contants.towerdelivery);

			// Create the search controls 
			SearchControls sc = new SearchControls();
			
			// Specify the search scope
			sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

			// Specify the Base for the search
			String SearchBase = "";

			// specify the LDAP search filter
			String filter = generateFilterByMap(filterMap);

			// Perform the search
			NamingEnumeration results = ctx.search(SearchBase, filter, sc);
			while (results.hasMore()) {
				SearchResult sr = (SearchResult) results.next();
				Attributes attrs = sr.getAttributes();
				NamingEnumeration attrList = attrs.getAll();
				
				TowerDC towerdc = new TowerDC();
				
				while (attrList.hasMore()) {
					Attribute attr = (Attribute) attrList.next();
					NamingEnumeration values = attr.getAll();
					while (values.hasMore()) {
						if(attr.getID().equalsIgnoreCase("cn")){
							towerdc.setTowerdc_cn((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_DeliveryCenter")){
							towerdc.setTowerdc_delivery((String) values.next());
						}else if(attr.getID().equalsIgnoreCase("Gps_Tower")){
							towerdc.setTowerdc_tower((String) values.next());
						}else{
							values.next();
						}
					}
				}
				deliveryList.add(towerdc);
			}
			Gson gson = new Gson();  
			return gson.toJson(deliveryList);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Search tower mapping to delivery center error." + e);
			return "";
		} finally {
			close();
		}
	}
}

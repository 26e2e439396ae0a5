/*
 * Bean for a department entry, filled by Gson in CommonService.update with JSON keys equal to the
 * field names, for example {"dep_code":"D1","dep_tower":"T"}. Update writes five of its fields to
 * LDAP as Gps_DepartmentCode, Gps_Tower, Gps_FunctionArea, Gps_DepManager and Gps_DeliveryCenter.
 * dep_cn, dep_country and dep_members are not written there, because the entry is addressed by the
 * separate cn argument.
 */
package com.ibm.tds.model;

public class Dept {
    private String dep_deliverycenter;
    private String dep_manager;
    private String dep_code;
    private String dep_functionarea;
    private String dep_tower;
    private String dep_cn;
    private String dep_country;
    private String dep_members;
    
    
	public String getDep_deliverycenter() {
		return dep_deliverycenter;
	}
	public void setDep_deliverycenter(String dep_deliverycenter) {
		this.dep_deliverycenter = dep_deliverycenter;
	}
	public String getDep_manager() {
		return dep_manager;
	}
	public void setDep_manager(String dep_manager) {
		this.dep_manager = dep_manager;
	}
	public String getDep_code() {
		return dep_code;
	}
	public void setDep_code(String dep_code) {
		this.dep_code = dep_code;
	}
	public String getDep_functionarea() {
		return dep_functionarea;
	}
	public void setDep_functionarea(String dep_functionarea) {
		this.dep_functionarea = dep_functionarea;
	}
	public String getDep_tower() {
		return dep_tower;
	}
	public void setDep_tower(String dep_tower) {
		this.dep_tower = dep_tower;
	}
	public String getDep_cn() {
		return dep_cn;
	}
	public void setDep_cn(String dep_cn) {
		this.dep_cn = dep_cn;
	}
	public String getDep_country() {
		return dep_country;
	}
	public void setDep_country(String dep_country) {
		this.dep_country = dep_country;
	}
	public String getDep_members() {
		return dep_members;
	}
	public void setDep_members(String dep_members) {
		this.dep_members = dep_members;
	}
    
    
}

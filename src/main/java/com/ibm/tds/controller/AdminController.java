/*
 * Serves /Admin requests. searchAdmin writes the string returned by AdminService.searchAdmin
 * straight to the response. add passes the Admin that Spring binds from the request parameters to
 * AdminService.add and then writes "success". index only returns the admin list view.
 */
package com.ibm.tds.controller;

import com.ibm.tds.model.Admin;
import com.ibm.tds.model.Dept;
import com.ibm.tds.services.AdminService;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/Admin")
public class AdminController extends BaseController {

	@Autowired
  AdminService adminService;
	
	
	 @RequestMapping("/searchAdmin")
	 public void search(HttpServletRequest request,
	      HttpServletResponse response,Admin admin) throws IOException {
		  PrintWriter out=response.getWriter();
		  // The response body is whatever text the service returns, written unchanged; no content
		  // type is set here.
		  String outStr=AdminService.searchAdmin(admin);
		  out.write(outStr);
		  out.flush();
	 }
	 
	 @RequestMapping("/add")
	 public  void add(HttpServletRequest request, HttpServletResponse response,Admin admin) throws Exception {
	   PrintWriter out=response.getWriter();
	   // If add throws, the exception propagates before "success" is written, so the client never
	   // gets that text for a failed add.
	   AdminService.add(admin);
	   out.write("success");
	   out.flush();
	 }
	 
	 @RequestMapping("/index")
	   public ModelAndView index(HttpServletRequest request, 
			      HttpServletResponse response,Dept dept) throws IOException {
	    ModelAndView mav = new ModelAndView("page/admin/list");
	    return  mav;
	 }
}

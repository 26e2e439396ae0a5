/*
 * Serves E2E requests. SearchE2E writes the string from E2EService.searchE2E to the response. add
 * stores a bound E2E and replies "succeed". index gives its list view the area and role lists from
 * Contants, and addpage gives its add view the tower list as well.
 */
package com.ibm.tds.controller;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.Dept;
import com.ibm.tds.model.E2E;
import com.ibm.tds.services.E2EService;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("E2E")
public class E2EController extends BaseController {
	@Autowired
  E2EService e2EService;
	
	@RequestMapping("/SearchE2E")
	  public void search(HttpServletRequest request,
	      HttpServletResponse response,E2E e2e) throws IOException {
	  	PrintWriter out=response.getWriter();
	  	String outStr=E2EService.searchE2E(e2e);
	  	out.write(outStr);
	  	out.flush();
	  }
	@RequestMapping("/add")
	  public  void add(HttpServletRequest request, HttpServletResponse response,E2E e2e) throws Exception {
	    PrintWriter out=response.getWriter();
	   // If add throws, the exception propagates and "succeed" is never written.
	   E2EService.add(e2e);
	    out.write("succeed");
	    out.flush();
	  }
	@RequestMapping("/index")
	   public ModelAndView index(HttpServletRequest request, 
			      HttpServletResponse response,Dept dept) throws IOException {
	    ModelAndView mav = new ModelAndView("page/e2e/list");
	    // The list view gets only area and role values, so a tower choice is offered on the add
	    // page alone.
	    mav.addObject("areaList", Contants.areaList);
	    mav.addObject("roleList", Contants.roleList);
	    return  mav;
	 }
	@RequestMapping("/addpage")
	   public ModelAndView addpage(HttpServletRequest request, 
			      HttpServletResponse response,Dept dept) throws IOException {
	    ModelAndView mav = new ModelAndView("page/e2e/add");
	    mav.addObject("areaList", Contants.areaList);
	    mav.addObject("roleList", Contants.roleList);
	    // Only the add page receives towerList.
	    mav.addObject("towerList", Contants.towerList);
	    return  mav;
	 }
}

/*
 * Serves E2EArea requests. SearchE2EArea writes the string from E2EAreaService.searchE2EArea
 * unchanged. add stores the E2eArea that Spring binds from the request parameters and replies
 * "succeed". index and addpage both pass the area list parsed from configuration by Contants to
 * their views.
 */
package com.ibm.tds.controller;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.Dept;
import com.ibm.tds.model.E2eArea;
import com.ibm.tds.services.E2EAreaService;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("E2EArea")
public class E2EAreaController extends BaseController {
	@Autowired
  E2EAreaService e2EAreaService;
	
	 @RequestMapping("/SearchE2EArea")
	  public void search(HttpServletRequest request,
	      HttpServletResponse response,E2eArea e2earea) throws IOException {
	  	PrintWriter out=response.getWriter();
	  	String outStr=E2EAreaService.searchE2EArea(e2earea);
	  	
	  	out.write(outStr);
	  	out.flush();
	  }
	 @RequestMapping("/add")
	  public  void add(HttpServletRequest request, HttpServletResponse response,E2eArea e2earea) throws Exception {
	    PrintWriter out=response.getWriter();
	    E2EAreaService.add(e2earea);
	    // This controller replies "succeed" rather than the "success" used by the Dept, User and
	    // DealBoard controllers, so a client checking the reply text must expect this exact word.
	    out.write("succeed");
	    out.flush();
	  }
	 @RequestMapping("/index")
	   public ModelAndView index(HttpServletRequest request, 
			      HttpServletResponse response,Dept dept) throws IOException {
	    ModelAndView mav = new ModelAndView("page/e2earea/list");
	    // The same shared, fixed-size list from Contants is handed to both views.
	    mav.addObject("areaList", Contants.areaList);
	    return  mav;
	 }
	 @RequestMapping("/addpage")
	   public ModelAndView addpage(HttpServletRequest request, 
			      HttpServletResponse response,Dept dept) throws IOException {
	    ModelAndView mav = new ModelAndView("page/e2earea/add");
	    mav.addObject("areaList", Contants.areaList);
	    return  mav;
	 }
}

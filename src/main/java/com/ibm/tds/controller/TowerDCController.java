/*
 * Serves /DeliveryCenter requests. searchDelivery writes the string from
 * TowerDCService.searchTowerdc to the response unchanged. add stores the TowerDC that Spring binds
 * from the request parameters and replies "success". index and addpage both pass the tower list
 * that Contants loads from configuration to their views.
 */
package com.ibm.tds.controller;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.Dept;
import com.ibm.tds.model.TowerDC;
import com.ibm.tds.services.TowerDCService;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/DeliveryCenter")
public class TowerDCController extends BaseController {
	@Autowired
  TowerDCService towerDCService;
	
		
	 @RequestMapping("/searchDelivery")
	 public void search(HttpServletRequest request,
	      HttpServletResponse response,TowerDC towerdc) throws IOException {
		  PrintWriter out=response.getWriter();
		  // The reply body is exactly the service's string, with no content type set here.
		  String outStr=TowerDCService.searchTowerdc(towerdc);
		  out.write(outStr);
		  out.flush();
	 }
	 
	 @RequestMapping("/add")
	 public  void add(HttpServletRequest request, HttpServletResponse response,TowerDC towerdc) throws Exception {
	   PrintWriter out=response.getWriter();
	   // An exception from add propagates to Spring before "success" is written, so the client
	   // does not see that text.
	   TowerDCService.add(towerdc);
	   out.write("success");
	   out.flush();
	 }
	 @RequestMapping("/index")
	   public ModelAndView index(HttpServletRequest request, 
			      HttpServletResponse response,Dept dept) throws IOException {
	    ModelAndView mav = new ModelAndView("page/towerdc/list");
	    // The view gets the shared, fixed-size tower list from Contants, the same instance for
	    // every request.
	    mav.addObject("towerList", Contants.towerList);
	    return  mav;
	 }
	 @RequestMapping("/addpage")
	 public ModelAndView addpage(HttpServletRequest request, 
	      HttpServletResponse response,Dept dept) throws IOException {
		 ModelAndView mav = new ModelAndView("page/towerdc/add");
		 mav.addObject("towerList", Contants.towerList);
		 return  mav;
	 }
}

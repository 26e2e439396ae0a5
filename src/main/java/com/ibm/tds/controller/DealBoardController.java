/*
 * Serves /DealBoard requests. SearchDealboard writes the text from
 * DealboardService.searchDealboard to the response unchanged. add stores the DealBoard that Spring
 * binds from the request parameters and replies "success". index returns the deal board list view.
 */
package com.ibm.tds.controller;

import com.ibm.tds.model.DealBoard;
import com.ibm.tds.model.Dept;
import com.ibm.tds.services.DealboardService;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/DealBoard")
public class DealBoardController extends BaseController {
	@Autowired
  DealboardService dealboardService;
	
	
	 @RequestMapping("/SearchDealboard")
	  public void search(HttpServletRequest request,
	      HttpServletResponse response,DealBoard dealboard) throws IOException {
		  PrintWriter out=response.getWriter();
		  // The response carries exactly the service's string; no content type or wrapping is
		  // added here.
		  String outStr=DealboardService.searchDealboard(dealboard);
		  
		  out.write(outStr);
		  out.flush();
	  }
	 
	 @RequestMapping("/add")
	  public  void add(HttpServletRequest request, HttpServletResponse response,DealBoard dealboard) throws Exception {
	    PrintWriter out=response.getWriter();
	    // An exception thrown by add propagates before "success" is written.
	    DealboardService.add(dealboard);
	    out.write("success");
	    out.flush();
	  }
	 
	 @RequestMapping("/index")
	   public ModelAndView index(HttpServletRequest request, 
			      HttpServletResponse response,Dept dept) throws IOException {
	    ModelAndView mav = new ModelAndView("page/dealboard/list");
	    return  mav;
	 }
}

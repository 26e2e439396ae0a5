/*
 * Serves Dep requests; Spring treats the mapping the same as "/Dep". SearchDep writes the string
 * from DeptService.searchDep, and add stores a bound Dept and replies "success". index and addpage
 * give their views the tower and function area lists loaded by Contants. batchaddpage returns the
 * batch form without them.
 */
package com.ibm.tds.controller;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.Dept;
import com.ibm.tds.services.DeptService;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("Dep")
public class DeptController extends BaseController {

	@Autowired
  DeptService deptService;

	@RequestMapping("/SearchDep")
	public void search(HttpServletRequest request,
	      HttpServletResponse response,Dept dept) throws IOException {
		// Spring creates and binds the Dept argument from request parameters, so dept is present
		// even when no dep_code was sent; the value printed is then null.
		System.out.println("curdep:"+dept.getDep_code());
	  PrintWriter out=response.getWriter();
	  String outStr=DeptService.searchDep(dept);
	  out.write(outStr);
	  out.flush();
	}
	@RequestMapping("/add")
	public  void add(HttpServletRequest request, HttpServletResponse response,Dept dept) throws Exception {
		PrintWriter out=response.getWriter();
		// Failures propagate before "success" is written.
		DeptService.add(dept);
		out.write("success");
		out.flush();
	}
	@RequestMapping("/index")
	public ModelAndView index(HttpServletRequest request, 
	    HttpServletResponse response,Dept dept) throws IOException {
		ModelAndView mav = new ModelAndView("page/department/list");
		// The views receive the shared static lists from Contants, not copies, and those lists are
		// fixed-size.
		mav.addObject("towerList", Contants.towerList);
		mav.addObject("functionAreaList", Contants.functionAreaList);
		return  mav;
	}
	@RequestMapping("/addpage")
	public ModelAndView addpage(HttpServletRequest request, 
	    HttpServletResponse response,Dept dept) throws IOException {
		ModelAndView mav = new ModelAndView("page/department/add");
		mav.addObject("towerList", Contants.towerList);
		mav.addObject("functionAreaList", Contants.functionAreaList);
		return  mav;
	}
	
	@RequestMapping("/batchaddpage")
	public ModelAndView batchaddpage(HttpServletRequest request, 
	    HttpServletResponse response,Dept dept) throws IOException {
		// No lists are added, so this view gets no tower or function area values.
		ModelAndView mav = new ModelAndView("page/department/batchadd");
		return  mav;
	}
}

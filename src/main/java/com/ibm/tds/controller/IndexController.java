/*
 * Maps /MyTDS to the login view, adding the value from the inherited getCtxPath under "ctx"; it
 * returns the same view and model as /User/Index.
 */
package com.ibm.tds.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class IndexController extends BaseController {
	@RequestMapping("/MyTDS")
	public ModelAndView index(HttpServletRequest request, 
	      HttpServletResponse response) {
		String ctx=getCtxPath(request,response);
		ModelAndView mav = new ModelAndView("login");
		mav.addObject("ctx",ctx);
		return mav;
	}
}

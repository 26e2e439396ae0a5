/*
 * Serves UserManage requests. SearchUser writes the string from UserService.searchUser to the
 * response. add stores the User that Spring binds from the request parameters and replies
 * "success". index and authindex return the user list view and the authorised-user list view, and
 * neither adds any model data.
 */
package com.ibm.tds.controller;

import com.ibm.tds.model.Dept;
import com.ibm.tds.model.User;
import com.ibm.tds.services.UserService;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("UserManage")
public class UserController extends BaseController {
	@Autowired
  UserService userService;
	
	 @RequestMapping("/SearchUser")
	  public void search(HttpServletRequest request,
	      HttpServletResponse response,User user) throws IOException {
		  PrintWriter out=response.getWriter();
		  // The body is the service's string unchanged; the search criteria come only from the
		  // bound User fields.
		  String outStr=UserService.searchUser(user);
		  out.write(outStr);
		  out.flush();
	  }
	 
	 @RequestMapping("/add")
	  public  void add(HttpServletRequest request, HttpServletResponse response,User user) throws Exception {
	    PrintWriter out=response.getWriter();
	    // If add throws, the exception propagates and "success" is not written.
	    UserService.add(user);
	    out.write("success");
	    out.flush();
	  }
	 @RequestMapping("/index")
	   public ModelAndView index(HttpServletRequest request, 
			      HttpServletResponse response,Dept dept) throws IOException {
	    ModelAndView mav = new ModelAndView("page/user/list");
	    return  mav;
	 }
	 @RequestMapping("/authindex")
	   public ModelAndView authindex(HttpServletRequest request, 
			      HttpServletResponse response,Dept dept) throws IOException {
	    // authindex differs from index only in the view it returns.
	    ModelAndView mav = new ModelAndView("page/authuser/list");
	    return  mav;
	 }
}

/*
 * Serves /User requests for signing in. Index shows the login view. Logon checks the submitted
 * user id and password against the single account read into Contants. On a match it puts the user
 * id into the session and shows the main view; otherwise it shows the login view again. Both paths
 * add "ctx".
 */
package com.ibm.tds.controller;

import com.ibm.tds.common.Contants;
import com.ibm.tds.model.TdsUser;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/User")
public class LoginController extends BaseController {
		@RequestMapping("/Index")
	  public ModelAndView index(HttpServletRequest request, 
	      HttpServletResponse response) {
	    String ctx=getCtxPath(request,response);
	    ModelAndView mav = new ModelAndView("login");
	    mav.addObject("ctx",ctx);
	    return mav;
	  }
	  
	  @RequestMapping("/Logon")
	  public ModelAndView logon(HttpServletRequest request,
	      HttpServletResponse response,TdsUser tdsuser) {
	    System.out.println(tdsuser.getUserid()+":");
	    String ctx=getCtxPath(request,response);
	    //如果用户名和密码与设置中的登录帐号一致，就把对象保存到Session中
	    if(Contants.loginuser.equals(tdsuser.getUserid())&&Contants.loginpassword.equals(tdsuser.getPw())){	  
	    	System.out.println("login successfully");
	  	  // getSession(true) creates a session when the request has none, so the attribute below
	  	  // always has somewhere to go.
	  	  HttpSession tdsSession = request.getSession(true);
		    // Only the user id string is stored under "user", not the TdsUser object.
		    tdsSession.setAttribute("user", tdsuser.getUserid());
		    
		    ModelAndView mav = new ModelAndView("main");
		    mav.addObject("ctx",ctx);
		    return mav;   
	    } else {
	    	System.out.println("login failed");
		    ModelAndView mav = new ModelAndView("login");
		    mav.addObject("ctx",ctx);
		    return mav;
	    }
	  }  
}

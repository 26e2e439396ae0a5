/*
 * Spring MVC interceptor that lets a request through only when its session holds a non-empty
 * "user" attribute, and otherwise redirects to /User/Index under the context path. URLs containing
 * the index, logon or MyTDS fragments skip the check and are only logged.
 */
package com.ibm.tds.filter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class SecurityFilter extends HandlerInterceptorAdapter {
	@Override
	public boolean preHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler) throws Exception {
		HttpSession session = request.getSession();
		String user = (String) session.getAttribute("user");		
		String curPath = request.getRequestURL().toString();
		
		// Substring test on the full request URL, so an exempt fragment matches wherever it
		// appears in it.
		if(curPath.indexOf("GPS/User/Index")>=0 || curPath.indexOf("GPS/User/Logon")>=0 || curPath.indexOf("GPS/MyTDS")>=0 ){
			System.out.println("do not validate==>>"+curPath);
			return true;
		}else{
			if(user==null || "".equals(user)){
				response.sendRedirect(request.getContextPath()+"/User/Index");
				return false;
				
			 }else{
				 System.out.println(user+":visite="+curPath);
				 return super.preHandle(request,response,handler);
			}
		   }
	}
}

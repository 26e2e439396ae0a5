package com.ibm.tds.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BaseController {
	// the prefix of the app's links
	public String getCtxPath(HttpServletRequest request, HttpServletResponse response) {
		return request.getContextPath();
	}
}

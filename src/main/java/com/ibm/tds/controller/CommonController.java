/*
 * Serves /Common requests that act on a record type named by a path segment or request parameter.
 * delete and update pass the type and cn value to static CommonService methods; update first reads
 * the whole request body as text. batchUpload treats the request as multipart, hands each
 * non-empty file to the injected commonService, and answers with a small HTML page whose textarea
 * holds the outcome. batchupload only returns the upload form view.
 */
package com.ibm.tds.controller;

import com.ibm.tds.services.CommonService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/Common")
public class CommonController extends BaseController{
	@Autowired
	CommonService commonService;  
	
	@RequestMapping(value = "/delete/{type}/{cnvalue}", method = RequestMethod.GET)
	public void delete(@PathVariable String type,@PathVariable String cnvalue,HttpServletRequest request, 
	      HttpServletResponse response) throws Exception {
	     // Nothing is written to the response; any exception from the service goes back to Spring.
	     CommonService.delete(type, cnvalue);
	}
	
	/**
	 * Spring path matching is case-sensitive by default, so this mapping and /batchUpload below
	 * are separate endpoints.
	 */
	@RequestMapping("/batchupload")
	public ModelAndView batchupload(HttpServletRequest request, 
	      HttpServletResponse response){
		 ModelAndView mav = new ModelAndView("page/batchupload/batchadd");
		 return mav;
	}
	
	@RequestMapping(value = "/update/{type}/{cnvalue}", method = RequestMethod.POST)
	public void update(@PathVariable String type, @PathVariable String cnvalue,HttpServletRequest request,
	      HttpServletResponse response,Object obj) throws Exception {
	   StringBuffer json = new StringBuffer();  
	    String line = null;  
	    try {  
	      BufferedReader reader = request.getReader();  
	      // readLine strips line terminators, so a body sent over several lines is joined into one
	      // line with no newlines.
	      while((line = reader.readLine()) != null) {  
	        json.append(line);  
	      }  
	    } catch (Exception e) { /*report an error*/ 
	    	System.out.println(e.toString());
	    	// Rethrowing stops the method here, so the service is never called with a partly read
	    	// body.
	    	throw e;
	    }  
	    String jsonStr=json.toString();
	    System.out.println("get str:"+jsonStr);
	    CommonService.update(type, cnvalue, jsonStr);
	}
	
	@RequestMapping("/batchUpload")
	public void batchUpload(HttpServletRequest request, HttpServletResponse response) throws IOException{
		// The cast sits outside the try, so a non-multipart request throws ClassCastException and
		// gets no HTML failure page.
		MultipartHttpServletRequest multipartRequest  =  (MultipartHttpServletRequest) request;
		String type = request.getParameter("type");
		System.out.println("type:"+type);
		PrintWriter out=response.getWriter();
		try{
			MultipartFile mFile=null;
			Map<String, MultipartFile> map = multipartRequest.getFileMap();//获得文件列表  
			Iterator fileNames= multipartRequest.getFileNames();//获得文件数名字list  
			// getFileNames yields the same keys as getFileMap, so each lookup finds its file.
			while(fileNames.hasNext()){  
				mFile = map.get(fileNames.next());//根据名字获得上传的文件  
				//是否为空文件  
				if(mFile.isEmpty()) {  
					continue;  
				} else {  
					commonService.batchUpload(request, mFile,type);
				}	
			}
			// This success page is reached only after every file has been processed. An exception
			// on any file skips the remaining files and the catch writes the failure page instead.
			out.write("<html><body><textarea>Uploaded And Import Successfully!<br></textarea></body></html>");
			out.flush();
		}catch(Exception e){
			out.write("<html><body><textarea>Fail! Because of some Exceptiony!<br></textarea></body></html>");
			out.flush();
			e.printStackTrace();
		}
	}
}

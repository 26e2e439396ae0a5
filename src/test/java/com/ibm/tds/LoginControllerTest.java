package com.ibm.tds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

public class LoginControllerTest extends GpsTestBase {

	@Test
	public void logOnPageIsServedAtBothAddresses() throws Exception {
		page("/User/Index", "login");
		page("/MyTDS", "login");
		mvc.perform(get("/GPS/User/Index").contextPath("/GPS")).andExpect(model().attribute("ctx", "/GPS"));
	}

	@Test
	public void adminLogsOnAndAnyoneElseReturnsToTheLogOnPage() throws Exception {
		MvcResult ok = mvc.perform(post("/User/Logon").param("userid", "admin").param("pw", "admin"))
				.andExpect(view().name("main")).andReturn();
		assertEquals("admin", ok.getRequest().getSession().getAttribute("user"));
		assertJspExists(ok);

		MvcResult bad = mvc.perform(post("/User/Logon").param("userid", "admin").param("pw", "wrong"))
				.andExpect(view().name("login")).andReturn();
		assertNull(bad.getRequest().getSession().getAttribute("user"));
	}

	@Test
	public void securityFilterLogsTheVisitsOfALoggedOnUser() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			mvc.perform(get("/GPS/Dep/index").contextPath("/GPS").sessionAttr("user", "admin"));
		} finally {
			System.setOut(out);
		}
		assertTrue(log.toString(), log.toString().contains("admin:visite=http://localhost/GPS/Dep/index"));
	}
}

/*
 * Checks the log-on pages, the password check and the request filter using a MockMvc with no
 * logged-on session. Requests carry the /GPS context path, so the model value and the redirect
 * targets must include it.
 */
package com.ibm.tds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ibm.tds.common.Contants;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

public class LoginControllerTest extends GpsTestBase {

	// no one has logged on yet
	@Before
	public void anonymous() {
		// Replaces the base class's MockMvc, whose default request carries a logged-on user.
		mvc = MockMvcBuilders.webAppContextSetup(wac).build();
	}

	/**
	 * Only the view name is checked here, so a failed log-on shows up as the login view coming
	 * back.
	 */
	private MvcResult logOn(String userid, String pw, String viewName) throws Exception {
		return mvc.perform(post("/GPS/User/Logon").contextPath("/GPS").param("userid", userid).param("pw", pw))
				.andExpect(view().name(viewName)).andReturn();
	}

	@Test
	public void logOnPageIsServedAtBothAddresses() throws Exception {
		for (String url : new String[] { "/GPS/User/Index", "/GPS/MyTDS" }) {
			assertJspExists(mvc.perform(get(url).contextPath("/GPS")).andExpect(view().name("login"))
					.andExpect(model().attribute("ctx", "/GPS")).andReturn());
		}
	}

	@Test
	public void adminLogsOnAndAnyoneElseReturnsToTheLogOnPage() throws Exception {
		MvcResult ok = logOn("admin", "admin", "main");
		assertEquals("admin", ok.getRequest().getSession().getAttribute("user"));
		assertJspExists(ok);
		// A wrong password must leave no user in the session.
		assertNull(logOn("admin", "wrong", "login").getRequest().getSession().getAttribute("user"));

		// The accepted password is read from the static Contants.loginpassword on each log-on; it
		// is restored in finally so later tests see the original value.
		String password = Contants.loginpassword;
		try {
			Contants.loginpassword = "other";
			logOn("admin", "admin", "login");
			logOn("admin", "other", "main");
		} finally {
			Contants.loginpassword = password;
		}
	}

	@Test
	public void securityFilterSendsAnonymousRequestsToLogOnAndLogsTheVisitsOfALoggedOnUser() throws Exception {
		// With no user in the session, the filter redirects to the log-on page under the context
		// path.
		mvc.perform(get("/GPS/Dep/index").contextPath("/GPS")).andExpect(redirectedUrl("/GPS/User/Index"));
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The filter writes visits to standard output, so output is captured here and restored in
		// finally even if the request throws.
		System.setOut(new PrintStream(log, true));
		try {
			mvc.perform(get("/GPS/Dep/index").contextPath("/GPS").sessionAttr("user", "admin"));
		} finally {
			System.setOut(out);
		}
		assertTrue(log.toString(), log.toString().contains("admin:visite=http://localhost/GPS/Dep/index"));
	}
}

/*
 * Boots the web application's Spring context against an in-memory LDAP server and gives subclasses
 * helpers to send requests and read the results. setUp starts the server once, points the shared
 * LDAP URL at it, reloads the LDIF and builds a MockMvc that carries a logged-on session. fill,
 * search and call build, send and decode requests, and page checks a view and its JSP.
 */
package com.ibm.tds;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ibm.tds.common.Contants;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The app's own Spring configuration over MockMvc, and an in-memory directory loaded from the
 * shipped LDIF (reloaded before each test) that the settings' LDAP_URL is pointed at. Requests come
 * from a logged-on user unless a test builds its own MockMvc.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/spring-servlet.xml")
public abstract class GpsTestBase {
	protected static final String LDIF = "src/main/resources/gps.ldif";
	/**
	 * Static, so one server serves every test class in the JVM; tests also read entries from it
	 * directly.
	 */
	protected static InMemoryDirectoryServer directory;
	private static final Gson GSON = new Gson();

	@Autowired
	WebApplicationContext wac;
	protected MockMvc mvc;

	@Before
	public void setUp() throws Exception {
		// Only the first setUp creates the server; later calls reuse it and just reload its data.
		if (directory == null) {
			InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=com");
			config.addAdditionalBindCredentials(Contants.username, Contants.password);
			// A null schema turns off schema checking, so entries with the application's own
			// object classes load without a schema definition.
			config.setSchema(null);
			// Port 0 lets the system pick a free port, which is read back below to build the URL.
			config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
			directory = new InMemoryDirectoryServer(config);
			directory.startListening();
			Contants.url = "ldap://localhost:" + directory.getListenPort();
		}
		// The true flag clears all entries first, so each test starts from the LDIF content alone
		// and loses whatever earlier tests wrote.
		directory.importFromLDIF(true, LDIF);
		mvc = MockMvcBuilders.webAppContextSetup(wac).defaultRequest(get("/").sessionAttr("user", "admin")).build();
	}

	protected static MockHttpServletRequestBuilder fill(MockHttpServletRequestBuilder request, String... fields) {
		for (String field : fields) {
			// The limit of 2 splits at the first '=' only, so a value may itself contain '='; a
			// field with no '=' throws ArrayIndexOutOfBoundsException.
			String[] pair = field.split("=", 2);
			request.param(pair[0], pair[1]);
		}
		return request;
	}

	protected List<Map<String, String>> search(String url, String... fields) throws Exception {
		// Expects a JSON array of objects with string values; for example, the answer
		// [{"dep_cn":"dep1"}] becomes a list holding one map.
		return GSON.fromJson(call(fill(get(url), fields)), new TypeToken<List<Map<String, String>>>() {}.getType());
	}

	protected String call(RequestBuilder request) throws Exception {
		// Fails the test on any status other than 200 and returns the body as text.
		return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
	}

	// opens a page: the handler names the view, and the JSP it forwards to exists
	protected MvcResult page(String url, String viewName) throws Exception {
		MvcResult result = mvc.perform(get(url)).andExpect(status().isOk()).andExpect(view().name(viewName)).andReturn();
		assertJspExists(result);
		return result;
	}

	protected static void assertJspExists(MvcResult result) {
		String jsp = result.getResponse().getForwardedUrl();
		assertTrue(jsp + " is missing", new File("src/main/webapp" + jsp).isFile());
	}
}

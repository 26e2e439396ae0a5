/*
 * Calls TiviliUtil directly to check building LDAP search filters, saving an entry with several
 * values, binding through main, and running two searches of different record kinds at once. The
 * shared context and the bind password are static; the test that changes them resets or restores
 * them.
 */
package com.ibm.tds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.ibm.tds.common.Contants;
import com.ibm.tds.util.TiviliUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.naming.AuthenticationException;

import org.junit.Test;

public class TiviliUtilTest extends GpsTestBase {

	@Test
	public void filterOfOneKeyOrSeveralWithSpecialCharactersEscaped() {
		// A single key gives a bare term with no & wrapper, and its value becomes a prefix match
		// through a trailing star.
		assertEquals("(email=a*)", TiviliUtil.generateFilterByMap(Collections.singletonMap("email", "a")));
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("name", "a*(b)\\");
		map.put("email", "");
		// Special characters are escaped before the trailing star is added: * becomes \2a, (
		// becomes \28, ) becomes \29 and \ becomes \5c, while an empty value leaves just *. The
		// LinkedHashMap keeps the keys in order, so the expected text is fixed.
		assertEquals("(&(name=a\\2a\\28b\\29\\5c*)(email=*))", TiviliUtil.generateFilterByMap(map));
		try {
			TiviliUtil.generateFilterByMap(Collections.singletonMap("name)(cn=", "x"));
			fail("a bad attribute name was accepted");
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void valueWithTildesIsSavedAsSeveralValues() throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", "Ann~~Bob");
		map.put("objectclass", "Gps_Admin");
		// The entry is saved as cn=a1 under the admin ou, and the ~~ separator splits one field
		// into two values.
		TiviliUtil.processSave2LocalLdap(Contants.admin, map, "a1");
		assertArrayEquals(new String[] { "Ann", "Bob" },
				directory.getEntry("cn=a1," + Contants.admin).getAttributeValues("name"));
	}

	@Test
	public void mainBindsToTheDirectoryAndLogsAFailedBind() throws Exception {
		// ctx is cleared so that main has to bind afresh rather than reuse a context left by an
		// earlier test.
		TiviliUtil.ctx = null;
		TiviliUtil.main(new String[0]);
		assertEquals(Contants.authuserou, TiviliUtil.ctx.getNameInNamespace());
		TiviliUtil.close();

		TiviliUtil.ctx = null;
		String password = Contants.password;
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		try {
			Contants.password = "wrong";
			TiviliUtil.main(new String[0]);
			fail("a failed bind passed");
		} catch (AuthenticationException e) {
		} finally {
			Contants.password = password;
			System.setErr(err);
		}
		// A failed bind must leave ctx null and print the exception to standard error before
		// throwing it.
		assertNull(TiviliUtil.ctx);
		assertTrue(log.toString(), log.toString().contains("AuthenticationException"));
	}

	@Test
	public void concurrentSearchesEachReadTheirOwnOu() throws Exception {
		call(fill(post("/Admin/add"), "admin_name=Ann", "admin_email=ann@x.com"));
		call(fill(post("/DealBoard/add"), "dealboard_name=Bob", "dealboard_email=bob@x.com"));
		Map<String, String> all = new HashMap<String, String>();
		all.put("name", "");
		ExecutorService pool = Executors.newFixedThreadPool(2);
		try {
			Future<String> dealboard = pool.submit(() -> {
				for (int i = 0; i < 200; i++) {
					String rows = TiviliUtil.searchDealboard(all);
					// This thread returns the bad rows instead of asserting, so a mix-up shows up
					// through dealboard.get() in the main thread.
					if (!rows.contains("\"Bob\"") || rows.contains("Ann")) {
						return rows;
					}
				}
				return "ok";
			});
			for (int i = 0; i < 200; i++) {
				assertTrue(TiviliUtil.searchAdmin(all).contains("\"admin_name\":\"Ann\""));
			}
			assertEquals("ok", dealboard.get());
		} finally {
			pool.shutdownNow();
		}
	}
}

package com.ibm.tds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.tds.common.Contants;
import com.ibm.tds.util.TiviliUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class TiviliUtilTest extends GpsTestBase {

	@Test
	public void filterOfOneKeyOrSeveralWithSpecialCharactersEscaped() {
		assertEquals("(email=a*)", TiviliUtil.generateFilterByMap(Collections.singletonMap("email", "a")));
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("name", "a*(b)\\");
		map.put("email", "");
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
		TiviliUtil.processSave2LocalLdap(Contants.admin, map, "a1");
		assertArrayEquals(new String[] { "Ann", "Bob" },
				directory.getEntry("cn=a1," + Contants.admin).getAttributeValues("name"));
	}

	@Test
	public void mainBindsToTheDirectoryAndLogsAFailedBind() throws Exception {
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
		} finally {
			Contants.password = password;
			System.setErr(err);
		}
		assertNull(TiviliUtil.ctx);
		assertTrue(log.toString(), log.toString().contains("AuthenticationException"));
	}
}

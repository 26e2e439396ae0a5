/*
 * Posts text files to the batch upload handler with a numeric type for the kind of record, then
 * checks the result through the search handlers or directly in the in-memory directory. Type 1
 * loads users, type 2 departments, type 3 authorised users, and type 4 countries, time zones and
 * the tower mapping together. Each answer body is matched against a success or a failure text, and
 * uploaded files are deleted after each test so none carries over.
 */
package com.ibm.tds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.unboundid.ldap.sdk.Entry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/** POST /Common/batchUpload: the files land in the web root's Upload/ folder and are imported. */
public class BatchUploadTest extends GpsTestBase {
	private static final String SUCCESS = "Uploaded And Import Successfully!";
	/**
	 * Every file name that any test uploads; removeUploads deletes each of these, so a new upload
	 * name must be added here.
	 */
	private static final String[] NAMES = { "users.txt", "deps.txt", "auth.txt", "country.txt", "timezone.txt", "deliveryCenter.txt", "empty.txt" };

	@After
	public void removeUploads() {
		for (String name : NAMES) {
			// File.delete returns false for a missing file, and that result is ignored, so names a
			// test never uploaded do no harm.
			new File("src/main/webapp/Upload/" + name).delete();
		}
	}

	/**
	 * Takes file names and contents in pairs; an odd count throws ArrayIndexOutOfBoundsException
	 * on the missing content.
	 */
	private String upload(String type, String... nameAndLines) throws Exception {
		MockMultipartHttpServletRequestBuilder request = multipart("/Common/batchUpload");
		for (int i = 0; i < nameAndLines.length; i += 2) {
			// Part names follow i, so three files are sent as file0, file2 and file4.
			request.file(new MockMultipartFile("file" + i, nameAndLines[i], "text/plain", nameAndLines[i + 1].getBytes(StandardCharsets.UTF_8)));
		}
		return call(request.param("type", type));
	}

	@Test
	public void importsUsers() throws Exception {
		// The blank middle line must be skipped, because the unfiltered search below expects
		// exactly two users.
		assertTrue(upload("1", "users.txt", "u-1,Ann,Ann@X.com,D1,8,Asia/Shanghai\n\nu-2,Bob,bob@x.com,D2,1,Europe/Paris\n").contains(SUCCESS));
		List<Map<String, String>> rows = search("/UserManage/SearchUser", "user_depcode=D1", "user_email=", "user_name=");
		assertEquals(1, rows.size());
		// The expected cn drops the hyphen from u-1, and the name and email are expected in lower
		// case.
		assertEquals("u1", rows.get(0).get("user_cn"));
		assertEquals("ann@x.com", rows.get(0).get("user_email"));
		assertEquals("ann", rows.get(0).get("user_name"));
		assertEquals("Asia/Shanghai", rows.get(0).get("user_timezone"));
		assertEquals("8", rows.get(0).get("user_timezonediff"));
		assertEquals("false", rows.get(0).get("user_ismanager"));
		assertEquals(2, search("/UserManage/SearchUser", "user_depcode=", "user_email=", "user_name=").size());
	}

	@Test
	public void importsDepartments() throws Exception {
		assertTrue(upload("2", "deps.txt", "dep1,D1,Ann,Sales,Security,Dalian\n").contains(SUCCESS));
		List<Map<String, String>> rows = search("/Dep/SearchDep", "dep_code=D1", "dep_manager=ann", "dep_tower=Security",
				"dep_functionarea=Sales", "dep_deliverycenter=Dalian");
		assertEquals(1, rows.size());
		assertEquals("dep1", rows.get(0).get("dep_cn"));
	}

	@Test
	public void importsAuthorisedUsers() throws Exception {
		assertTrue(upload("3", "auth.txt", "Ann,Smith,Ann@X.com,Secret\n").contains(SUCCESS));
		// Read directly from the directory, since the expected cn under ou=authusers is the
		// lowercased first field.
		Entry entry = directory.getEntry("cn=ann,ou=authusers,ou=gps,o=ibm,o=com");
		assertTrue(entry.hasObjectClass("inetOrgPerson"));
		assertEquals("smith", entry.getAttributeValue("sn"));
		assertEquals("ann@x.com", entry.getAttributeValue("mail"));
		assertEquals("Secret", entry.getAttributeValue("userPassword"));
	}

	@Test
	public void importsCountriesTimeZonesAndTowerMapping() throws Exception {
		assertTrue(upload("4", "country.txt", "CN~~China~~Asia/Shanghai~~+8\n", "timezone.txt", "+8,Asia/Shanghai\n",
				"deliveryCenter.txt", "China,Security,Dalian\n").contains(SUCCESS));
		List<Map<String, String>> rows = search("/DeliveryCenter/searchDelivery", "towerdc_tower=Security", "towerdc_delivery=");
		assertEquals(1, rows.size());
		assertEquals("Dalian", rows.get(0).get("towerdc_delivery"));
		assertEquals("China", directory.getEntry("cn=CN,ou=countrytimezone,ou=dict,ou=gps,o=ibm,o=com").getAttributeValue("Gps_Country"));
		// The time zone entry's cn is expected to be the zone name without its slash, so
		// Asia/Shanghai gives AsiaShanghai.
		assertEquals("+8", directory.getEntry("cn=AsiaShanghai,ou=alltimezone,ou=dict,ou=gps,o=ibm,o=com").getAttributeValue("Gps_TimeZoneDiff"));
	}

	@Test
	public void malformedLineAnswersFailureAndEmptyFileIsSkipped() throws Exception {
		// A department line with three fields instead of six makes the whole upload answer Fail!.
		assertTrue(upload("2", "deps.txt", "dep1,D1,Ann\n").contains("Fail!"));
		assertTrue(upload("2", "empty.txt", "").contains(SUCCESS));
		// The empty upload still answers success, but no file may be left behind in Upload/.
		assertFalse(new File("src/main/webapp/Upload/empty.txt").exists());
	}
}

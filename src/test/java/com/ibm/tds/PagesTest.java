/*
 * Opens each list, add and batch page through its handler and checks that the forwarded JSP exists
 * and contains the given text, such as the URL it posts to, its type code and its field names. The
 * checks are plain substring matches over the JSP source, not parsed HTML. Renaming a field or
 * action in either the JSP or the handler therefore breaks them.
 */
package com.ibm.tds;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** Each handler opens its page, and the page sends what the handler it posts to reads. */
public class PagesTest extends GpsTestBase {

	private void open(String url, String view, String... holds) throws Exception {
		// page has already asserted the view name and that the JSP file exists before the file is
		// read.
		String jsp = page(url, view).getResponse().getForwardedUrl();
		String text = new String(Files.readAllBytes(Paths.get("src/main/webapp" + jsp)), StandardCharsets.UTF_8);
		for (String part : holds) {
			assertTrue(jsp + " lacks " + part, text.contains(part));
		}
	}

	@Test
	public void departmentPages() throws Exception {
		// A field name followed by a quote, as in dep_code", matches only where the attribute
		// value ends there, so dep_codes would not count.
		open("/Dep/index", "page/department/list", "Dep/SearchDep", "data-type=\"2\"", "${towerList}", "${functionAreaList}",
				"dep_code\"", "dep_manager\"", "dep_tower\"", "dep_functionarea\"", "dep_deliverycenter\"");
		open("/Dep/addpage", "page/department/add", "Dep/add\"",
				"dep_code\"", "dep_manager\"", "dep_tower\"", "dep_functionarea\"", "dep_deliverycenter\"");
		// The hidden type value 2 is the same code BatchUploadTest sends for departments.
		open("/Dep/batchaddpage", "page/department/batchadd", "Common/batchUpload", "name=\"type\" value=\"2\"");
	}

	@Test
	public void userPages() throws Exception {
		open("/UserManage/index", "page/user/list", "UserManage/SearchUser", "UserManage/add", "data-type=\"1\"",
				"user_depcode\"", "user_email\"", "user_name\"", "user_timezone\"", "user_timezonediff\"", "user_ismanager\"", "user_bpuid\"");
		open("/UserManage/authindex", "page/authuser/list", "Common/batchUpload", "name=\"type\" value=\"3\"");
	}

	@Test
	public void e2ePages() throws Exception {
		open("/E2EArea/index", "page/e2earea/list", "E2EArea/SearchE2EArea", "data-type=\"3\"", "e2earea_country\"", "e2earea_area\"", "${areaList}");
		open("/E2EArea/addpage", "page/e2earea/add", "E2EArea/add\"", "e2earea_country\"", "e2earea_area\"");
		open("/E2E/index", "page/e2e/list", "E2E/SearchE2E", "data-type=\"4\"", "e2e_area\"", "e2e_role\"", "e2e_email\"", "${roleList}");
		open("/E2E/addpage", "page/e2e/add", "E2E/add\"", "e2e_area\"", "e2e_role\"", "e2e_tower\"", "e2e_email\"");
	}

	@Test
	public void dealBoardAdminAndTowerPages() throws Exception {
		open("/DealBoard/index", "page/dealboard/list", "DealBoard/SearchDealboard", "DealBoard/add", "data-type=\"5\"", "dealboard_name\"", "dealboard_email\"");
		open("/Admin/index", "page/admin/list", "Admin/searchAdmin", "Admin/add", "data-type=\"6\"", "admin_name\"", "admin_email\"");
		open("/DeliveryCenter/index", "page/towerdc/list", "DeliveryCenter/searchDelivery", "data-type=\"7\"", "towerdc_tower\"", "towerdc_delivery\"");
		open("/DeliveryCenter/addpage", "page/towerdc/add", "DeliveryCenter/add\"", "towerdc_tower\"", "towerdc_delivery\"");
	}

	@Test
	public void batchUploadPage() throws Exception {
		// The form must offer each of the type codes 1 to 4, used for users, departments,
		// authorised users and countries.
		open("/Common/batchupload", "page/batchupload/batchadd", "Common/batchUpload", "multipart/form-data",
				"value=\"1\"", "value=\"2\"", "value=\"3\"", "value=\"4\"");
	}
}

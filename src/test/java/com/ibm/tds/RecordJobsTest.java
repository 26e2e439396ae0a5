/*
 * Runs one add, search, update and delete cycle for each record type against the handlers, using
 * type codes 1 to 7 in the shared update and delete URLs. It also covers a failing update and the
 * search matching rules. Each cycle adds a record from form fields, finds the single row to learn
 * its cn, posts the changed fields as JSON to update that cn, and then expects no row to match the
 * changed values.
 */
package com.ibm.tds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.web.util.NestedServletException;

/** Each record type added, found, changed and deleted through its handlers and the directory. */
public class RecordJobsTest extends GpsTestBase {
	// the one row that the search finds, holding each of the fields
	private Map<String, String> findOne(String url, String... fields) throws Exception {
		List<Map<String, String>> rows = search(url, fields);
		// The row list is the failure message, so a wrong count shows what came back.
		assertEquals(rows.toString(), 1, rows.size());
		for (String field : fields) {
			String[] pair = field.split("=", 2);
			// Each searched field must come back unchanged in the row, which also checks the
			// stored values.
			assertEquals(pair[0], pair[1], rows.get(0).get(pair[0]));
		}
		return rows.get(0);
	}

	private void addSearchChangeDelete(String type, String add, String search, String[] added, String[] changed) throws Exception {
		call(fill(post(add), added));
		// The cn column is named after the prefix of the first field: user_depcode gives user_cn,
		// and e2earea_area gives e2earea_cn.
		String cnField = added[0].split("_")[0] + "_cn";
		String cn = findOne(search, added).get(cnField);

		Map<String, String> record = new HashMap<String, String>();
		// Only the changed fields go into the JSON body; fields left out, such as user_ismanager
		// for users, are neither sent nor checked.
		for (String field : changed) {
			record.put(field.split("=", 2)[0], field.split("=", 2)[1]);
		}
		call(post("/Common/update/" + type + "/" + cn).content(new Gson().toJson(record)));
		// The update must keep the record's cn, so the search on the changed values must find the
		// same record.
		assertEquals(cn, findOne(search, changed).get(cnField));

		call(get("/Common/delete/" + type + "/" + cn));
		// After the GET delete, a search on the changed values must find nothing.
		assertEquals(0, search(search, changed).size());
	}

	@Test
	public void users() throws Exception {
		addSearchChangeDelete("1", "/UserManage/add", "/UserManage/SearchUser",
				new String[] { "user_depcode=D1", "user_email=ann@x.com", "user_name=Ann", "user_timezone=Asia/Shanghai",
						"user_timezonediff=8", "user_ismanager=true", "user_bpuid=B1" },
				new String[] { "user_depcode=D2", "user_email=bob@x.com", "user_name=Bob", "user_timezone=Europe/Paris", "user_timezonediff=1" });
	}

	@Test
	public void departments() throws Exception {
		addSearchChangeDelete("2", "/Dep/add", "/Dep/SearchDep",
				new String[] { "dep_code=D1", "dep_manager=Ann", "dep_tower=Security", "dep_functionarea=Sales", "dep_deliverycenter=Dalian" },
				new String[] { "dep_code=D2", "dep_manager=Bob", "dep_tower=Application", "dep_functionarea=Support", "dep_deliverycenter=Pune" });
	}

	@Test
	public void e2eAreas() throws Exception {
		addSearchChangeDelete("3", "/E2EArea/add", "/E2EArea/SearchE2EArea",
				new String[] { "e2earea_area=Asia", "e2earea_country=China" },
				new String[] { "e2earea_area=Europe", "e2earea_country=France" });
	}

	@Test
	public void e2eContacts() throws Exception {
		addSearchChangeDelete("4", "/E2E/add", "/E2E/SearchE2E",
				new String[] { "e2e_area=Asia", "e2e_role=Leader", "e2e_tower=Security", "e2e_email=ann@x.com" },
				new String[] { "e2e_area=Europe", "e2e_role=Member", "e2e_tower=Application", "e2e_email=bob@x.com" });
	}

	@Test
	public void dealBoard() throws Exception {
		addSearchChangeDelete("5", "/DealBoard/add", "/DealBoard/SearchDealboard",
				new String[] { "dealboard_name=Ann", "dealboard_email=ann@x.com" },
				new String[] { "dealboard_name=Bob", "dealboard_email=bob@x.com" });
	}

	@Test
	public void admins() throws Exception {
		addSearchChangeDelete("6", "/Admin/add", "/Admin/searchAdmin",
				new String[] { "admin_name=Ann", "admin_email=ann@x.com" },
				new String[] { "admin_name=Bob", "admin_email=bob@x.com" });
	}

	@Test
	public void towerToDeliveryCentre() throws Exception {
		addSearchChangeDelete("7", "/DeliveryCenter/add", "/DeliveryCenter/searchDelivery",
				new String[] { "towerdc_tower=Security", "towerdc_delivery=Dalian" },
				new String[] { "towerdc_tower=Application", "towerdc_delivery=Pune" });
	}

	@Test
	public void changingAMissingRecordFails() throws Exception {
		try {
			// mvc.perform is used instead of call because the expected outcome is a handler
			// exception, which reaches the test wrapped in NestedServletException; a normal answer
			// fails the test.
			mvc.perform(post("/Common/update/6/nosuch").content("{\"admin_name\":\"Ann\",\"admin_email\":\"ann@x.com\"}"));
			fail("the change of a missing record answered success");
		} catch (NestedServletException e) {
		}
	}

	@Test
	public void searchMatchesByPrefixAndEmptyFieldsMatchEveryRecord() throws Exception {
		call(fill(post("/Admin/add"), "admin_name=Ann", "admin_email=ann@x.com"));
		call(fill(post("/Admin/add"), "admin_name=Annabel", "admin_email=bel@x.com"));
		assertEquals(2, search("/Admin/searchAdmin", "admin_name=", "admin_email=").size());
		// Ann also matches Annabel, since each value is matched as a prefix.
		assertEquals(2, search("/Admin/searchAdmin", "admin_name=Ann", "admin_email=").size());
		assertEquals(1, search("/Admin/searchAdmin", "admin_name=Ann", "admin_email=bel").size());
		// A star typed by the user is escaped rather than used as a wildcard, so Ann* matches no
		// name.
		assertEquals(0, search("/Admin/searchAdmin", "admin_name=Ann*", "admin_email=").size());
	}
}

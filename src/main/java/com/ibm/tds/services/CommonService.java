/*
 * Generic maintenance of the directory entries used by the other services. delete and update pick
 * an LDAP OU by a type code "1" to "7", and update decodes JSON into the matching model bean
 * before copying its fields into attribute names. batchUpload saves an uploaded file under the web
 * app's Upload folder, then hands it to a parser chosen by the type argument. Every parser reads
 * non-empty lines via readFile, splits them into fields, derives a cn and stores one entry per
 * line through TiviliUtil.processSave2LocalLdap.
 */
package com.ibm.tds.services;

import com.google.gson.Gson;
import com.ibm.tds.common.Contants;
import com.ibm.tds.model.Admin;
import com.ibm.tds.model.DealBoard;
import com.ibm.tds.model.Dept;
import com.ibm.tds.model.E2E;
import com.ibm.tds.model.E2eArea;
import com.ibm.tds.model.TowerDC;
import com.ibm.tds.model.User;
import com.ibm.tds.resource.ResourcesUtil;
import com.ibm.tds.util.TiviliUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class CommonService {
	// maps the entry type code to the resource key of its LDAP OU
	public static Map<String, String> oumap = new HashMap<String, String>();
	
	static {
		// Codes "1" to "7" here must line up with the branches in update.
		oumap.put("1", "GPS_USER_BASEOU");
		oumap.put("2", "GPS_DEP_OU");
		oumap.put("3", "GPS_E2EAREA");
		oumap.put("4", "GPS_E2E");
		oumap.put("5", "GPS_DEALBOARD");
		oumap.put("6", "GPS_ADMIN");
		oumap.put("7", "GPS_TOWER_DELIVERY");		
	}

	/**
	 * The type code picks the resource key from oumap, ResourcesUtil turns that key into the OU,
	 * and the cn value names the entry within it.
	 */
	public static void delete(String type, String cnvalue) throws Exception {
		String ou = ResourcesUtil.getText(oumap.get(type));
		TiviliUtil.delete(ou, cnvalue);
	}
	
	/**
	 * The entry is addressed by cnvalue alone; the JSON only supplies attribute values. For type
	 * "6", {"admin_name":"A","admin_email":"a@x"} becomes name=A, email=a@x. A type outside "1" to
	 * "7" matches no branch and leaves the map empty.
	 */
	public static void update(String type, String cnvalue, String jsonStr) throws Exception {
		System.out.println("type="+type+",cnvalue="+cnvalue);
		String ou = ResourcesUtil.getText(oumap.get(type));
		Map<String, String> map = new HashMap<String, String>();
		Gson gson = new Gson();
		if ("1".equals(type)) {
			// Gson matches JSON keys to field names exactly, so a key such as userEmail is ignored
			// and its attribute is put as null.
			User user = gson.fromJson(jsonStr, User.class);			
			map.put("email", user.getUser_email());
			map.put("Gps_Department", user.getUser_depcode());
			map.put("name", user.getUser_name());
			map.put("Gps_TimeZone", user.getUser_timezone());
			map.put("Gps_TimeZoneDiff", user.getUser_timezonediff());			
		} else if ("2".equals(type)) {
			Dept dept = gson.fromJson(jsonStr, Dept.class);
			map.put("Gps_DepartmentCode", dept.getDep_code());
			map.put("Gps_Tower", dept.getDep_tower());
			map.put("Gps_FunctionArea", dept.getDep_functionarea());
			map.put("Gps_DepManager", dept.getDep_manager());
			map.put("Gps_DeliveryCenter", dept.getDep_deliverycenter());
		} else if ("3".equals(type)) {
			E2eArea e2earea = gson.fromJson(jsonStr, E2eArea.class);
			map.put("Gps_Country", e2earea.getE2earea_country());
			map.put("Gps_Area", e2earea.getE2earea_area());
		} else if ("4".equals(type)) {
			E2E e2e = gson.fromJson(jsonStr, E2E.class);
			map.put("Gps_Area", e2e.getE2e_area());
			map.put("Gps_Role", e2e.getE2e_role());
			map.put("Gps_Tower", e2e.getE2e_tower());
			map.put("email", e2e.getE2e_email());
		} else if ("5".equals(type)) {
			DealBoard dealboard = gson.fromJson(jsonStr, DealBoard.class);
			map.put("name", dealboard.getDealboard_name());
			map.put("email", dealboard.getDealboard_email());
		} else if ("6".equals(type)) {
			Admin admin= gson.fromJson(jsonStr, Admin.class);
			map.put("name", admin.getAdmin_name());
			map.put("email", admin.getAdmin_email());
		} else if ("7".equals(type)) {
			TowerDC towerdc = gson.fromJson(jsonStr, TowerDC.class);
			map.put("Gps_Tower", towerdc.getTowerdc_tower());
			map.put("Gps_DeliveryCenter", towerdc.getTowerdc_delivery());
		}
		TiviliUtil.update(ou, cnvalue, map);
	}

	/**
	 * The file's contents are copied to disk and the streams closed before any import runs,
	 * because the parsers read the saved file by path.
	 */
	public void batchUpload(HttpServletRequest request, MultipartFile mFile, String type) throws Exception {
		String originalName = mFile.getOriginalFilename();
		// keep only the base name so the upload cannot leave the Upload folder
		if (originalName != null) {
			originalName = new File(originalName).getName();
		}
		// getRealPath("") is the web app's directory on disk, and FileOutputStream overwrites any
		// file of the same name there.
		String fileName = request.getRealPath("") + "/Upload/" + originalName;
		System.out.println("File Name:" + fileName);
		InputStream inputStream = null;
		OutputStream outputStream = null;

		try {
			int readBytes = 0;
			inputStream = mFile.getInputStream();
			outputStream = new FileOutputStream(fileName);
			byte[] buffer = new byte[10000];

			// read returns up to 10000 bytes per call and -1 at the end. Only readBytes bytes are
			// written, so a short last chunk is not padded.
			while ((readBytes = inputStream.read(buffer, 0, 10000)) != -1) {
				outputStream.write(buffer, 0, readBytes);
			}

		} catch (IOException e) {
			// The IOException is rethrown wrapped, with the original as its cause, after the
			// finally block has closed the streams.
			throw new IOException(e);
		} finally {
			if (outputStream != null) {
				outputStream.close();
			}

			if (inputStream != null) {
				inputStream.close();
			}
		}

		// type must not be null. A value matching none of the four constants leaves the file saved
		// but not imported.
		if (type.equals(Contants.BATCH_IMPORT_DEP)) {
			importDep(fileName);
		} else if (type.equals(Contants.BATCH_IMPORT_USER)) {
			importUser(fileName);
		} else if (type.equals(Contants.BATCH_IMPORT_AUTHUSER)) {
			importAuthUser(fileName);
		}else if (type.equals(Contants.BATCH_IMPORT_OTHER)) {
			// This import ignores the uploaded name and reads three fixed file names from the
			// Upload folder.
			importOther(request.getRealPath("") + "/Upload/");
		}
		
		
	}

	/**
	 * Runs the three dictionary imports in this order. Since readFile returns no lines for a
	 * missing file, uploading only one of them imports just that one.
	 */
	public static void importOther(String path) throws Exception {
		readLinesCountryTimezone(path + "country.txt");
		readLinesTimezone(path + "timezone.txt");
		readLinesTowerDelivery(path + "deliveryCenter.txt");
		
	}
	
	/**
	 * Each line is "difference,zone". Extra fields are ignored, and a line without a comma throws
	 * ArrayIndexOutOfBoundsException at elements[1].
	 */
	public static void readLinesTimezone(String path) throws Exception {
		String line = null;
		List lines = readFile(new File(path));
		for (int i = 0; i < lines.size(); i++) {
			line = (String) lines.get(i);
			String[] elements = line.split(",");
			String timezone = elements[1];
			String timediff = elements[0];
			// Builds the cn by dropping &, + and :, and by turning / into - before every - is
			// removed; e.g. "Etc/GMT+8" becomes "EtcGMT8". Distinct zones can therefore reduce to
			// the same cn.
			String cn = timezone.replace("&", "").replace("/", "-").replace("+", "").replace("-", "").replace(":", "");
			Map<String, String> filterMap = new HashMap();
			
			
			filterMap.put("Gps_TimeZone", timezone);
			filterMap.put("Gps_TimeZoneDiff", timediff);
			filterMap.put("objectclass", "top~~Gps_TimeZoneDict");
			System.out.println("filter Map:" + filterMap);
			TiviliUtil.processSave2LocalLdap("ou=alltimezone,ou=dict,ou=gps,o=ibm,o=com", filterMap,
					cn);
		}
	}
	/**
	 * Each line holds four "~~"-separated fields: code, name, a zone id and a difference. The cn
	 * comes from the code, with the same character stripping as readLinesTimezone.
	 */
	public static void readLinesCountryTimezone(String path) throws Exception {
		String line = null;
		List lines = readFile(new File(path));
		for (int i = 0; i < lines.size(); i++) {
			line = (String) lines.get(i);
			String[] elements = line.split("~~");
			String countrycode = elements[0];
			String countryname = elements[1];
			String timezoneid = elements[2];
			String timediff = elements[3];
			String cn = countrycode.replace("&", "").replace("/", "-").replace("+", "").replace("-", "").replace(":", "");
			Map<String, String> filterMap = new HashMap();
			
			
			filterMap.put("Gps_Country", countryname);
			filterMap.put("Gps_CountryCode", countrycode);
			filterMap.put("Gps_TimeZoneDiff", timezoneid);
			filterMap.put("Gps_TimeZone", timediff);
			filterMap.put("objectclass", "top~~Gps_CountryTimezone");
			System.out.println("filter Map:" + filterMap);
			TiviliUtil.processSave2LocalLdap(Contants.countrytimezoneou, filterMap,
					cn);
		}
	}
	
	/**
	 * Lines are "country,tower,delivery". Because the cn comes from the tower alone, two lines
	 * with the same tower and different delivery centers produce the same cn.
	 */
	public static void readLinesTowerDelivery(String path) throws Exception {
		String line = null;
		List lines = readFile(new File(path));
		for (int i = 0; i < lines.size(); i++) {
			line = (String) lines.get(i);
			String[] elements = line.split(",");
			String country = elements[0];
			String tower = elements[1];
			String delivery = elements[2];
			String cn = tower.replace("&", "").replace("/", "-").replace("+", "").replace("-", "").replace(":", "");
			Map<String, String> filterMap = new HashMap();
			
			
			filterMap.put("Gps_DeliveryCenter", delivery);
			filterMap.put("Gps_Tower", tower);
			filterMap.put("objectclass", "top~~Gps_Tower2DeliveryCenter");
			System.out.println("filter Map:" + filterMap);
			TiviliUtil.processSave2LocalLdap(Contants.towerdelivery, filterMap,
					cn);
		}
	}

	/**
	 * Lines are "cn,sn,email,password". The first three are lowercased, the password is stored as
	 * given in userPassword, and entries use the standard inetOrgPerson class under
	 * Contants.authuserou.
	 */
	public void importAuthUser(String fileName) throws Exception {
		System.out.println("Begin to Import auth user...");
		List lines = readFile(new File(fileName));
		String line = null;
		for (int i = 0; i < lines.size(); i++) {
			line = (String) lines.get(i);
			String[] elements = line.split(",");
			// Lowercasing before stripping makes "Ann-Lee" and "annlee" the same cn.
			String usercn = elements[0].toLowerCase();
			String sn = elements[1].toLowerCase();
			String email = elements[2].toLowerCase();
			String password = elements[3];
			String cn = usercn.replace("&", "").replace("/", "-").replace("+", "").replace("-", "").replace(":", "");
			Map<String, String> filterMap = new HashMap();
			filterMap.put("sn", sn);
			filterMap.put("mail", email);
			filterMap.put("userPassword", password);
			filterMap.put("objectclass", "top~~inetOrgPerson");
			System.out.println("filter Map:" + filterMap);
			TiviliUtil.processSave2LocalLdap(Contants.authuserou, filterMap,
					cn);
		}
	}
	
	/**
	 * Lines need six fields: cn, name, email, department, difference, zone. The difference is the
	 * fifth column and the zone the sixth. Every imported user starts with Gps_IsManager "false"
	 * and an empty Gps_BPuid.
	 */
	public void importUser(String fileName) throws Exception {
		List lines = readFile(new File(fileName));
		String line = null;
		for (int i = 0; i < lines.size(); i++) {
			line = (String) lines.get(i);
			String[] elements = line.split(",");
			String usercn = elements[0].toLowerCase();
			String name = elements[1].toLowerCase();
			String email = elements[2].toLowerCase();
			String dep = elements[3];
			String timezone = elements[5];
			String timediff = elements[4];
			String cn = usercn.replace("&", "").replace("/", "-").replace("+", "").replace("-", "").replace(":", "");
			Map<String, String> filterMap = new HashMap();
			filterMap.put("Gps_Department", dep);
			filterMap.put("email", email);
			filterMap.put("name", name);
			filterMap.put("Gps_TimeZone", timezone);
			filterMap.put("Gps_TimeZoneDiff", timediff);
			filterMap.put("Gps_IsManager", "false");
			filterMap.put("objectclass", "top~~Gps_User");
			filterMap.put("Gps_BPuid", "");
			System.out.println("filter Map:" + filterMap);
			TiviliUtil.processSave2LocalLdap(Contants.userbaseou, filterMap,
					cn);
		}
	}

	/**
	 * Lines are "cn,code,manager,functionarea,tower,delivery". Only the manager is lowercased, and
	 * the cn is the first column with the usual character stripping.
	 */
	public void importDep(String fileName) throws Exception {

		List lines = readFile(new File(fileName));
		String line = null;
		for (int i = 0; i < lines.size(); i++) {
			line = (String) lines.get(i);
			String[] elements = line.split(",");
			String manager = elements[2].toLowerCase();
			String depcn = elements[0];
			String depcode = elements[1];
			String functionarea = elements[3];
			String tower = elements[4];
			String delivery = elements[5];
			String cn = depcn.replace("&", "").replace("/", "-").replace("+", "").replace("-", "").replace(":", "");
			Map<String, String> filterMap = new HashMap();
			filterMap.put("Gps_Tower", tower);
			filterMap.put("Gps_FunctionArea", functionarea);
			filterMap.put("Gps_DepartmentCode", depcode);
			filterMap.put("Gps_DepManager", manager);
			filterMap.put("Gps_DeliveryCenter", delivery);
			filterMap.put("objectclass", "top~~Gps_Dep");
			System.out.println("filter Map:" + filterMap);
			TiviliUtil.processSave2LocalLdap(Contants.depou, filterMap,
					cn);
		}

	}
	
	// returns the non-empty lines of the file, none when it is missing (importOther reads all three
	// files after each one is uploaded); a read error is thrown
	public static List readFile(File path) throws IOException {
		String line = null;
		List lines = new ArrayList();
		// try-with-resources closes the reader on every path, and FileReader decodes with the
		// platform default charset.
		try (BufferedReader br = new BufferedReader(new FileReader(path))) {
			while ((line = br.readLine()) != null) {
				// Only zero-length lines are dropped; a line of spaces is kept and reaches the
				// callers' split.
				if (line != null && !"".equals(line)) {
					lines.add(line);
				}
			}
			return lines;
		} catch (FileNotFoundException e) {

		}
		return lines;
	}	

}

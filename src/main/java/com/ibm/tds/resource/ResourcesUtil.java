package com.ibm.tds.resource;

import java.util.ResourceBundle;

public class ResourcesUtil {
	// the settings: resources.properties on the classpath
	private static ResourceBundle bundle = ResourceBundle.getBundle("resources");

	public static String getText(String key) {
		return bundle.getString(key);
	}
}

package com.ibm.tds.util;

import java.io.UnsupportedEncodingException;

public class StringUtil {
	// Re-decodes a string whose UTF-8 bytes were read as ISO-8859-1.
	public static String convertutf8(String sourceStr) {
		try {
			// A null sourceStr throws NullPointerException here, and the catch below does not
			// handle it.
			return new String(sourceStr.getBytes("ISO8859-1"), "utf-8");
		} catch (UnsupportedEncodingException e) {

		}

		return sourceStr;

	}
}

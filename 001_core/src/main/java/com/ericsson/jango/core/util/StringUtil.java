package com.ericsson.jango.core.util;

/**
 * String helper functions.
 */
public final class StringUtil {

	private StringUtil() {}

	/**
	 * @param string the string to test.
	 * @return true if the string is null or empty.
	 */
	public static boolean isEmptyString(String string) {
		// Only null and zero length count, so a string of spaces is not empty.
		return string == null || string.isEmpty();
	}
}

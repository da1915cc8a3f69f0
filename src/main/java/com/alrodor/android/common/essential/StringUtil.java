/*
 * Treats null, empty and whitespace-only strings alike, so "  " counts as empty.
 */
package com.alrodor.android.common.essential;

public class StringUtil {

	public static boolean isNullOrEmpty(String nombre) {
		return nombre == null || nombre.trim().isEmpty();
	}

}

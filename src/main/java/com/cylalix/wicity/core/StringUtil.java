/*
 * String checks for empty text and for mobile numbers.
 */
package com.cylalix.wicity.core;

import android.text.TextUtils;

public final class StringUtil {

	public static boolean isNullOrEmpty(String s) {
		// TextUtils.isEmpty is true for null as well as for zero-length text.
		return TextUtils.isEmpty(s);
	}

	/** An 11-digit mobile number beginning 13, 15 or 18, e.g. "13812345678". */
	public static boolean isPhoneNumberValid(String phoneNumber) {
		return phoneNumber != null && phoneNumber.matches("^(1[358])[\\d]{9}$");
	}
}

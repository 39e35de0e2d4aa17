package com.cmcc.wificity.plus.core.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/** Chinese text to pinyin. */
public final class HzToPy {

	/**
	 * The initials of the text: the first pinyin letter of each Chinese character, other
	 * characters kept as they are, e.g. "苹果6" gives "pg6".
	 */
	public static String cn2py(String text) {
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
			sb.append(py != null && py.length > 0 ? py[0].charAt(0) : c);
		}
		return sb.toString();
	}
}

package com.cmcc.wificity.plus.core.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/** Chinese text to pinyin. */
public final class HzToPy {

	/**
	 * The pinyin initial of the text's first character ("苹果6" gives "p"); a character that is
	 * not Chinese is kept as it is, and empty text gives "".
	 */
	public static String cn2py(String text) {
		if (text.length() == 0) {
			return "";
		}
		String[] py = PinyinHelper.toHanyuPinyinStringArray(text.charAt(0));
		return String.valueOf(py != null && py.length > 0 ? py[0].charAt(0) : text.charAt(0));
	}
}

package com.cylalix.virtualmall.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ParseChinese {

	/**
	 * 汉字转换为英文
	 * @param zhongwen 汉字
	 * @return 返回字母
	 */
	public static String pzToEnglish(String zhongwen){
		char[] chs = zhongwen.toCharArray();
		String front = String.valueOf(chs[0]);
		if(!front.matches("[a-zA-Z]+")){
			if (front.matches("[\u4E00-\u9FA5]+")) {
				String[] temp = PinyinHelper.toHanyuPinyinStringArray(chs[0]);
				front = temp[0];
			}
		}
		return front;
	}
	
}

/*
 * Orders ShopCollection items by the first letter of their pinyin, ignoring case. Items sharing a
 * first letter compare equal, so a stable sort keeps their existing order.
 */
package com.cylalix.virtualmall.cache;

import com.cylalix.virtualmall.bean.ShopCollection;

import java.util.Comparator;

public final class PinYinComparator implements Comparator {
	
	@Override
	public int compare(Object o1, Object o2) {
		ShopCollection c1 = (ShopCollection) o1;
		ShopCollection c2 = (ShopCollection) o2;
		
		int result = 0;
		char pinYin1 = c1.getPinYin().toLowerCase().charAt(0);
		char pinYin2 = c2.getPinYin().toLowerCase().charAt(0);
		if (pinYin1 > pinYin2) {
			result = 1;
		} else if (pinYin1 < pinYin2) {
			result = -1;
		}
		return result;
	}

}

package com.cylalix.virtualmall.utils;

import com.cylalix.virtualmall.bean.ShopCollection;

import java.util.Comparator;

public class SortComparator implements Comparator<ShopCollection> {
	@Override
	public int compare(ShopCollection lhs, ShopCollection rhs) {
		int result = 0;
		char c1 = lhs.getPinYin().toLowerCase().charAt(0);
		char c2 = rhs.getPinYin().toLowerCase().charAt(0);
		if (c1 > c2) {
			result = 1;
		} else if (c1 < c2) {
			result = -1;
		}
		return result;
	}
}

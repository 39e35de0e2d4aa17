/*
 * Parses a brand list reply into Business objects with id, name and goods count. paserJSON screens
 * out a null reply, parseBusinesses checks the status, and parseList builds the list. The result
 * is null for unparsed JSON, a status other than "0", or a missing or empty item array.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.Business;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusinessManager extends AbstractWebLoadManager<List<Business>> {

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param url
	 */
	public BusinessManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<Business> paserJSON(String json) {
		return (json != null ? parseBusinesses(json) : null);
	}

	/**
	 * 解析商家
	 * 
	 * @param json
	 * @return
	 */
	private List<Business> parseBusinesses(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		if (obj != null) {
			String status = obj.optString("status");
			// Only the string "0" passes; a missing status reads as an empty string and ends in
			// null.
			if (status.equals("0")) {
				JSONArray array = obj.optJSONArray("item");
				return parseList(array);
			}
		}
		return null;
	}

	/**
	 * 解析集合
	 * 
	 * @param array
	 * @return
	 */
	private List<Business> parseList(JSONArray array) {
		// A missing or empty array returns null, not an empty list, so callers need a null check.
		if (array == null || array.length() == 0)
			return null;
		List<Business> list = new ArrayList<Business>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			// Entries that are not JSON objects are skipped, so the list can be shorter than the
			// array.
			if (obj != null) {
				Business business = new Business();
				business.setBrandID(obj.optString("brand_id"));
				business.setBrandName(obj.optString("brand_name"));
				business.setGoodsCount(obj.optString("goods_count"));
				list.add(business);
			}
		}
		return list;
	}

}

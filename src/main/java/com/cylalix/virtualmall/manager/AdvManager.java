/*
 * Parses an advertisement reply: when status is "0" and the item array has entries, each entry
 * becomes an AdvBean with its file path, link and title; any other case gives null.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.AdvBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvManager extends com.cylalix.virtualmall.utils.AbstractWebLoadManager<List<AdvBean>> {

	public AdvManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<AdvBean> paserJSON(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		if (obj != null) {
			String status = obj.optString("status");
			if ("0".equals(status)) {
				JSONArray array = obj.optJSONArray("item");
				// An empty item array also gives null rather than an empty list, the same result
				// as a status other than "0".
				if (array != null && array.length() > 0) {
					List<AdvBean> list = new ArrayList<AdvBean>();
					for (int i = 0; i < array.length(); i++) {
						AdvBean bean = new AdvBean();
						JSONObject item = array.optJSONObject(i);
						bean.setUrl(item.optString("file_path"));
						bean.setClickurl(item.optString("link"));
						bean.setName(item.optString("adv_title"));
						list.add(bean);
					}
					return list;
				}
			}
		}
		return null;
	}
}

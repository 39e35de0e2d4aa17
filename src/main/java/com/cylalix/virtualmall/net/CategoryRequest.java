/*
 * Builds CategoryBean entries from a category list: cate_id and cate_name become id and name,
 * ico_img the url, while sort_order goes into desc and description into childs.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.CategoryBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryRequest extends ApiRequest {
	public CategoryRequest(Context context, String url) {
		super(context, url);
	}
	@Override
	protected final Object parse(String json) {
		List<CategoryBean> list=null;
		if (json != null) {
			JSONObject jsonObject = DataUtils.stringToJsonObject(json);
			// Status is read with optInt, so "0", 0, a missing status or a non-numeric one all
			// pass, unlike the string comparisons in the other requests.
			if (jsonObject != null && jsonObject.optInt("status") == 0) {
				JSONArray jsonArray = jsonObject.optJSONArray("item");
				// An empty item array gives null, not an empty list.
				if (jsonArray != null && jsonArray.length() != 0) {
					list = new ArrayList<CategoryBean>();
					for (int i = 0; i < jsonArray.length(); i++) {	
						JSONObject obj = jsonArray.optJSONObject(i);	
						if(obj!=null){
							CategoryBean bean = new CategoryBean();
			                bean.setCategoryid(obj.optString("cate_id"));
			                bean.setCategoryname(obj.optString("cate_name"));
			                bean.setUrl(obj.optString("ico_img"));
			                bean.setDesc(obj.optString("sort_order"));	
			                bean.setChilds(obj.optString("description"));
			                list.add(bean);
						}			
					}
				}
			}
		}
		return list;
	}
}

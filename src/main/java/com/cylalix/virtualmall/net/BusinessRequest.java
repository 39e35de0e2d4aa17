/*
 * Maps a brand list response to Business beans holding each brand's id, name and goods count, all
 * kept as strings.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.Business;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BusinessRequest extends ApiRequest {
	public BusinessRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object parse(String json) {
		List<Business> list = null;
		if (json != null) {
			JSONObject jsonObject = DataUtils.stringToJsonObject(json);
			// Status must be the string "0"; anything else, including a missing field, yields
			// null.
			if (jsonObject != null && jsonObject.optString("status").equals("0")) {
				JSONArray jsonArray = jsonObject.optJSONArray("item");
				// An empty item array also gives null, for example {"status":"0","item":[]};
				// entries that are not objects are skipped.
				if (jsonArray != null && jsonArray.length() != 0) {
					list = new ArrayList<Business>();
					for (int i = 0; i < jsonArray.length(); i++) {	
						JSONObject obj = jsonArray.optJSONObject(i);	
						if(obj!=null){
							Business businessBean = new Business();
							businessBean.setBrandID(obj.optString("brand_id"));
							businessBean.setBrandName(obj.optString("brand_name"));
							businessBean.setGoodsCount(obj.optString("goods_count"));	
		
							list.add(businessBean);
						}			
					}
				}
			}
		}
		return list;
	}
}

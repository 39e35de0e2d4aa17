/*
 * Turns an advertisement response into a list of AdvBean: the image path, link and title of each
 * entry under item become the bean's url, clickurl and name.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.AdvBean;
import com.cylalix.virtualmall.cache.RemoteLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告请求
 */
public final class AdvertisementRequest extends RemoteLoader {

	public AdvertisementRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object parse(String string) {
		List<AdvBean> list = null;
		JSONObject jsonObject = DataUtils.stringToJsonObject(string);
		// Only a status equal to the string "0" is accepted; any other status, an unparsable body,
		// or a missing or empty item array makes parse return null rather than an empty list.
		if (jsonObject != null && "0".equals(jsonObject.optString("status"))) {
			JSONArray jsonArray = jsonObject.optJSONArray("item");
			if (jsonArray != null && jsonArray.length() > 0) {
				list = new ArrayList<AdvBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					AdvBean bean = new AdvBean();
					JSONObject object = jsonArray.optJSONObject(i);
					bean.setUrl(object.optString("file_path"));
					bean.setClickurl(object.optString("link"));
					bean.setName(object.optString("adv_title"));
					list.add(bean);
				}
			}
		}
		return list;
	}

}

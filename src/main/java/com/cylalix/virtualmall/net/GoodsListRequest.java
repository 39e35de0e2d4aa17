/*
 * Parses a goods list into ShopBean objects: prices, sales, brand id, participant count and prize
 * are copied as strings, start and end times become date-time text, and image paths are joined
 * into one string. No status field is checked; only a non-empty goodsList decides between a list
 * and null.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.RemoteLoader;
import com.cylalix.wicity.core.DataUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GoodsListRequest extends RemoteLoader{

	public GoodsListRequest(Context context, String url) {
		super(context, url);
	}
	
	/**
	 * A new SimpleDateFormat per call avoids sharing that non-thread-safe class; the long is boxed
	 * to a Long, which DateFormat formats as epoch milliseconds in the device's time zone. On any
	 * exception the empty string is returned.
	 */
	private static String formatTime(long time) {
        // 格式化时间
		String resultTime = "";
        try {
        	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            resultTime = format.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultTime;
    }

	@Override
	protected final Object parse(String string) {
		JSONObject jsonObject = DataUtils.stringToJsonObject(string);
		if (jsonObject != null) {
			JSONArray jsonArray = jsonObject.optJSONArray("goodsList");
			if (jsonArray != null && jsonArray.length() > 0) {
				List<ShopBean> list = new ArrayList<ShopBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.optJSONObject(i);
					ShopBean shopBean = new ShopBean();
					if (object != null) {
						shopBean.setShopid(object.optString("goodsId"));
						shopBean.setShopname(object.optString("goodsName"));
						shopBean.setShopprice(object.optString("mallPrice"));
						shopBean.setOldprice(object.optString("marketPrice"));
						shopBean.setSalenum(object.optString("sales"));
						shopBean.setSupportname(object.optString("brandId"));
						// A missing or non-numeric time gives 0, which still formats as the epoch
						// rather than an empty string.
						shopBean.setBegintime(formatTime(object.optLong("startTime")));
						shopBean.setEndtime(formatTime(object.optLong("endTime")));
						JSONArray jsonArray2 = object.optJSONArray("ecmUploadedFileList");
						if (jsonArray2 != null && jsonArray2.length() > 0) {
							StringBuffer buffer_url = new StringBuffer();
							for (int j = 0; j < jsonArray2.length(); j++) {
								JSONObject object2 = jsonArray2.optJSONObject(j);
								String url = object2.optString("imgPath");		
								buffer_url.append(url);
								// No separator after the last path: ["a.jpg","b.jpg"] becomes
								// "a.jpg&&&b.jpg", and a single path stays as is.
								if(j != (jsonArray2.length()-1 ))
									buffer_url.append("&&&");
							}
							shopBean.setUrl(buffer_url.toString());
						}
						shopBean.setJoinnum(object.optString("joinNumber"));
						shopBean.setColumnPrize(object.optString("columnPrize"));
						list.add(shopBean);
					}
				}
				return list;
			}
		}
		return null;
	}
}

/*
 * Parses a group-purchase goodsList into ShopBean objects holding ids, names, prices, sales, brand
 * id, join number and column prize. It also stores formatted start and end times and all image
 * paths joined into one string. The result is null when no object is read or the list is missing
 * or empty.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.wicity.core.DataUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupPurchaseManager extends com.cylalix.virtualmall.utils.AbstractWebLoadManager<List<ShopBean>>{

	public GroupPurchaseManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<ShopBean> paserJSON(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		if (obj != null) {
			JSONArray array = obj.optJSONArray("goodsList");
			if (array != null && array.length() > 0) {
				return getShopList(array);
			}
		}
		return null;
	}
	
	private List<ShopBean> getShopList(JSONArray array){
		List<ShopBean> list = new ArrayList<ShopBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			// The bean is created before the null check, but only object entries are filled and
			// added.
			ShopBean bean = new ShopBean();
			if(item != null){
				bean.setShopid(item.optString("goodsId"));
				bean.setShopname(item.optString("goodsName"));
				bean.setShopprice(item.optString("mallPrice"));
				bean.setOldprice(item.optString("marketPrice"));
				bean.setSalenum(item.optString("sales"));
				bean.setSupportname(item.optString("brandId"));
				// optLong gives 0 for a missing time, which formats as the epoch instant in the
				// device's time zone rather than an empty string.
				bean.setBegintime(translateDate(item.optLong("startTime")));
				bean.setEndtime(translateDate(item.optLong("endTime")));
				
				JSONArray img_array = item.optJSONArray("ecmUploadedFileList");
				if (img_array != null && img_array.length() > 0) {
					// Image paths are joined with "&&&" and no separator after the last, so paths
					// a and b give "a&&&b"; with no images the url stays unset.
					StringBuffer sb = new StringBuffer();
					for (int j = 0; j < img_array.length(); j++) {
						sb.append(img_array.optJSONObject(j).optString("imgPath"));
						if(j != img_array.length()-1)
							sb.append("&&&");
					}
					bean.setUrl(sb.toString());
				} 
				bean.setJoinnum(item.optString("joinNumber"));
				bean.setColumnPrize(item.optString("columnPrize"));
				list.add(bean);
			}
		}
		return list;
	}
	
	private String translateDate(long date){
		String s = "";
		try {
			// SimpleDateFormat uses the default locale and time zone, and format treats the long
			// as milliseconds; an exception leaves the empty string.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			s = sdf.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
}

/*
 * Turns a promotion response into PromotionBean columns, each with a title, id and list of
 * ShopBean prizes. Columns are read from list, their prizes from prizeList, and a column is kept
 * only if it ends up with at least one shop.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.PromotionBean;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.RemoteLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PromotionRequest extends RemoteLoader{

	public PromotionRequest(Context context, String url) {
		super(context, url);
	}
	
	/**
	 * Expects a non-null array. Brand name comes from the nested ecmBrand object, or an empty
	 * string when it is absent; buyNumber is stored as the sales count. Entries that are not
	 * objects are skipped.
	 */
	private static List<ShopBean> parseShopList(JSONArray jsonArray) {
		List<ShopBean> list = new ArrayList<ShopBean>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject object = jsonArray.optJSONObject(i);
			ShopBean shopBean = new ShopBean();
			if (object != null) {
				shopBean.setShopid(object.optString("goodsId"));
				shopBean.setShopname(object.optString("goodsName"));
				shopBean.setShopprice(object.optString("mallPrice"));
				shopBean.setOldprice(object.optString("marketPrice"));
				shopBean.setSalenum(object.optString("buyNumber"));
				shopBean.setColumnPrize(object.optString("columnPrize"));
				JSONObject jsonObject = object.optJSONObject("ecmBrand");
				if (jsonObject != null) {
					shopBean.setSupportname(jsonObject.optString("brandName"));
				} else {
					shopBean.setSupportname("");
				}
				JSONArray jsonArray2 = object.optJSONArray("ecmUploadedFileList");
				if (jsonArray2 != null && jsonArray2.length() > 0) {
					StringBuffer buffer_url = new StringBuffer();
					for (int j = 0; j < jsonArray2.length(); j++) {
						JSONObject object2 = jsonArray2.optJSONObject(j);
						String url = object2.optString("imgPath");		
						buffer_url.append(url);
						// Image paths are joined with "&&&" between them and none at the end, so
						// two paths give "p1&&&p2".
						if(j != (jsonArray2.length()-1 ))
							buffer_url.append("&&&");
					}
					shopBean.setUrl(buffer_url.toString());
				}
				list.add(shopBean);
			}
		}
		return list;
	}

	@Override
	protected final Object parse(String string) {
		List<PromotionBean> list = null;
		JSONObject jsonObject = DataUtils.stringToJsonObject(string);
		if (jsonObject != null) {
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			// Null when list is missing or empty; if every column is dropped, an empty list is
			// returned instead.
			if (jsonArray != null && jsonArray.length() != 0) {
				list = new ArrayList<PromotionBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.optJSONObject(i);
					PromotionBean bean = new PromotionBean();
					bean.setTitle(object.optString("columnname"));
					bean.setId(object.optString("columnid"));
					JSONArray prizeList = object.optJSONArray("prizeList");
					if (prizeList != null && prizeList.length() > 0 ) {
						bean.setShoplist(parseShopList(prizeList));
					}
					// An absent or empty prizeList leaves the shop list unset, so that column is
					// not added.
					if (bean.getShoplist() != null && bean.getShoplist().size() > 0) {  
						list.add(bean);	
					}		
				}
			}
		}
		return list;
	}

}

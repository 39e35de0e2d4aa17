/*
 * Parses a response into a list of ShopBean when status is "0" and item is a non-empty array; any
 * other case returns null, so callers cannot tell an error from an empty result. Each object entry
 * becomes a bean with a 1-based order, image paths joined by "&&&", and its prices, stock, brand
 * name and promotion flags as raw strings.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.RemoteLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopListParser extends RemoteLoader {
	@Override
	protected final Object parse(final String content) {
		JSONObject rootObj = DataUtils.stringToJsonObject(content);
		if (null != rootObj) {
			final String status = rootObj.optString("status");
			rootObj.optString("message");
			if ("0".equals(status)) {
				JSONArray jsItemArr = rootObj.optJSONArray("item");
				if (jsItemArr != null && jsItemArr.length() > 0) {
					final List<ShopBean> shops = new ArrayList<ShopBean>();
					for (int i = 0, len = jsItemArr.length(); i < len; i++) {
						JSONObject jsItem = jsItemArr.optJSONObject(i);
						if (jsItem != null) {
							ShopBean shop = new ShopBean();
							// Order uses the array index, not a count of kept items, so a skipped
							// entry leaves a gap: objects at 0 and 2 get orders 1 and 3.
							shop.setOrder(i+1);
							shop.setShopname(jsItem.optString("goods_name"));
							shop.setOldprice(jsItem.optString("market_price"));
							// Stored as the raw onhand text, so a missing key gives "" rather than
							// "0".
							shop.setRemainder(jsItem.optString("onhand"));
							shop.setShopid(jsItem.optString("goods_id"));
							shop.setShopprice(jsItem.optString("mall_price"));
							shop.setSupportname(jsItem.optString("brand_name"));
							shop.setIs_tejia(jsItem.optString("is_tejia"));
							shop.setIs_tuangou(jsItem.optString("is_tuangou"));
							shop.setIs_miaosha(jsItem.optString("is_miaosha"));
							JSONArray jsImgArr = jsItem.optJSONArray("img_path");
							if (jsImgArr != null && jsImgArr.length() > 0) {
								StringBuffer url = new StringBuffer();
								for (int k = 0, len2 = jsImgArr.length(); k < len2; k++) {
									// Here img_path holds plain strings, whereas GoodsGroupParser
									// reads objects carrying imgPath.
									String img = jsImgArr.optString(k);
									url.append(img);
									if(k != len2 -1){
										url.append("&&&");
									}
								}
								shop.setUrl(url.toString());
							}
							shop.setSalenum(jsItem.optString("sales"));
							shops.add(shop);
						}
					}
					return shops;
				}
			}
		}
		return null;
	}

	public ShopListParser(Context context, String url) {
		super(context, url);
	}
}

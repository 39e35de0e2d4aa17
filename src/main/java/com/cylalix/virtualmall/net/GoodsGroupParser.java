/*
 * Parses a response into a GoodsGroups holding three ShopBean lists read from afterGoods,
 * beforeGoods and currentGoods. No status field is checked: any parseable JSON object yields a
 * GoodsGroups, and each list stays null when its array is missing or empty. parseShops maps each
 * item, joining image paths with "&&&" and turning epoch-millisecond times into text via
 * formatDate.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.GoodsGroups;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.RemoteLoader;
import com.cylalix.wicity.core.DataUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GoodsGroupParser extends RemoteLoader {
	@Override
	protected final Object parse(final String content) {
		JSONObject rootObj = DataUtils.stringToJsonObject(content);
		GoodsGroups goods = null;
		if (rootObj != null) {
			goods = new GoodsGroups();
			JSONArray afterArray = rootObj.optJSONArray("afterGoods");
			JSONArray beforeArray = rootObj.optJSONArray("beforeGoods");
			JSONArray currentArray = rootObj.optJSONArray("currentGoods");
			if (afterArray != null && afterArray.length() > 0) {
				goods.afterGoods = parseShops(afterArray);
			}
			if (beforeArray != null && beforeArray.length() > 0) {
				goods.beforeGoods = parseShops(beforeArray);
			}
			if (currentArray != null && currentArray.length() > 0) {
				goods.currentGoods = parseShops(currentArray);
			}
		}
		return goods;
	}

	private List<ShopBean> parseShops(final JSONArray jsArray) {
		List<ShopBean> shops = new ArrayList<ShopBean>();
		for (int i = 0, len = jsArray.length(); i < len; i++) {
			JSONObject jsItem = jsArray.optJSONObject(i);
			ShopBean shop = new ShopBean();
			// Entries that are not objects are skipped, so the result can be shorter than the
			// input array.
			if(jsItem != null){
				shop.setShopid(jsItem.optString("goodsId"));
				shop.setShopname(jsItem.optString("goodsName"));
				shop.setShopprice(jsItem.optString("mallPrice"));
				shop.setOldprice(jsItem.optString("marketPrice"));
				shop.setSalenum(jsItem.optString("sales"));
				shop.setSupportname(jsItem.optString("brandId"));
				// A missing time reads as 0, which formatDate still turns into a date string
				// rather than empty text.
				shop.setBegintime(formatDate(jsItem.optLong("startTime")));
				shop.setEndtime(formatDate(jsItem.optLong("endTime")));
				JSONArray jsImgArr = jsItem.optJSONArray("ecmUploadedFileList");
				if (jsImgArr != null && jsImgArr.length() > 0) {
					StringBuffer url = new StringBuffer();
					for (int k = 0, len2 = jsImgArr.length(); k < len2; k++) {
						JSONObject item = jsImgArr.optJSONObject(k);
						String img = item.optString("imgPath");
						url.append(img);
						// The separator goes only between paths: paths a and b give "a&&&b".
						if(k != len2 - 1){
							url.append("&&&");
						}
					}
					shop.setUrl(url.toString());
				}
				// Converted from an int, so a missing stockNumber becomes "0", not "".
				shop.setRemainder(String.valueOf(jsItem.optInt("stockNumber")));
				shop.setHuoDongCount(jsItem.optString("buyNumber"));
				shop.setColumnPrize(jsItem.optString("columnPrize"));
				shops.add(shop);
			}
		}
		return shops;
	}

	public GoodsGroupParser(Context context, String url) {
		super(context, url);
	}

	private static String formatDate(long date) {
		String result = "";
		try {
			// A new formatter on each call, using the device's default time zone and locale, so 0
			// gives 1970-01-01 00:00:00 only when that zone is UTC.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			result = sdf.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}

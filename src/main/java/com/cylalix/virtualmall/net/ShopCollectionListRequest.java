/*
 * Parses a goods list into ShopCollection beans and, when needSort is set, orders them with
 * PinYinComparator. Each bean's pinyin field is filled from HzToPy.cn2py of its name before
 * sorting.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.plus.core.utils.HzToPy;
import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.virtualmall.cache.PinYinComparator;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopCollectionListRequest extends ApiRequest {
	/**
	 * Always overwritten by the constructor's orderBy argument.
	 */
	boolean needSort = true;
	
	public ShopCollectionListRequest(Context context, String url, boolean orderBy) {
		super(context, url);
		this.needSort = orderBy;
	}

	/**
	 * Null for a missing or empty array; otherwise every element's string form is kept.
	 */
	private static List<String> parseStringList(JSONArray jsonArray){
		if(jsonArray != null && jsonArray.length() != 0){
			List<String> list = new ArrayList<String>();
			for(int i = 0; i < jsonArray.length(); i++){
				String string = jsonArray.optString(i);
				if(string != null){
					list.add(string);
				}
			}
			return list;
		}
		return null;
	}

	@Override
	protected final Object parse(String json) {
		List<ShopCollection> list = null;
		if ((json != null)) {
			JSONObject jsonObject = DataUtils.stringToJsonObject(json);
			if ((jsonObject != null) && jsonObject.optString("status").equals("0")) {
				JSONArray jsonArray = jsonObject.optJSONArray("item");
				// Unlike the other list requests, an empty item array yields an empty list, not
				// null; non-object entries are skipped.
				if (jsonArray != null) {
					list = new ArrayList<ShopCollection>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.optJSONObject(i);
						if (object != null) {
							ShopCollection bean = new ShopCollection();
							bean.setShopID(object.optString("goods_id"));
							String goodsName = object.optString("goods_name");
							bean.setShopName(goodsName);
							bean.setPinYin(HzToPy.cn2py(goodsName));
							bean.setShopPrice(object.optString("mall_price"));
							bean.setShopOldPrice(object.optString("market_price"));
							// Missing or empty onhand falls back to the literal 有货 ("in stock");
							// here it is read per item.
							bean.setIsStore(TextUtils.isEmpty(object.optString("onhand"))?"有货": object.optString("onhand") );
							bean.setTeJia(object.optString("is_tejia").equals("1"));
							bean.setTuanGou(object.optString("is_tuangou").equals("1"));
							bean.setMiaoSha(object.optString("is_miaosha").equals("1"));
							bean.setShopSupplier(object.optString("brand_name"));
							bean.setCateID(object.optString("cate_id"));
							bean.setSupplierID(object.optString("brand_id"));
							bean.setGoodsDesc(object.optString("goods_introduce"));
							// Sales goes through optInt, so a missing or non-numeric value is
							// stored as "0" rather than an empty string.
							bean.setGoodsSale(String.valueOf(object.optInt("sales")));
							JSONArray imagesArray = object.optJSONArray("img_path");
							bean.setImages(parseStringList(imagesArray));
							bean.setActionStartTime(object.optString("action_starttime"));
							bean.setActionEndTime(object.optString("action_endtime"));
							list.add(bean);
						}
					}
				}
			}
			// Sorting needs a non-null list, so it is skipped when the status check fails; with
			// needSort false the server's order is kept.
			if (list != null && needSort) {
				Collections.sort(list, new PinYinComparator());
			}		
		}
		return list;
	}
}

/*
 * Parses a promotion reply into PromotionBean columns, each with title, id and its prizeList
 * turned into ShopBean goods carrying prices, buy count, column prize, brand name and joined image
 * paths. Columns without goods are dropped. The result is null when no object is read or the list
 * array is missing or empty, and can be an empty list when every column is dropped.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.PromotionBean;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionManager extends
		com.cylalix.virtualmall.utils.AbstractWebLoadManager<List<PromotionBean>> {

	public PromotionManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<PromotionBean> paserJSON(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		List<PromotionBean> list = null;
		if (obj != null) {
			JSONArray array = obj.optJSONArray("list");
			if (array != null && array.length() != 0) {
				list = new ArrayList<PromotionBean>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.optJSONObject(i);
					PromotionBean bean = new PromotionBean();
					bean.setTitle(item.optString("columnname"));
					bean.setId(item.optString("columnid"));
					
					JSONArray shoparray = item.optJSONArray("prizeList");
					if (shoparray != null && shoparray.length() > 0){
						List<ShopBean> shoplist = getShopList(shoparray);
						bean.setShoplist(shoplist);
					}
					
					// Keeps a column only when it got at least one good, so a column with a
					// missing or empty prizeList never reaches callers.
					if(bean.getShoplist() != null && bean.getShoplist().size() > 0)
						list.add(bean);
				}
			}
		}
		return list;
	}
	
	private List<ShopBean> getShopList(JSONArray array){
		List<ShopBean> list = new ArrayList<ShopBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			ShopBean bean = new ShopBean();
			if(item != null){
				bean.setShopid(item.optString("goodsId"));
				bean.setShopname(item.optString("goodsName"));
				bean.setShopprice(item.optString("mallPrice"));
				bean.setOldprice(item.optString("marketPrice"));
				bean.setSalenum(item.optString("buyNumber"));
				bean.setColumnPrize(item.optString("columnPrize"));
				
				// The brand name stays empty when ecmBrand is absent, so supportname is set either
				// way.
				String bandname = "";//品牌名称
				JSONObject brand_obj = item.optJSONObject("ecmBrand");
				if(brand_obj != null)
					bandname = brand_obj.optString("brandName");
				bean.setSupportname(bandname);
				
				JSONArray img_array = item.optJSONArray("ecmUploadedFileList");
				if (img_array != null && img_array.length() > 0) {
					StringBuffer sb = new StringBuffer();
					for (int j = 0; j < img_array.length(); j++) {
						// Paths are joined with "&&&" and no trailing separator, so paths a, b and
						// c give "a&&&b&&&c".
						sb.append(img_array.optJSONObject(j).optString("imgPath"));
						if(j != img_array.length()-1)
							sb.append("&&&");
					}
					bean.setUrl(sb.toString());
				} 
				list.add(bean);
			}
		}
		return list;
	}
}

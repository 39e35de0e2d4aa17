/*
 * Parses a goods-detail JSON response into a single ShopCollection. paserJSON returns null for a
 * null body and otherwise delegates to parseShop. parseShop reads the object under item only when
 * the top-level status is "0", and returns null in every other case. Images are collected by
 * parseImages, which gives a list of the img_path strings, or null when that array is missing or
 * empty.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情接口解析
 */
public class ShopDetailsManager extends AbstractWebLoadManager<ShopCollection> {

    public ShopDetailsManager(Context context, String url) {
        super(context, url);
    }

    private static ShopCollection parseShop(String json) {

        ShopCollection shop;
        JSONObject obj = DataUtils.stringToJsonObject(json);
        if (obj != null && obj.optString("status").equals("0")) {
            JSONObject o = obj.optJSONObject("item");
            if (o != null) {
                shop = new ShopCollection();
                shop.setShopID(o.optString("goods_id"));
                shop.setShopName(o.optString("goods_name"));
                shop.setShopPrice(o.optString("mall_price"));
                shop.setShopOldPrice(o.optString("market_price"));
                shop.setIsStore(StringUtil.isNullOrEmpty(obj.optString("onhand")) ? "有货" : obj
                        .optString("onhand"));
                shop.setShopSupplier(o.optString("brand_name"));
                shop.setCateID(o.optString("cate_id"));
                shop.setSupplierID(o.optString("brand_id"));
                shop.setGoodsDesc(o.optString("goods_introduce"));
                shop.setImages(parseImages(o.optJSONArray("img_path")));
                // Kept as the raw string, so a missing sales field gives "" here rather than "0".
                shop.setGoodsSale(o.optString("sales"));
                shop.setBrandPhone(o.optString("brand_phone"));

                shop.setActionID(o.optString("action_id"));
                shop.setActionName(o.optString("action_name"));

                // Each promotion flag is true only when its field is exactly "1".
                shop.setTeJia(o.optString("is_tejia").equals("1"));
                shop.setTuanGou(o.optString("is_tuangou").equals("1"));
                shop.setMiaoSha(o.optString("is_miaosha").equals("1"));

                shop.setAction_describe(o.optString("action_describe"));
                // optInt gives 0 for a missing or non-numeric value, so promotion_count,
                // limit_count and glob_allow_count all default to 0.
                shop.setPromotion_count(o.optInt("promotion_count"));
                shop.setActionStartTime(o.optString("action_starttime"));
                shop.setActionEndTime(o.optString("action_endtime"));
                shop.setLimit_count(o.optInt("limit_count"));
                shop.setSys_count(o.optInt("glob_allow_count"));
                shop.setPromotion_price(o.optString("promotion_price"));

            } else {
                shop = null;
            }
        } else {
            shop = null;
        }
        return shop;
    }

    private static List<String> parseImages(JSONArray array) {
        // A missing or empty img_path array yields null, not an empty list, so the bean's images
        // can be null.
        if (array != null && array.length() != 0) {
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
                // optString converts each element to text, turning a number into its string form
                // and a missing slot into "".
                String path = array.optString(i);
                if (path != null) {
                    list.add(path);
                }
            }
            return list;
        } else {
            return null;
        }
    }

    @Override
    protected ShopCollection paserJSON(String json) {
        // Holds one ShopCollection despite the name; it stays null for a null body.
        ShopCollection shopList = null;
        if (json != null) {
            shopList = parseShop(json);
        }
        return shopList;
    }
}

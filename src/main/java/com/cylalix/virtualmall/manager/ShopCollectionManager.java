/*
 * Turns a goods-list JSON response into a list of ShopCollection objects and can sort it.
 * paserJSON, the override of the base loader's parse method, returns null for a null body and
 * otherwise hands the text to parseShop. When the is_sort flag given to the constructor is true,
 * it then sorts the returned list in place with SortComparator. parseShop builds one
 * ShopCollection per non-null element of the item array and uses parseImages for each element's
 * img_path array. parseShop returns null when status is not "0" or item is missing, and
 * parseImages returns null for a missing or empty array.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cylalix.virtualmall.bean.ShopCollection;
import com.cmcc.wificity.plus.core.utils.HzToPy;
import com.cylalix.virtualmall.utils.SortComparator;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表接口解析
 */
public class ShopCollectionManager extends AbstractWebLoadManager<List<ShopCollection>> {

    /**
     * Set per instance by the constructor; only paserJSON reads it.
     */
    boolean is_sort = true;

    public ShopCollectionManager(Context context, String url, boolean is_sort) {
        super(context, url);
        this.is_sort = is_sort;
    }

    private static List<ShopCollection> parseShop(String json) {
        List<ShopCollection> list;
        JSONObject obj = DataUtils.stringToJsonObject(json);
        // Only a status of exactly "0" counts as success; optString yields "" for a missing
        // status, so such a response also returns null.
        if (obj != null && obj.optString("status").equals("0")) {
            JSONArray array = obj.optJSONArray("item");
            if (array != null) {
                list = new ArrayList<ShopCollection>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.optJSONObject(i);
                    if (o != null) {
                        ShopCollection shop = new ShopCollection();
                        shop.setShopID(o.optString("goods_id"));
                        String name = o.optString("goods_name");
                        shop.setShopName(name);
                        shop.setPinYin(HzToPy.cn2py(name));
                        shop.setShopPrice(o.optString("mall_price"));
                        shop.setShopOldPrice(o.optString("market_price"));
                        // An empty or missing onhand value falls back to the literal 有货; any other
                        // text is kept as sent.
                        shop.setIsStore(TextUtils.isEmpty(o.optString("onhand")) ? "有货" : o
                                .optString("onhand"));
                        // Each flag is true only for the exact string "1"; "0", "" or "true" all
                        // give false.
                        shop.setTeJia(o.optString("is_tejia").equals("1"));
                        shop.setTuanGou(o.optString("is_tuangou").equals("1"));
                        shop.setMiaoSha(o.optString("is_miaosha").equals("1"));

                        shop.setShopSupplier(o.optString("brand_name"));
                        shop.setCateID(o.optString("cate_id"));
                        shop.setSupplierID(o.optString("brand_id"));
                        shop.setGoodsDesc(o.optString("goods_introduce"));
                        // optInt accepts a number or numeric string and gives 0 when sales is
                        // missing or not numeric, so "12" stays "12" and an absent field becomes
                        // "0".
                        shop.setGoodsSale(String.valueOf(o.optInt("sales")));
                        shop.setImages(parseImages(o.optJSONArray("img_path")));

                        shop.setActionStartTime(o.optString("action_starttime"));
                        shop.setActionEndTime(o.optString("action_endtime"));
                        list.add(shop);
                    }
                }
            } else {
                list = null;
            }
        } else {
            list = null;
        }
        return list;
    }

    private static List<String> parseImages(JSONArray array) {
        if (array != null && array.length() != 0) {
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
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
    protected List<ShopCollection> paserJSON(String json) {
        List<ShopCollection> shopList = null;
        if (json != null) {
            shopList = parseShop(json);
            if (shopList != null) {
                if (is_sort) {
                    Collections.sort(shopList, new SortComparator());
                }
            }
        }
        return shopList;
    }
}

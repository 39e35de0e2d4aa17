/*
 * Binds ShopCollection items into rows with an icon, name, struck-through old price, sale price,
 * sales count, supplier and a badge beside the name. findPositionByPinYin searches the same list
 * that backs the adapter, so a caller can jump to the first item for a given pinyin key.
 */
package com.cylalix.virtualmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.widget.WebImageView;

import java.util.List;
import java.util.WeakHashMap;

public final class ShopCollectionAdapter extends ArrayAdapter<ShopCollection>{
	
	LayoutInflater inflater;
	Context context;
	WeakHashMap<Integer,View> viewCache = new WeakHashMap<Integer,View>();
	List<ShopCollection> shops;

	public ShopCollectionAdapter(Context context, List<ShopCollection> objects) {
		super(context, 0, objects);
		this.context = context;
		inflater = LayoutInflater.from(context);
		shops = objects;
	}
	
	/**
	 * Returns the first index whose pinyin equals the key ignoring case, or -1 if none does; null
	 * pinyin entries are skipped. E.g. pinyins A, null, B, b with key "b" give 2.
	 */
	public int findPositionByPinYin(String pinyinChar){  
	    int pos = -1;
	    
	    if(null != shops){
			for (int i = 0; i < shops.size(); i++) {
				String pinyin = shops.get(i).getPinYin();
				if(null == pinyin){
					pos = -1;
					continue;
				}else{
					if (pinyin.equalsIgnoreCase(pinyinChar)) {          
						pos = i;  
						break;  
					}
				}
			}
	    }
	    return pos;  
	}	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopCollection shop = getItem(position);
		ShopViewHolder holder = null;
		// convertView is recycled, so every field below is set again on each bind.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.shop_collection_item, null);
			holder = new ShopViewHolder(this);
			holder.icon = (WebImageView) convertView.findViewById(R.id.shop_icon);
			holder.name = (TextView) convertView.findViewById(R.id.shop_name);
			holder.oldPrice = (TextView) convertView.findViewById(R.id.old_price);
			holder.salePrice = (TextView) convertView.findViewById(R.id.sale_price);
			holder.saleCount = (TextView) convertView.findViewById(R.id.sale_count);
			holder.supplier = (TextView) convertView.findViewById(R.id.supplier);
			convertView.setTag(holder);
		}else{
			holder = (ShopViewHolder) convertView.getTag();
		}
		holder.name.setText(shop.getShopName());
		// A non-null image list must have at least one entry, and only the first is shown.
		// Clearing the drawable otherwise stops a recycled row from showing an earlier item's
		// picture.
		if(shop.getImages() != null)
			holder.icon.setURLAsync(shop.getImages().get(0));
		else
			holder.icon.setImageDrawable(null);
		// Both prices pass through MessageUtil.formatPrice before filling the dollar_tag string.
		holder.oldPrice.setText(context.getResources().getString(R.string.dollar_tag, MessageUtil.formatPrice(shop.getShopOldPrice())));
		holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		holder.salePrice.setText(context.getResources().getString(R.string.dollar_tag, MessageUtil.formatPrice(shop.getShopPrice())));
		holder.saleCount.setText(shop.getGoodsSale());
		holder.supplier.setText(shop.getShopSupplier());
		// Badge priority is miaosha, then tuangou, then tejia. Every branch sets a drawable, so a
		// recycled row never keeps an earlier badge.
		if(shop.isMiaoSha()) {
			Drawable miaosha = context.getResources().getDrawable(R.drawable.ms);
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null, miaosha, null);
			
		} else if(shop.isTuanGou()) {
			Drawable tuangou = context.getResources().getDrawable(R.drawable.tuan);
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null, tuangou, null);
			
		} else if(shop.isTeJia()) {
			Drawable tejia = context.getResources().getDrawable(R.drawable.tj);
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null, tejia, null);
		} else {
			Drawable bg = context.getResources().getDrawable(R.drawable.bg);
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null, bg, null);
		}
		return convertView;
	}
}

package com.cylalix.virtualmall.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.widget.ProgressWheel;
import com.cylalix.virtualmall.widget.WebImageView;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Feeds shop cells to AdvertGallery. Positions wrap onto the real list so the gallery can loop.
 */
class PageThreeView$GalleryAdapter extends BaseAdapter
{
    final PageThreeView owner;

	public PageThreeView$GalleryAdapter(final PageThreeView owner, Context context, List<ShopBean> list)
	{
		viewCache = new WeakHashMap<Integer, SoftReference<View>>();
		this.owner = owner;
		inflater = LayoutInflater.from(context);
		// The list must be non-empty because getItem takes position modulo realCount, and a zero
		// divisor throws.
		realCount = list.size();
		shops = list;
	}

	// More than one shop: report a huge count so the gallery loops endlessly
	@Override
	public int getCount()
	{
	    if (shops.size() == 1){
	        return 1;
	    } else {
	        return 0x7fffffff;
	    }
	}

	@Override
	public Object getItem(int position)
	{
		// For example, with realCount 3, position 7 returns the shop at index 1.
		return shops.get(position % realCount);
	}

	@Override
	public long getItemId(int position)
	{
		// Every id is 0, so ids never tell cells apart.
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The position is wrapped here and again inside getItem. The second modulo changes
		// nothing.
		ShopBean sku = (ShopBean)getItem(position % realCount);
		PageThreeView$GalleryAdapter$Holder holder = null;
		if (convertView == null)
		{
			holder = new PageThreeView$GalleryAdapter$Holder(this);
			convertView = inflater.inflate(2130968598, null);
			holder.image = (WebImageView)convertView.findViewById(2131165230);
			holder.progress = (ProgressWheel)convertView.findViewById(2131165231);
			holder.name = (TextView)convertView.findViewById(2131165215);
			holder.price = (TextView)convertView.findViewById(2131165233);
			holder.oldPrice = (TextView)convertView.findViewById(2131165234);
			holder.support = (TextView)convertView.findViewById(2131165252);
			holder.sales = (TextView)convertView.findViewById(2131165286);
			convertView.setTag(holder);
		}
		else
		{
			holder = (PageThreeView$GalleryAdapter$Holder) convertView.getTag();
		}
		
		holder.name.setText(sku.getShopname());
		holder.price.setText("￥"+sku.getColumnPrize());
		holder.oldPrice.setText("￥"+sku.getOldprice());
		// setFlags replaces all paint flags and strikes the old price through. It is reapplied on
		// every bind, since recycled cells share this view.
		holder.oldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
		holder.support.setText(sku.getSupportname());
		holder.sales.setText(sku.getSalenum());
		String urlString = sku.getUrl();
		if(!TextUtils.isEmpty(urlString)){
			// Several image urls may be joined by &&&. Only the first is shown.
			String[] imageUrls = urlString.split("&&&");
			holder.image.setURLAsync(imageUrls[0], new PageThreeView$GalleryAdapter$1(this, holder));
		}
		
		return convertView;
	}
	private LayoutInflater inflater;
	private List<ShopBean> shops;
	private WeakHashMap<Integer, SoftReference<View>> viewCache;
	
	public int realCount;
	
}

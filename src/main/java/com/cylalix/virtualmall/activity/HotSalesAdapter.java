/*
 * Array adapter that builds hot-sales rows. Each row shows the first product image, name and
 * price, plus an old price struck through only when it is higher than the price. It also shows a
 * rank for the first ten positions, the sales count, the support name and a marker icon chosen
 * from the item's flags. Rows are kept in a weak-keyed map by position and refilled from the bean
 * on every call.
 */
package com.cylalix.virtualmall.activity;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.widget.WebImageView;

import java.util.List;
import java.util.WeakHashMap;

final class HotSalesAdapter extends ArrayAdapter<ShopBean> {
    LayoutInflater inflater;
    /**
     * Keys are boxed positions held weakly. Integer.valueOf returns shared instances for -128 to
     * 127, so those entries stay reachable. Entries for larger positions can vanish after a
     * garbage collection, and that row is then inflated again.
     */
    WeakHashMap<Integer, View> viewCache;
    final HotSalesActivity activity;

    public HotSalesAdapter(HotSalesActivity activity, Context context, List<ShopBean> objects) {
        super(context, 0, objects);
        this.activity = activity;
        viewCache = new WeakHashMap();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * convertView is ignored: a position gets its row only from the cache, so it keeps the same
     * row object while its entry lives.
     */
    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        HotSalesViewHolder holder;
        ShopBean bean = getItem(position);
        // rows are cached per position instead of being recycled
        View cacheView = viewCache.get(Integer.valueOf(position));
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.hot_sales_item, null);
            holder = new HotSalesViewHolder(this);
            holder.image = (WebImageView)cacheView.findViewById(R.id.goodsImage);
            holder.name = (TextView)cacheView.findViewById(R.id.goodsName);
            holder.rank = (TextView)cacheView.findViewById(R.id.rank);
            holder.price = (TextView)cacheView.findViewById(R.id.price);
            holder.oldPrice = (TextView)cacheView.findViewById(R.id.oldPrice);
            holder.salesNum = (TextView)cacheView.findViewById(R.id.salesNum);
            holder.supportName = (TextView)cacheView.findViewById(R.id.supportName);
            // The holder is stored as the tag, so a cached row can be refilled without calling
            // findViewById again.
            cacheView.setTag(holder);
        } else {
            holder = (HotSalesViewHolder)cacheView.getTag();
        }

        String url = bean.getUrl();
        if (!TextUtils.isEmpty(url)) {
            String[] urlSplit = url.split("&&&");
            holder.image.setURLAsync(urlSplit[0]);
        }
        holder.name.setText(bean.getShopname());
        // Both prices go through Double.parseDouble, so a null value throws NullPointerException
        // and non-numeric text throws NumberFormatException.
        double price = Double.parseDouble(bean.getShopprice());
        double oldPrice = Double.parseDouble(bean.getOldprice());
        // Double is printed with Double.toString, so 10 shows as ￥10.0.
        holder.price.setText("￥" + price);
        holder.oldPrice.setText("￥" + oldPrice);
        // Example: price 9.9 and old price 19.9 show both, with 19.9 struck through; equal values
        // hide the old price.
        if (oldPrice <= price) {
            holder.oldPrice.setVisibility(View.GONE);
        } else {
            holder.oldPrice.setVisibility(View.VISIBLE);
        }
        holder.oldPrice.getPaint().setFlags(TextPaint.ANTI_ALIAS_FLAG | TextPaint.STRIKE_THRU_TEXT_FLAG);
        // Only positions 0 to 9 show a rank, and the number shown is the bean's own order value,
        // not the position.
        if (position < 10) {
            holder.rank.setText(String.valueOf(bean.getOrder()));
            holder.rank.setVisibility(View.VISIBLE);
        } else {
            holder.rank.setVisibility(View.GONE);
        }

        String tejia =bean.getIs_tejia();
        String tuangou =bean.getIs_tuangou();
        String miaosha =bean.getIs_miaosha();
        Log.e("最热", bean.getShopname()+"---"+tejia+"----"+tuangou+"---"+miaosha);
        Log.e("最热1", bean.getShopname()+"---"+bean.getIs_tejia()+"----"+bean.getIs_tuangou()+"---"+bean.getIs_miaosha());
		// The flags are checked in the order tejia, tuangou, miaosha, and the first one equal to
		// "1" picks the icon. When none is "1" the yushou icon is used.
		if("1".equals(tejia)){
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null,null,activity.getResources().getDrawable(R.drawable.tejia),null);
		}else if("1".equals(tuangou)){
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null,null,activity.getResources().getDrawable(R.drawable.tuangou),null);
		}else if("1".equals(miaosha)){
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null,null,activity.getResources().getDrawable(R.drawable.miaosha),null);
		}else{
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null,null,activity.getResources().getDrawable(R.drawable.yushou),null);
		}
        
        holder.salesNum.setText(bean.getSalenum());
        holder.supportName.setText(bean.getSupportname());

        // The filled row is put back under its position, which also renews an entry created on
        // this call.
        viewCache.put(position, cacheView);
        return cacheView;
    }
}

/*
 * Binds each recommended ShopBean to a shop_list_content row. getView inflates a row only when
 * none is recycled and caches its child views in a ProductRecommendViewHolder kept as the view's
 * tag. It then fills the image, name, both prices, badge, sales count and support name on every
 * call. The first image URL, the two price strings and three flag strings all come from the bean,
 * and the flags pick the single badge drawn at the right end of the name.
 */
package com.cylalix.virtualmall.activity;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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

/**
 * List adapter for product recommend page.
 */
final class ProductRecommendAdapter extends ArrayAdapter<ShopBean> {
    
    /**
     * Owning activity; the adapter uses it only to reach resources for the badge drawables.
     */
    final ProductRecommendActivity activity;
    
	/**
	 * Created once from the constructor's context and reused for every row inflation.
	 */
	LayoutInflater inflater;

	public ProductRecommendAdapter(ProductRecommendActivity activity, 
			Context context, List<ShopBean> objects) {
		// Resource id 0 is passed because getView inflates its own layout and never falls back to
		// ArrayAdapter's default row creation.
		super(context, 0, objects);
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShopBean bean = getItem(position);
		ProductRecommendViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// children are looked up once. A recycled row reuses the holder stored in its tag instead
		// of calling findViewById again.
		if (convertView == null) {
			holder = new ProductRecommendViewHolder(this);
			convertView = inflater.inflate(R.layout.shop_list_content, null);
			holder.image = (WebImageView) convertView
					.findViewById(R.id.shop_list_content_image);
			holder.name = (TextView) convertView
					.findViewById(R.id.shop_list_content_name);
			holder.price = (TextView) convertView
					.findViewById(R.id.shop_list_content_price);
			holder.originalPrice = (TextView) convertView
					.findViewById(R.id.shop_list_content_price2);
			holder.salesNum = (TextView) convertView
					.findViewById(R.id.shop_list_content_salenum);
			holder.supportName = (TextView) convertView
					.findViewById(R.id.shop_list_content_support_name);
			convertView.setTag(holder);
		} else {
			holder = (ProductRecommendViewHolder) convertView.getTag();
		}
		String url = bean.getUrl();
		if (!TextUtils.isEmpty(url)) {
			// The URL field may join several addresses with "&&&"; only the first is loaded, so
			// "a.jpg&&&b.jpg" loads "a.jpg".
			url = url.split("&&&")[0];
			holder.image.setURLAsync(url);
		}
		holder.name.setText(bean.getShopname());
		// Both prices are parsed as doubles, so a null or non-numeric price string throws and the
		// row is not built. The text uses Java's double formatting, so a price of "12" is shown as
		// "￥12.0".
		double sellPrice = Double.parseDouble(bean.getShopprice());
		double oldPrice = Double.parseDouble(bean.getOldprice());
		holder.price.setText("￥" + sellPrice);
		holder.originalPrice.setText("￥" + oldPrice);
		// The original price appears only when it is above the selling price. With old 99.0 and
		// sell 79.0 both are shown; with old 79.0 and sell 79.0 the original is hidden.
		if (oldPrice <= sellPrice) {
			holder.originalPrice.setVisibility(View.GONE);
		} else {
			holder.originalPrice.setVisibility(View.VISIBLE);
		}
		// setFlags replaces all paint flags, leaving strike-through and anti-aliasing as the only
		// ones set on the original-price text.
		holder.originalPrice.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		String is_tejia = bean.getIs_tejia();
		String is_tuangou = bean.getIs_tuangou();
		String is_miaosha = bean.getIs_miaosha();
		Log.e("最新", bean.getShopname() + "---" + is_tejia + "----"
				+ is_tuangou + "---" + is_miaosha);
		Log.e("最新1", bean.getShopname() + "---" + bean.getIs_tejia() + "----"
				+ bean.getIs_tuangou() + "---" + bean.getIs_miaosha());
		// Badge precedence: is_tejia equal to "1" wins over is_tuangou, which wins over
		// is_miaosha. A bean with none of them set gets the shop_list_item_almost_none badge.
		// Calling "1".equals sends null flags down the else path instead of throwing.
		if ("1".equals(is_tejia)) {
			Drawable badge = activity.getResources().getDrawable(
					R.drawable.shop_list_item_txt_left);
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
					badge, null);
		} else if ("1".equals(is_tuangou)) {
			Drawable badge = activity.getResources().getDrawable(
					R.drawable.shop_list_item_tuangou);
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
					badge, null);
		} else if ("1".equals(is_miaosha)) {
			Drawable badge = activity.getResources().getDrawable(
					R.drawable.shop_list_item_miaosha);
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
					badge, null);
		} else {
			Drawable badge = activity.getResources().getDrawable(
					R.drawable.shop_list_item_almost_none);
			holder.name.setCompoundDrawablesWithIntrinsicBounds(null, null,
					badge, null);
		}

		holder.salesNum.setText(bean.getSalenum());
		holder.supportName.setText(bean.getSupportname());
		return convertView;
	}

}

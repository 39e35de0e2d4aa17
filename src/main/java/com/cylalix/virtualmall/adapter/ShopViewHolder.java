/*
 * Holds the views of one shop row, stored as the row's tag so rebinding skips findViewById.
 */
package com.cylalix.virtualmall.adapter;

import android.widget.TextView;

import com.cylalix.virtualmall.widget.WebImageView;

final class ShopViewHolder {
	WebImageView icon;
	TextView name;
	TextView oldPrice;
	TextView salePrice;
	TextView saleCount;
	TextView supplier;
	final ShopCollectionAdapter adapter;

	ShopViewHolder(ShopCollectionAdapter adapter) {
		this.adapter = adapter;
	}
}

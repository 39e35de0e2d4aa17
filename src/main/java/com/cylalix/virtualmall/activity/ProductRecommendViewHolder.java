/*
 * Holds the child views of one recommendation row so that a recycled row can be refilled without
 * looking its views up again.
 */
package com.cylalix.virtualmall.activity;

import android.widget.TextView;

import com.cylalix.virtualmall.widget.WebImageView;

/**
 * Reusable holder for product view.
 */
final class ProductRecommendViewHolder {
    
    final ProductRecommendAdapter adapter;
    
	WebImageView image;
	TextView name;
	TextView price;
	TextView originalPrice;
	TextView salesNum;
	TextView supportName;
	
	ProductRecommendViewHolder(ProductRecommendAdapter adapter) {
	    this.adapter = adapter;
	}
}

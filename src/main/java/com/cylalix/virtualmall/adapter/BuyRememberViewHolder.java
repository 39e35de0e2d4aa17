/*
 * Holds the views of one purchase row, stored in the row's tag so later binds skip findViewById.
 */
package com.cylalix.virtualmall.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.cylalix.virtualmall.widget.WebImageView;

final class BuyRememberViewHolder {
	WebImageView icon;
	TextView buyCount;
	TextView shopName;
	TextView price;
	TextView status;
	Button payButton;
	final BuyRememberAdapter adapter;

	BuyRememberViewHolder(BuyRememberAdapter adapter) {
		this.adapter = adapter;
	}
}

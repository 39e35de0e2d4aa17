/*
 * Opens the order detail screen for one purchase record when its pay button is tapped, starting it
 * from the adapter's context.
 */
package com.cylalix.virtualmall.adapter;

import android.content.Intent;
import android.view.View;

import com.cylalix.virtualmall.bean.BuyRemember;
import com.cylalix.virtualmall.cache.WicityHelper;

final class BuyRememberClickListener implements
		android.view.View.OnClickListener {
	
	private final BuyRemember remember;
	final BuyRememberAdapter adapter;
	
	BuyRememberClickListener(BuyRememberAdapter adapter, BuyRemember remember) {
		this.adapter = adapter;
		this.remember = remember;
	}

	@Override
	public void onClick(View v) {
		// Called only for its side effect; the result is discarded.
		WicityHelper.getInstance(adapter.context);
		Intent intent = WicityHelper.buildBookDetailIntent(remember.getOrderID());
		adapter.context.startActivity(intent);
	}

}

package com.cylalix.virtualmall.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cylalix.virtualmall.bean.Business;

/**
 * Item click listener for shop list.
 */
final class ShoperItemClickListener implements AdapterView.OnItemClickListener {

    final ShoperActivity activity;
    
    ShoperItemClickListener(ShoperActivity activity) {
        this.activity = activity;
    }

	/**
	 * When user click an item in the list, this method should be called. It
	 * hands the selected shop to the activity.
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		// The adapter must hold Business items, or this cast throws ClassCastException.
		Business bean = (Business) adapter.getItem(position);
		activity.finishWithShop(bean);
	}
}

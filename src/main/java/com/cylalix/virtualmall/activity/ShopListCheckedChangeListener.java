/*
 * Maps each filter radio button to the sort fields on ShopListActivity. loadGoods is called after
 * every change, so it reads the values that were just set.
 */
package com.cylalix.virtualmall.activity;

import android.widget.RadioGroup;

import com.cylalix.virtualmall.R;

/**
 * Checked change listener for filter buttons.
 */
final class ShopListCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final ShopListActivity activity;
    
    ShopListCheckedChangeListener(ShopListActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// "All" clears sortBy but keeps whatever sortRule was set before. Moods and sales use rule
		// "d", price uses rule "a", and all three set sortAscending to false. selectedIndex 0 is
		// the only value for which ShopListDataCallback shows the right nav bar. An unmatched
		// checkedId changes nothing but still reloads.
		switch (checkedId) {
		case R.id.shop_list_filter_all:
		    activity.selectedIndex = 0;
		    activity.sortBy = null;
		    activity.sortAscending = true;
			break;
		case R.id.shop_list_filter_mood:
		    activity.selectedIndex = 1;
		    activity.sortBy = "moods";
		    activity.sortAscending = false;
		    activity.sortRule = "d";
			break;
		case R.id.shop_list_filter_sale:
		    activity.selectedIndex = 2;
		    activity.sortBy = "sales";
		    activity.sortAscending = false;
		    activity.sortRule = "d";
			break;
		case R.id.shop_list_filter_price:
		    activity.selectedIndex = 3;
		    activity.sortBy = "mall_price";
		    activity.sortAscending = false;
		    activity.sortRule = "a";
			break;
		}
		activity.loadGoods();
	}
}

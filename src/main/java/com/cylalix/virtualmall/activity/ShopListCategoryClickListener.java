/*
 * Opens ShoperActivity so the user can pick a shop for the current category. It passes the
 * category name and id, and starts the activity for a result with request code 1.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener for selecting category. This listener should only be used with
 * {@link com.cylalix.virtualmall.activity.ShopListActivity}.
 */
final class ShopListCategoryClickListener implements View.OnClickListener {

    final ShopListActivity activity;
    
    ShopListCategoryClickListener(ShopListActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.getActivity(), ShoperActivity.class);
		// Extras are looked up by key, so "CATE_NAME" and "CATE_ID" must match the keys
		// ShoperActivity reads.
		intent.putExtra("CATE_NAME", activity.categoryName);
		intent.putExtra("CATE_ID", activity.categoryId);
		activity.startActivityForResult(intent, 1);
	}
}

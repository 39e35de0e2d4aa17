/*
 * Keeps the ad gallery's page indicator in step with the item the gallery shows.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.widget.AdvertGallery;

/**
 * Listener for item change on advertisement gallery.
 */
final class ShopDetailsGalleryItemListener implements AdvertGallery.OnItemListener {

    final ShopDetailsActivity activity;
    
    ShopDetailsGalleryItemListener(ShopDetailsActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void OnItem(int position) {
		// Any gallery position is folded into the number of ads; position 7 with 3 ads gives index
		// 1. An empty advBeans list makes the modulo throw an ArithmeticException.
		int index = position % activity.advBeans.size();
		ShopDetailsActivity.showIndicator(activity, index);
	}
}

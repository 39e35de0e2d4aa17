/*
 * Drives one group-purchase row's progress wheel around its product image load. The wheel shows
 * and spins when loading starts and stops and hides on success or failure. A loaded image fades in
 * over 1000 ms.
 */
package com.cylalix.virtualmall.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.cylalix.virtualmall.widget.ProgressWheel;

final class ProductImageListener extends SimpleImageLoadingListener {
    private final ProgressWheel progressWheel;
    final GroupPurchaseAdapter adapter;

    ProductImageListener(GroupPurchaseAdapter adapter, ProgressWheel progressWheel) {
        super();
        this.adapter = adapter;
        this.progressWheel = progressWheel;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String path, View view, Bitmap bitmap) {
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
        // The view is cast to ImageView, so the listener must be attached to an ImageView or a
        // ClassCastException follows.
        FadeInBitmapDisplayer.animate(((ImageView)view), 1000);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        progressWheel.setVisibility(View.VISIBLE);
        progressWheel.spin();
    }
}

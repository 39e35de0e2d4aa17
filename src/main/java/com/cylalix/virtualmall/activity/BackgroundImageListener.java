/*
 * Turns the advert image, once the image loader delivers it, into the background of the launch
 * screen's advert area. Cancel, failure and start events only pass through to the base listener.
 */
package com.cylalix.virtualmall.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.cylalix.wicity.core.ImageUtil;

final class BackgroundImageListener extends SimpleImageLoadingListener {
    /**
     * Owner whose activity supplies the layout that receives the image.
     */
    final LauncherCallback callback;

    BackgroundImageListener(LauncherCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
    }

    @Override
    @SuppressWarnings("deprecation")
	public final void onLoadingComplete(String path, View view, Bitmap loadedImage) {
        // A null bitmap leaves the current background in place. Otherwise the bitmap is encoded to
        // bytes and decoded back into a Drawable, which is set on the activity's adLayout through
        // the callback.
        if (loadedImage != null) {
            byte[] data = ImageUtil.bitmapToBytes(loadedImage);
            Drawable drawable = ImageUtil.bytesToDrawable(data);
            this.callback.activity.adLayout.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
    }
}

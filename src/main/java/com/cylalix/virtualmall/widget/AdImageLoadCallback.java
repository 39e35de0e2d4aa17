package com.cylalix.virtualmall.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Spins the advert cell's progress wheel while its image loads and fades the image in.
 */
final class AdImageLoadCallback extends SimpleImageLoadingListener {
	final GalleryAdapter adapter;
	private final GalleryAdapter.Holder holder;

	AdImageLoadCallback(GalleryAdapter adapter, GalleryAdapter.Holder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		holder.pw.setVisibility(View.VISIBLE);
		holder.pw.spin();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		holder.pw.stopSpinning();
		holder.pw.setVisibility(View.GONE);
		FadeInBitmapDisplayer.animate((ImageView) view, 1000);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		holder.pw.stopSpinning();
		holder.pw.setVisibility(View.GONE);
	}
}

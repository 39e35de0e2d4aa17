package com.cylalix.virtualmall.views;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Shows the cell's progress wheel while one shop image loads and hides it once loading completes
 * or fails.
 */
class PageThreeView$GalleryAdapter$1 extends SimpleImageLoadingListener
{
	final PageThreeView$GalleryAdapter adapter;
	private final PageThreeView$GalleryAdapter$Holder holder;
	
	PageThreeView$GalleryAdapter$1(PageThreeView$GalleryAdapter adapter, PageThreeView$GalleryAdapter$Holder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}
	
	/**
	 * Cancellation leaves the wheel as it is. Only completion or failure stops it.
	 */
	public void onLoadingCancelled(String imageUri, View view){}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		holder.progress.stopSpinning();
		holder.progress.setVisibility(View.GONE);
		// The loaded bitmap fades in over 1000 ms.
		FadeInBitmapDisplayer.animate((ImageView) view, 1000);
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		holder.progress.stopSpinning();
		holder.progress.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		holder.progress.setVisibility(View.VISIBLE);
		holder.progress.spin();
	}
}

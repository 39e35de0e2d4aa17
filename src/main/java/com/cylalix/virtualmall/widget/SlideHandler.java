package com.cylalix.virtualmall.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Moves the gallery one item on the UI thread each time the slide timer fires.
 */
final class SlideHandler extends Handler {
	final AdvertGallery gallery;

	SlideHandler(AdvertGallery gallery) {
		super(Looper.getMainLooper());
		this.gallery = gallery;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == AdvertGallery.MSG_SLIDE) {
			gallery.scrollToRight();
		}
	}
}

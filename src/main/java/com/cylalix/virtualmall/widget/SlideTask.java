package com.cylalix.virtualmall.widget;

import java.util.TimerTask;

/**
 * Timer task of the auto slide: asks the gallery's handler for the next item.
 */
final class SlideTask extends TimerTask {
	final AdvertGallery gallery;

	SlideTask(AdvertGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		gallery.handler.sendEmptyMessage(AdvertGallery.MSG_SLIDE);
	}
}

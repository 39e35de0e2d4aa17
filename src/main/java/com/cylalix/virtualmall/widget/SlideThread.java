package com.cylalix.virtualmall.widget;

/**
 * Waits TIME_OUT_DISPLAY ms after a selection, then hands the runnable to the UI thread, so a
 * quick run of selections reports only where it settled.
 */
final class SlideThread extends Thread {
	final AdvertGallery gallery;
	private final SelectedItemRunnable runnable;

	SlideThread(AdvertGallery gallery, SelectedItemRunnable runnable) {
		this.gallery = gallery;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		try {
			sleep(AdvertGallery.TIME_OUT_DISPLAY);
		} catch (InterruptedException e) {
			return;
		}
		gallery.handler.post(runnable);
	}
}

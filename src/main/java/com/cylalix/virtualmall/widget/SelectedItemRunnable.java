package com.cylalix.virtualmall.widget;

/**
 * Tells the item listener the selected position once it differs from the one last shown.
 */
final class SelectedItemRunnable implements Runnable {
	final AdvertGallery gallery;

	SelectedItemRunnable(AdvertGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		if (gallery.showingIndex != gallery.toShowIndex) {
			gallery.showingIndex = gallery.toShowIndex;
			if (gallery.onItemListener != null) {
				gallery.onItemListener.OnItem(gallery.toShowIndex);
			}
		}
	}
}

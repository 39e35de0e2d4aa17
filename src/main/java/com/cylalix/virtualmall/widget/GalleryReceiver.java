package com.cylalix.virtualmall.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stops or restarts the gallery's auto slide on the broadcasts action_cancel_task and
 * action_start_task.
 */
final class GalleryReceiver extends BroadcastReceiver {
	final AdvertGallery gallery;

	GalleryReceiver(AdvertGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("action_cancel_task".equals(intent.getAction())) {
			gallery.stopTask();
		} else if ("action_start_task".equals(intent.getAction())) {
			gallery.startTask();
		}
	}
}

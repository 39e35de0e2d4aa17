package com.cylalix.wicity.core.manager;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/** Image files on disc, kept in Universal Image Loader's disc cache (one file per URL). */
public final class ImageManager {
	private static ImageManager instance;

	public static void init(Context context) {
		if (instance == null) {
			instance = new ImageManager();
		}
	}

	public static ImageManager getInstance() {
		return instance;
	}

	public File getImageCacheFile(String url) {
		return ImageLoader.getInstance().getDiscCache().get(url);
	}

	public boolean isImageCached(String url) {
		return getImageCacheFile(url).exists();
	}
}

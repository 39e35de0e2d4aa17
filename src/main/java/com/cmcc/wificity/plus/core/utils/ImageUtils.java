package com.cmcc.wificity.plus.core.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/** Decoded images in memory, kept by URL. */
public final class ImageUtils {
	private static final ImageUtils instance = new ImageUtils();

	private final MemoryCacheAware<String, Bitmap> cache = new LruMemoryCache(4 * 1024 * 1024);

	public static ImageUtils getInstance() {
		return instance;
	}

	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	public void addCache(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}

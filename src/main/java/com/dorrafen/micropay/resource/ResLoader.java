package com.dorrafen.micropay.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import java.util.HashMap;

/**
 * Serves the pages' strings, colours, dimensions and layouts from the SDK's own resource table
 * (through loader), and keeps the bank logos downloaded meanwhile.
 */
public final class ResLoader {
	public static JarResLoader loader;
	public static HashMap<String, Bitmap> bitmapCache;
	public static Context context;

	public static String getString(int id) {
		return loader.resources.getString(id);
	}

	/**
	 * A colour, or an integer.
	 */
	public static int getInt(int id) {
		return loader.resources.getColor(id);
	}

	public static float getDimension(int id) {
		return loader.resources.getDimension(id);
	}

	/**
	 * The layout inflated from the SDK's table, as a View.
	 */
	public static Object getLayout(int id) {
		return LayoutInflater.from(loader.context).inflate(id, null);
	}

	public static void cacheBitmap(String url, Bitmap bitmap) {
		bitmapCache.put(url, bitmap);
	}

	public static void recycleBitmaps() {
		if (bitmapCache != null) {
			for (Bitmap bitmap : bitmapCache.values()) {
				bitmap.recycle();
			}
			bitmapCache.clear();
		}
	}
}

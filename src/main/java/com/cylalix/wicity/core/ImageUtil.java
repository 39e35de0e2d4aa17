/*
 * Turns a bitmap into PNG bytes and turns bytes back into a drawable, so an image can be kept as a
 * byte array and shown again.
 */
package com.cylalix.wicity.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public final class ImageUtil {

	/** The bitmap as PNG bytes. */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	public static Drawable bytesToDrawable(byte[] data) {
		return new BitmapDrawable(BitmapFactory.decodeByteArray(data, 0, data.length));
	}
}

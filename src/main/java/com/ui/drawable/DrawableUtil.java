package com.ui.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds drawn in code for the payment pages.
 */
public final class DrawableUtil {

	/**
	 * A rounded rectangle with a thin border: filled with fillColor, or with a top-to-bottom
	 * gradient of colors when they are given.
	 */
	public static Drawable createDrawable(float radius, int strokeColor, int fillColor, int[] colors) {
		GradientDrawable drawable = colors == null ? new GradientDrawable()
				: new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		if (colors == null) {
			drawable.setColor(fillColor);
		}
		drawable.setCornerRadius(radius);
		drawable.setStroke(2, strokeColor);
		return drawable;
	}
}

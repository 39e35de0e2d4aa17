/*
 * Image view that darkens while pressed and reports a click on release, through its own listener
 * rather than the View click mechanism.
 */
package com.cylalix.virtualmall.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class IPhoneImageView extends ImageView {
	private OnClickListener onClickListener;

	public IPhoneImageView(Context context) {
		this(context, null);
	}

	public IPhoneImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void changeLight(int brightness) {
		final ColorMatrix mColorMatrix = new ColorMatrix();
		// Identity colour matrix with the brightness added to the red, green and blue offsets; -50
		// lowers each channel by 50 out of 255.
		mColorMatrix.set(new float[] { 1, 0, 0, 0, brightness, 0, 1, 0, 0,
				brightness, 0, 0, 1, 0, brightness, 0, 0, 0, 1, 0 });
		setColorFilter(new ColorMatrixColorFilter(mColorMatrix));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			changeLight(-50);
			break;
		case MotionEvent.ACTION_UP:
			changeLight(0);
			if (onClickListener != null) {
				onClickListener.onClick(this);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			changeLight(0);
			break;
		default:
			break;
		}
		// Returning true keeps the whole gesture, so the up event arrives.
		return true;
	}

	public void setIPhoneListener(OnClickListener listener) {
		this.onClickListener = listener;
	}

}

package com.cylalix.virtualmall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter bar (# and A to Z). Touching or sliding over it reports the letter under the
 * finger each time it changes.
 */
public class RightNavBarView extends View {
	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchRightNavBarChangeListener listener;
	private int touched = -1;

	public RightNavBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF555555);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touched = -1;
			return true;
		}
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		index = Math.max(0, Math.min(LETTERS.length - 1, index));
		if (index != touched) {
			touched = index;
			if (listener != null) {
				listener.onTouchRightNavBarChange(LETTERS[index]);
			}
		}
		return true;
	}

	public void setOnTouchRightNavBarChangeListener(OnTouchRightNavBarChangeListener listener) {
		this.listener = listener;
	}

	public interface OnTouchRightNavBarChangeListener {
		void onTouchRightNavBarChange(String label);
	}
}

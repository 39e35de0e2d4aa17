package com.cylalix.virtualmall.widget;

import android.os.CountDownTimer;

/**
 * Ticks a CountTextView once a second as "H时M分S秒"; at the end it marks the view finished and
 * tells its listener.
 */
final class CountdownTimer extends CountDownTimer {
	final CountTextView view;

	CountdownTimer(CountTextView view, long millis, long interval) {
		super(millis, interval);
		this.view = view;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		long seconds = millisUntilFinished / 1000;
		view.setText(seconds / 3600 + "时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒");
	}

	@Override
	public void onFinish() {
		view.setText(0 + "时" + 0 + "分" + 0 + "秒");
		view.flag = true;
		if (view.listener != null) {
			view.listener.onFinish();
		}
	}
}

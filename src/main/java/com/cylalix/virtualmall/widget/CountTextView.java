package com.cylalix.virtualmall.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * TextView that counts down to an end time. setEndTime creates the timer (none for an end time
 * that does not parse), but it runs only after startTask.
 */
public class CountTextView extends TextView {
	boolean flag;
	TimerFinishedListener listener;
	private String endtime;
	private CountDownTimer timer;

	public CountTextView(Context context) {
		super(context);
	}

	public CountTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void initTimer() {
		// date类型转成long型
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date parse = null;
		try {
			parse = formatter.parse(endtime);
		} catch (ParseException e) {
			e.printStackTrace();
			return;
		}
		long end = parse.getTime();

		long start = System.currentTimeMillis();
		final long millis = end - start;
		// A past end time shows zero and reports finish at once, and no timer is created. The
		// listener must be set before setEndTime, or nothing is reported.
		if (millis < 0) {
			if (null != listener) {
				setText(0 + "时" + 0 + "分" + 0 + "秒");
				listener.onFinish();
			}
		} else {
			// Ticks every 1000 ms over the remaining time.
			timer = new CountdownTimer(this,millis, 1000);
		}

	}

	public boolean isFinished() {
		return flag;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopTask();
	}

	public void setEndTime(String endTime) {
		// A recycled row gets a new end time: its old timer must stop writing to this view.
		stopTask();
		timer = null;
		this.endtime = endTime;
		initTimer();
	}

	public void setOnFinishedListener(TimerFinishedListener finishedListener) {
		this.listener = finishedListener;
	}

	public void startTask() {
		if (timer != null) {
			timer.start();
		}
	}

	public void stopTask() {
		if (timer != null) {
			timer.cancel();
		}
	}

	public interface TimerFinishedListener {
		void onFinish();
	}
}

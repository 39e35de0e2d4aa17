/*
 * Shows the launch screen: it spins a loading image forever and requests the welcome advert, whose
 * result goes to a LauncherCallback bound to this activity. It also creates a Timer and
 * CountdownTask, a skip-button listener and a CountdownHandler, all holding this activity.
 * startMainActivity opens the main screen and closes this one. onDestroy cancels the task and
 * timer so they cannot outlive the activity.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.net.AdvertParser;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 应用启动界面
 * 
 */
public class LauncherActivity extends BaseFragmentActivity {

	private Animation rotateAnimation;
	private ImageView loadingImage;
	TextView adText;
	private Button skipButton;
	LinearLayout progressLayout;
	FrameLayout adLayout;
	FrameLayout bottomLayout;
	TextView versionText;
	TextView copyrightText;

	int pendingCount;
	String adLink;
	Timer timer;
	TimerTask timerTask;
	/**
	 * Built when the activity object is constructed, so it already exists before onCreate runs.
	 */
	Handler handler = new CountdownHandler(this);

	/** 跳转到主界面并关闭启动页 */
	void startMainActivity() {
		startActivity(new Intent(getActivity(), MainActivity.class));
		// Finishing removes the launch screen from the back stack, so pressing back on the main
		// screen does not return here.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher_layout);

		// The returned instance is discarded; the call is made only for its effect.
		AppContext.getInstance(getActivity());
		loadingImage = (ImageView) findViewById(R.id.loading);
		adText = (TextView) findViewById(R.id.ad_text);
		skipButton = (Button) findViewById(R.id.skip);
		progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
		adLayout = (FrameLayout) findViewById(R.id.ad_layout);
		adLayout.setOnClickListener(new NoOpClickListener(this));

		bottomLayout = (FrameLayout) findViewById(R.id.ad_bottom);
		versionText = (TextView) findViewById(R.id.version);
		copyrightText = (TextView) findViewById(R.id.copyright);

		// Rotates about the image centre (0.5 of its own width and height); ending at 359 rather
		// than 360 degrees means a loop's last frame is not the same angle as the next loop's
		// first.
		rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// One full turn per second, repeated without end at constant speed.
		rotateAnimation.setDuration(1000);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		loadingImage.setAnimation(rotateAnimation);

		timer = new Timer();
		timerTask = new CountdownTask(this);

		skipButton.setOnClickListener(new SkipClickListener(this));

		AdvertParser parser = new AdvertParser(getActivity(),
				IpUtils.PHP_IP + "app=ad&act=getWelcome&code=ad");
		parser.listener = new LauncherCallback(this);
		parser.load();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The task is cancelled before the timer and both fields are nulled, so a second pass
		// skips them; cancelling a task that was never scheduled is harmless.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}

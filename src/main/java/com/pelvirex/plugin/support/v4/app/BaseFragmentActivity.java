package com.pelvirex.plugin.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;

/**
 * Base of every mall screen. Run as a registered activity, the screen is its own context. Hosted
 * by a ProxyActivity (the screen comes from a plugin and is not attached to the system), it works
 * through that proxy: getActivity() returns it, and the window, views, intent, resources, starts
 * and finish are the proxy's.
 */
public class BaseFragmentActivity extends FragmentActivity {

	private Activity mProxy;

	public BaseFragmentActivity() {
	}

	/**
	 * Called by the ProxyActivity that hosts this screen, before its onCreate. The proxy calls it
	 * by reflection, since a plugin holds its own copy of this class.
	 */
	public void attachProxy(Activity proxy) {
		mProxy = proxy;
	}

	/** The activity that shows this screen. */
	public Activity getActivity() {
		return mProxy != null ? mProxy : this;
	}

	// Hosted, the lifecycle steps that the proxy passes on run the screen's own code only: the
	// framework's part needs an attached activity.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (mProxy == null) {
			super.onCreate(savedInstanceState);
		}
	}

	@Override
	protected void onResume() {
		if (mProxy == null) {
			super.onResume();
		}
	}

	@Override
	protected void onPause() {
		if (mProxy == null) {
			super.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		if (mProxy == null) {
			super.onDestroy();
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		if (mProxy != null) {
			mProxy.setContentView(layoutResID);
		} else {
			super.setContentView(layoutResID);
		}
	}

	@Override
	public <T extends View> T findViewById(int id) {
		return mProxy != null ? mProxy.<T>findViewById(id) : super.<T>findViewById(id);
	}

	@Override
	public Window getWindow() {
		return mProxy != null ? mProxy.getWindow() : super.getWindow();
	}

	@Override
	public Intent getIntent() {
		return mProxy != null ? mProxy.getIntent() : super.getIntent();
	}

	@Override
	public Resources getResources() {
		return mProxy != null ? mProxy.getResources() : super.getResources();
	}

	@Override
	public void startActivity(Intent intent) {
		if (mProxy != null) {
			mProxy.startActivity(intent);
		} else {
			super.startActivity(intent);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (mProxy != null) {
			mProxy.startActivityForResult(intent, requestCode);
		} else {
			super.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void finish() {
		if (mProxy == null) {
			super.finish();
			return;
		}
		// setResult is final in Activity, so the result this screen set is handed to the proxy here.
		try {
			Field code = Activity.class.getDeclaredField("mResultCode");
			Field data = Activity.class.getDeclaredField("mResultData");
			code.setAccessible(true);
			data.setAccessible(true);
			mProxy.setResult(code.getInt(this), (Intent) data.get(this));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		mProxy.finish();
	}
}

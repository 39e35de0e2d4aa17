/*
 * A base for pages: linear layouts that inflate their layout from the SDK resource loader and
 * belong to a BaseActivity. A page handles back presses by walking the activity's page stack. It
 * sends requests through SdkClient with one shared response handler whose silent flag is set per
 * call. The static hooks are no-ops that BaseActivity calls on lifecycle events.
 */
package com.dorrafen.micropay.page;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.common.SdkClient;
import com.dorrafen.micropay.common.SdkResponseHandler;
import com.dorrafen.micropay.resource.ResLoader;

import java.util.Map;

public abstract class BasePage extends LinearLayout implements
		View.OnClickListener {
	public BaseActivity activity;
	protected SDKApplication app;
	private SdkResponseHandler responseHandler;
	/**
	 * 0 means no back press is waiting for confirmation.
	 */
	private long lastBackPressTime;

	public void handleBack() {
		// With exactly two pages on the stack, back asks for a second press instead of navigating.
		if (activity.pageStack.size() == 2) {
			// a second back press within three seconds closes the activity
			if (lastBackPressTime != 0
					&& (System.currentTimeMillis() - lastBackPressTime) < 3 * 1000) {
				lastBackPressTime = 0l;
				activity.finish();
			} else {
				lastBackPressTime = System.currentTimeMillis();
				showToast(ResLoader.getString(2131099649));
			}
		} else {
			try {
				// Both the current page and the one beneath it are popped, then setPage pushes the
				// revealed page again. Example: [A, B, C] becomes [A], then [A, B]. With fewer
				// than two pages, pop throws EmptyStackException and the activity finishes.
				activity.pageStack.pop();
				BasePage page = activity.pageStack.pop();
				page.onResume();
				activity.setPage(page);
			} catch (Exception e) {
				activity.finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	public static void onEnter() {
	}

	public static void onFinish() {
	}

	public static void onNewIntent() {
	}

	public static void onPause() {
	}

	public static void onRestart() {
	}

	public static void onStart() {
	}

	public static void onStartActivity() {
	}

	public static void onStartActivityForResult() {
	}

	public static void onStop() {
	}

	/**
	 * Shows the page's layout from the SDK's resource table, then fills it (refresh).
	 */
	protected BasePage(BaseActivity activity, int layoutId) {
		super(activity);
		this.activity = activity;
		this.app = (SDKApplication) activity.getApplication();
		this.responseHandler = new SdkResponseHandler(this);
		addView((View) ResLoader.getLayout(layoutId), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// refresh runs from this constructor, before any subclass constructor body, so subclass
		// fields set there are not yet assigned.
		refresh();
	}

	public void onActivityResult(int requestCode, Intent data) {
	}

	public void onResume() {
	}

	/**
	 * sendRequest sends non-silent and sendSilentRequest sends silent. Both share one handler.
	 */
	public final void sendRequest(Map<String, ?> params) {
		responseHandler.silent = false;
		SdkClient.sendRequest(params,responseHandler);
	}

	public void refresh() {
	}

	public final void sendSilentRequest(Map<String, ?> params) {
		responseHandler.silent = true;
		SdkClient.sendRequest(params, responseHandler);
	}

	public final void showToast(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
	}
}

/*
 * Trampoline activity: it forwards the extras it was started with in a new intent carrying
 * ProxyManager.proxyViewAction, then finishes on its first resume. Only extras are carried; the
 * original action and data are dropped.
 */
package com.pelvirex.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvirex.plugin.manager.ProxyManager;

public class ProxyLaunchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new TextView(this));
		Intent intent = new Intent();
		intent.putExtras(getIntent().getExtras());
		System.out.println("ProxyLaunchActivity------->" + intent.getAction());
		intent.setAction(ProxyManager.proxyViewAction);
		startActivity(intent);
		System.out.println("ProxyLaunchActivity------->" + intent.getAction());
	}

	@Override
	protected void onResume() {
		super.onResume();
		finish();
	}
}

/*
 * A base activity that shows one BasePage at a time as its content and keeps a stack of the pages
 * shown. It forwards lifecycle, key, back and result events to the current page, mostly through
 * BasePage's static no-op hooks. BasePage.handleBack pops this stack and calls setPage to move
 * back through it.
 */
package com.dorrafen.micropay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.dorrafen.micropay.common.SdkClient;
import com.dorrafen.micropay.page.BasePage;

import java.util.Stack;

public abstract class BaseActivity extends Activity {
	/**
	 * This field is static, so it is shared by every BaseActivity instance. The most recent
	 * setPage call in any activity wins.
	 */
	protected static BasePage currentPage;
	public Stack<BasePage> pageStack = new Stack<BasePage>();
	protected SDKApplication app;

	public void onPageShown() {

	}

	/**
	 * The page is pushed only when it differs from the top of the stack, so showing the top page
	 * again does not duplicate it.
	 */
	public final void setPage(BasePage page) {
		super.setContentView(page);
		currentPage = page;
		if (pageStack.isEmpty() || pageStack.peek() != currentPage) {
			pageStack.push(currentPage);
		}
		BasePage.onEnter();
	}

	public final void setPage(BasePage page, boolean noLoadingView) {
		super.setContentView(page);
		currentPage = page;
		if (pageStack.isEmpty() || pageStack.peek() != currentPage) {
			pageStack.push(currentPage);
		}
		BasePage.onEnter();
	}

	public void finish() {
		super.finish();
		if (null != currentPage)
			BasePage.onFinish();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (currentPage != null) {
			currentPage.onActivityResult(requestCode, data);
		}
	}

	/**
	 * super is not called, so all back navigation is left to the page. With no current page, back
	 * does nothing.
	 */
	public void onBackPressed() {
		if (currentPage != null) {
			currentPage.handleBack();
		}
	}

	public void onCreate(Bundle savedInstanceBundle) {
		super.onCreate(savedInstanceBundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		app = ((SDKApplication) getApplication());
		// A static field, overwritten by each activity that is created.
		SdkClient.context = this;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The page sees the key first. Returning true consumes the key before the activity's
		// default handling.
		if (currentPage != null && currentPage.onKeyDown(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event);
	}

	protected void onNewIntent(Intent intent) {
		if (currentPage != null)
			BasePage.onNewIntent();
	}

	protected void onPause() {
		super.onPause();
		if (currentPage != null)
			BasePage.onPause();
	}

	protected void onRestart() {
		super.onRestart();
		if (currentPage != null)
			BasePage.onRestart();
		// onPageShown runs from restart, start and resume alike, so returning from a stopped state
		// calls it three times.
		onPageShown();
	}

	protected void onResume() {
		super.onResume();
		if (currentPage != null)
			currentPage.onResume();
		onPageShown();
	}

	protected void onStart() {
		super.onStart();
		if (currentPage != null)
			BasePage.onStart();
		onPageShown();
	}

	protected void onStop() {
		super.onStop();
		if (currentPage != null)
			BasePage.onStop();
	}

	public void startActivity(Intent intent) {
		super.startActivity(intent);
		if (currentPage != null)
			BasePage.onStartActivity();
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		if (currentPage != null)
			BasePage.onStartActivityForResult();
	}
}

package com.pelvirex.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.manager.ProxyManager;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.DebugLog;
import com.pelvirex.plugin.utils.DyUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hosts a plugin's activity (action com.pelvirex.plugin.VIEW). It takes the model that
 * ProxyManager loaded for extra.appid, creates the screen named by extra.class (else the plugin's
 * first activity) with the model's class loader, lends it this window and passes on its
 * lifecycle, and serves the plugin's resources, assets, theme and class loader.
 */
public class ProxyActivity extends FragmentActivity {
	private static final String TAG = "ProxyActivity";

	public static boolean isTemp;

	private String mAppId;
	private ProxyModel mModel;
	private Activity mPlugin;

	/** The activity that views start screens from: the one that shows the view's screen. */
	public static Activity getProxy(Context context) {
		if (context instanceof BaseFragmentActivity) {
			return ((BaseFragmentActivity) context).getActivity();
		}
		return (Activity) context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAppId = getIntent().getStringExtra("extra.appid");
		// The manager holds a model that was not preloaded only weakly: it may be gone.
		ProxyModel model = ProxyManager.getInstance().getAppProxyById(mAppId);
		if (model == null) {
			finish();
			return;
		}
		String className = getIntent().getStringExtra("extra.class");
		if (className == null) {
			className = DyUtils.getPackageInfo(this, model.mPath).activities[0].name;
		}
		try {
			mPlugin = (Activity) model.mClassLoader.loadClass(className).newInstance();
			// By name: the screen's BaseFragmentActivity is the plugin's own copy of the class.
			mPlugin.getClass().getMethod("attachProxy", Activity.class).invoke(mPlugin, this);
		} catch (Exception e) {
			DebugLog.w(TAG, "cannot load " + className, e);
			mPlugin = null;
			finish();
			return;
		}
		mModel = model;
		call("onCreate", new Class[] {Bundle.class}, savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		call("onResume", new Class[0]);
	}

	@Override
	protected void onPause() {
		call("onPause", new Class[0]);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		call("onDestroy", new Class[0]);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		call("onActivityResult", new Class[] {int.class, int.class, Intent.class},
				requestCode, resultCode, data);
	}

	/** Runs a lifecycle step of the hosted screen (Activity declares them protected). */
	private void call(String name, Class<?>[] types, Object... args) {
		if (mPlugin == null) {
			return;
		}
		try {
			Method method = Activity.class.getDeclaredMethod(name, types);
			method.setAccessible(true);
			method.invoke(mPlugin, args);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A screen of the plugin is not declared in the host: it opens in a new proxy of this plugin.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		if (mModel != null && intent.getComponent() != null
				&& getPackageManager().resolveActivity(intent, 0) == null) {
			String className = intent.getComponent().getClassName();
			intent = new Intent(ProxyManager.proxyViewAction).putExtras(intent)
					.putExtra("extra.appid", mAppId).putExtra("extra.class", className);
		}
		super.startActivityForResult(intent, requestCode, options);
	}

	@Override
	public Resources getResources() {
		return mModel != null ? mModel.mResources : super.getResources();
	}

	@Override
	public AssetManager getAssets() {
		return mModel != null ? mModel.mAssetManager : super.getAssets();
	}

	@Override
	public Resources.Theme getTheme() {
		return mModel != null ? mModel.mTheme : super.getTheme();
	}

	@Override
	public ClassLoader getClassLoader() {
		return mModel != null ? mModel.mClassLoader : super.getClassLoader();
	}
}

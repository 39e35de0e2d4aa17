package com.dorrafen.micropay.resource;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the SDK's own resource table, sdk.apk, which the jar carries beside this class: it is copied
 * to a file, added to an AssetManager of its own and read through a Resources of its own, so its ids
 * never meet the host app's.
 */
public final class JarResLoader {
	Resources resources;
	/** inflates the pages' layouts from the SDK's table */
	Context context;

	public void init(Context host) {
		try {
			File apk = new File(host.getCacheDir(), "micropay-sdk.apk");
			InputStream in = JarResLoader.class.getResourceAsStream("sdk.apk");
			OutputStream out = new FileOutputStream(apk);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			AssetManager assets = new AssetManager();
			assets.addAssetPath(apk.getAbsolutePath());
			resources = new Resources(assets, host.getResources().getDisplayMetrics(), host.getResources().getConfiguration());
		} catch (IOException e) {
			throw new RuntimeException("sdk.apk", e);
		}
		context = new ContextThemeWrapper(host, android.R.style.Theme_Light_NoTitleBar) {
			@Override
			public Resources getResources() {
				return resources;
			}
		};
	}

	/**
	 * Releases the SDK's table; the next launch opens a new loader.
	 */
	public void release() {
		resources.getAssets().close();
	}
}

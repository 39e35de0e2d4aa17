/*
 * Keeps one process-wide instance whose creation sets up the preference, cache, persistence, theme
 * and image managers with a Context, then configures the global ImageLoader. The first getInstance
 * call must come before any code that uses those managers, because nothing else here runs their
 * init.
 */
package com.cylalix.virtualmall;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.plus.core.manager.CacheFileManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.cylalix.virtualmall.cache.DataCacheDir;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.wicity.core.CacheUtils;
import com.cylalix.wicity.core.manager.ThemeManager;

public final class AppContext {
	private static AppContext instance;
	public static String appId = "APP_ID_PLACEHOLDER";

	/**
	 * Creates an object without any of the initialization; only getInstance runs it.
	 */
	public AppContext() {
	}

	private AppContext(Context ctx){
		PreferenceUtils.init(ctx);
		DataCacheDir.getInstance(ctx);
		PersistentHelper.init(ctx);
		CacheFileManager.init(ctx);
		CacheUtils.init(ctx);
		ThemeManager.init(ctx);
		com.cylalix.wicity.core.manager.ImageManager.init(ctx);
		// NORM_PRIORITY - 2 gives priority 3. The loader keeps one cached size per image in
		// memory, names disk files by MD5, and uses LIFO so the newest request loads first.
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctx)
        .threadPriority(Thread.NORM_PRIORITY - 2)
        .denyCacheImageMultipleSizesInMemory()
        .discCacheFileNameGenerator(new Md5FileNameGenerator())
        .tasksProcessingOrder(QueueProcessingType.LIFO)
        .build();

		ImageLoader.getInstance().init(config);
		Log.e("login-info","IsLogin:"+WicityHelper.getInstance(ctx).isLoggedIn());
	}
	
	/**
	 * Not synchronized; once the instance exists, the ctx passed to later calls is ignored.
	 */
	public static AppContext getInstance(Context ctx){
		if(instance == null)
			instance = new AppContext(ctx);
		return instance;
	}
}

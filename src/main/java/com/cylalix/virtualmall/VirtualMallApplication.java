/*
 * Sets up process-wide services once for the mall module. The first getInstance call builds the
 * single instance; its constructor initialises the preference and cache helpers, configures the
 * global ImageLoader and logs whether a user is logged in. Later calls return that same instance
 * and ignore the context they pass.
 */
package com.cylalix.virtualmall;

import android.content.Context;
import android.util.Log;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.cylalix.virtualmall.utils.CacheManager;
import com.cylalix.virtualmall.utils.LoginUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

public class VirtualMallApplication{
	
	public static String virtualmallID = "YOUR_APP_ID";
	
	private static VirtualMallApplication virtualMallApplication=null;
	
	public static VirtualMallApplication getInstance(Context appContext){
		// Only the context from the first call is used. Every later context is discarded because
		// the instance already exists.
		if(virtualMallApplication==null){
			virtualMallApplication = new VirtualMallApplication(appContext);
		}
		return virtualMallApplication;
	}
	
	
	public VirtualMallApplication(Context appContext) {
		PreferenceUtils.init(appContext);
		CacheManager.init(appContext);
		
		initImageLoader(appContext);
		// This runs after the preference, cache and image loader set-up, so the login check sees
		// those helpers already initialised.
		boolean flag  = LoginUtils.getInstance(appContext).isUserLogin();
		Log.e("login-info", "IsLogin:"+flag);
	}
	
	
	private void initImageLoader(Context context) {
		// Loader threads run at priority 3 (NORM_PRIORITY 5 minus 2). LIFO order loads the most
		// recently requested image first. Memory keeps one decoded size per image, and disk cache
		// files are named by MD5.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}
	
}

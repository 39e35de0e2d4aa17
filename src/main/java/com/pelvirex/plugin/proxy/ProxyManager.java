/*
 * Keeps one process-wide manager that turns a plugin shipped as a .so file in the native library
 * directory into a loaded model. The file is copied into files/plugin as an .apk, then parsed and
 * given its own AssetManager, Resources, theme and PluginClassLoader. startPlugin records the
 * caller's intent and request code and hands the prefixed name to LoadProxyTask. loadProxy and
 * startProxy are the static entry points for loading and then launching the view intent. Models
 * are cached by app id, and the .so modification time and version code are kept in shared
 * preferences so later loads can skip recopying. init must run before getInstance or any path
 * helper.
 */
package com.pelvirex.plugin.proxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.pelvirex.plugin.PluginClassLoader;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.store.AppInfoStore;
import com.pelvirex.plugin.util.ChannelHelper;
import com.pelvirex.plugin.util.FileUtils;
import com.pelvirex.plugin.util.Logger;
import com.pelvirex.plugin.util.PackageUtils;
import com.pelvirex.plugin.util.StreamWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地代理管理类：负责加载插件apk 以及解析apk，加载其classes
 */
public final class ProxyManager extends ContextWrapper {

	/**
	 * Set only by init and never cleared, so getInstance throws until init has run once.
	 */
	private static ProxyManager instance;

	/**
	 * 代理管理类：管理插件apk 运行插件
	 * 
	 * @param context
	 */
	@SuppressLint("NewApi")
	private ProxyManager(Context context) {
		super(context);
		this.context = context;
		// plugin dir
		File dir = new File(getFilesDir() + "/plugin");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		this.pluginDir = dir;
		File libsDir = new File(getFilesDir() + "/libs");
		this.libsDir = libsDir;

		// libraryDir
		if (android.os.Build.VERSION.SDK_INT < 9) {
			nativeLibDir = new File(getApplicationInfo().dataDir + "/lib");
		} else {
			nativeLibDir = new File(getApplicationInfo().nativeLibraryDir);
		}
		infoStore = new AppInfoStore(this.context);
	}

	public static ProxyManager getInstance() {
		if (instance == null) {
			throw new IllegalArgumentException(
					"ProxyManager:You must call init first");
		}
		return instance;
	}

	/**
	 * Only the first call creates the instance; later calls ignore their context and return the
	 * existing manager.
	 */
	public static ProxyManager init(Context context) {
		if (instance == null) {
			instance = new ProxyManager(context);
		}
		return instance;
	}

	public static String VIEW_ACTION = "com.pelvirex.plugin.VIEW";

	ProxyCallback callback;

	private Context context;

	private File pluginDir;

	File libsDir;

	private File nativeLibDir;

	String pendingClass;
	Intent pendingIntent;

	/**
	 * Weak values let a model be collected once no caller holds it; getCachedModel then returns
	 * null and the plugin is rebuilt.
	 */
	private Map<String, WeakReference<ProxyModel>> proxyCache = new HashMap<String, WeakReference<ProxyModel>>();
	/**
	 * Strong references to preloaded models stop their weak cache entries from being cleared.
	 */
	private Map<String, ProxyModel> preloadedModels = new HashMap<String, ProxyModel>();

	AppInfoStore infoStore;

	/**
	 * 加载插件，供LoadProxyTask调用
	 */
	static ProxyModel loadProxy(ProxyManager manager, boolean preload,
			String packageName) {
		return manager.loadPlugin(preload, packageName);
	}

	/**
	 * 加载apk，创建ClassLoader和Resource
	 * 
	 * @param path
	 *            本地apk文件路径
	 */
	private ProxyModel createProxyModel(String appId, String path,
			String packageName, boolean preload) {
		ProxyModel model = new ProxyModel();
		try {
			// addAssetPath is reached by reflection and its cookie is only logged; if reflection
			// throws, the error is logged and construction continues.
			AssetManager mAssetManager = AssetManager.class.newInstance();
			int cookie = (Integer) mAssetManager
					.getClass()
					.getMethod("addAssetPath",
							new Class[] { String.class }).invoke(
							mAssetManager, path);
			Logger.d("loadResources->result", cookie + "->" + path);
			model.mAssetManager = mAssetManager;
		} catch (Exception e1) {
			Logger.e("loadResources", e1.getMessage(), e1);
		}
		// 宿主app资源
		Resources r = super.getResources();
		// Plugin resources reuse the host's display metrics and configuration, and the theme
		// starts as a copy of the host context's theme.
		model.mResources = new Resources(model.mAssetManager,
				r.getDisplayMetrics(), r.getConfiguration());
		model.mTheme = model.mResources.newTheme();
		model.mTheme.setTo(context.getTheme());
		String dexPerfix = "dex";
		// Appending the current milliseconds gives each extraction a new folder name; preloads add
		// "pre" to both names, so their dex output goes to files/dexpre instead of files/dex.
		String libPrefix = "libs" + System.currentTimeMillis();
		if (preload) {
			dexPerfix += "pre";
			libPrefix += "pre";
		}
		// 创建存储读取dex的目录
		File dexDir = new File(getFilesDir() + "/" + dexPerfix);
		if (!dexDir.exists()) {
			dexDir.mkdirs();
		}
		String dexPath = dexDir.getAbsolutePath();
		// classLoader
		ClassLoader ParentClassLoader = ClassLoader.getSystemClassLoader();

		// Native libraries go into libs/<appId>/<libPrefix>, and the parent is deleted first, so
		// each load discards libraries extracted by earlier loads of the same app id.
		File parenLibDir = new File(libsDir.getAbsolutePath() + File.separator
				+ appId);
		File libDir = new File(parenLibDir.getAbsolutePath() + File.separator
				+ libPrefix);
		model.mCustomViewTag = packageName;
		model.mPath = path;
		model.dexLibDir = libDir;
		model.dexLibPar = parenLibDir;

		if (model != null && model.dexLibPar != null) {
			// 清理解压库的父文件夹
			FileUtils.deleteRecursive(model.dexLibPar);
		}
		if (!libDir.exists()) {
			libDir.mkdirs();
		}
		extractLibs(path, libDir.getAbsolutePath());
		// With the system class loader as parent, host classes are not found by normal delegation;
		// the host loader is reached only through PluginClassLoader's fallback.
		PluginClassLoader mClassLoader = new PluginClassLoader(path, dexPath,
				libDir.getAbsolutePath(), ParentClassLoader);
		mClassLoader.setParentLoader(getClassLoader());
		model.mClassLoader = mClassLoader;
		Logger.d("proxyModel", "2->" + model);
		// The cache key is the lib_cqc_-prefixed app id, while mCustomViewTag holds the package
		// name read from the APK itself.
		proxyCache.put(appId, new WeakReference<ProxyModel>(model));
		if (preload) {
			preloadedModels.put(appId, model);
		}
		return model;
	}

	public final ProxyModel getCachedModel(String appId) {
		WeakReference<ProxyModel> ref = proxyCache.get(appId);
		return ref != null ? ref.get() : null;
	}

	/**
	 * 加载代理app
	 */
	private synchronized ProxyModel loadPlugin(boolean preload, String packageName) {
		// The method is synchronized so two loads cannot copy the same file or change the caches
		// at once; preloads also drop this thread to the lowest priority.
		if (preload) {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
		}
		ProxyModel model = null;
		String apkPath = getApkPath(packageName);
		boolean exist = new File(getApkPath(packageName)).exists();
		Logger.d("ProxyManager", packageName + (exist ? "->已安装" : "->未安装"));
		// apk不存在时需要从so复制
		boolean isNew = true;
		// An existing APK is reused only when the .so modification time equals the stored one; a
		// missing key reads as 0, so any real timestamp counts as new.
		if (exist) {
			// 查看本地so最后更新时间是否变化
			File newVersion = new File(getSoPath(packageName));
			long oldVersionM = infoStore.prefs.getLong(packageName
					+ "modifyTime", 0);
			Logger.d("ProxyManager", "newVersionM->" + newVersion.lastModified());
			Logger.d("ProxyManager", "oldVersionM->" + oldVersionM);
			isNew = newVersion.lastModified() != oldVersionM;
			if (!isNew) {
				Logger.d("ProxyManager", packageName + "->无新版本");
			} else {
				Logger.d("ProxyManager", packageName + "->有新版本");
			}
			if (!isNew) {
				model = getCachedModel(packageName);
				Logger.d("proxyModel", "1->" + model);
				if (model != null) {
					return model;
				}
			}
		}
		// Copying the .so over the APK path; on failure model is still null, so null is returned.
		if (isNew) {
			if (!FileUtils.copyFile(getSoPath(packageName), apkPath)) {
				// 文件复制失败
				return model;
			}
			// 新文件：旧的缓存模型作废
			proxyCache.remove(packageName);
		}
		// A model is found here only in rare cases; normally this is an unchanged APK whose model
		// was collected, or a fresh copy, and the model is rebuilt.
		model = getCachedModel(packageName);
		Logger.d("proxyModel", "cache of proxyModel->" + model);
		if (model != null) {
			return model;
		}
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = pm.getPackageArchiveInfo(apkPath,
				PackageManager.GET_CONFIGURATIONS);
		// getPackageArchiveInfo returns null for a file it cannot parse as an APK, in which case
		// nothing is built or recorded.
		boolean isApk = pi != null;
		if (!isApk) {
			Logger.d("ProxyManager", "读取apk失败->" + apkPath);
			return model;
		} else {
			Logger.d("ProxyManager", "读取apk成功->" + apkPath);
			PackageInfo info = PackageUtils.getPackageInfo(context, apkPath);
			if (apkPath != null && info != null) {
				model = createProxyModel(packageName, apkPath, info.packageName, preload);
			}
			// 记录apk版本号
			PackageInfo archiveInfo = context.getPackageManager()
					.getPackageArchiveInfo(apkPath,
							PackageManager.GET_CONFIGURATIONS);
			// Version code and .so timestamp are stored even when no model was created, so the
			// next call with an unchanged .so skips the copy.
			int versionCode = archiveInfo != null ? archiveInfo.versionCode : 0;
			SharedPreferences.Editor editor = infoStore.prefs.edit();
			editor.putInt(packageName, versionCode);
			editor.commit();
			// 记录so最后修改时间
			long lastModified = new File(getSoPath(packageName)).lastModified();
			SharedPreferences.Editor timeEditor = infoStore.prefs.edit();
			timeEditor.putLong(packageName + "modifyTime", lastModified);
			timeEditor.commit();

			// checkSignature is private and only set false at its declaration, so this block is
			// skipped; when it runs, a missing or differing channel returns null.
			if (checkSignature) {
				if (ChannelHelper.instance == null) {
					ChannelHelper.instance = new ChannelHelper();
				}
				// 宿主与apk的校验信息需一致
				String so = ChannelHelper.getChannel(this.context, null);
				String apk = ChannelHelper.getChannel(this.context, apkPath);
				if (so != null && apk != null) {
					if (!so.equals(apk)) {
						return null;
					}
				} else {
					return null;
				}
			}
			return model;
		}

	}

	/**
	 * 启动插件界面
	 */
	static void startProxy(ProxyManager manager, String appId,
			ProxyModel model) {
		// A null model launches nothing and leaves the pending intent, class and request code in
		// place.
		if (model != null) {
			Intent intent = new Intent();
			intent.setAction(VIEW_ACTION);
			// Caller extras and the pending class are copied in and the fields cleared, so they
			// apply to one launch only.
			if (manager.pendingIntent != null) {
				intent.putExtras(manager.pendingIntent);
				manager.pendingIntent = null;
			}
			if (manager.pendingClass != null) {
				intent.putExtra("extra.class", manager.pendingClass);
				manager.pendingClass = null;
			}
			intent.putExtra("extra.appid", appId);
			// A negative code starts a new task from this context; otherwise the activity set by
			// setActivity gets startActivityForResult unless it is null or finishing. Either
			// branch resets the code to -1.
			if (manager.requestCode < 0) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				manager.startActivity(intent);
			} else {
				if (manager.activity != null && !manager.activity.isFinishing()) {
					Logger.d("startLoadProxy", "requestCode=" + manager.requestCode);
					manager.activity.startActivityForResult(intent, manager.requestCode);
				} else {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					manager.startActivity(intent);
				}
				manager.requestCode = -1;
			}
		}
	}

	@SuppressLint("NewApi")
	private void extractLibs(String apkPath, String foldPath) {
		try {
			Logger.e("ProxyManager", "exp so->" + apkPath);
			// StreamWriter gets the APK stream and target folder. Each host native library not
			// starting with lib_cqc_ is then copied too, so the plugin loader can find host
			// libraries while other plugin .so packages are skipped.
			StreamWriter.write(new FileInputStream(apkPath), foldPath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		File source = nativeLibDir;

		String[] files = source.list();
		for (int i = 0; i < files.length; i++) {
			if (!files[i].startsWith("lib_cqc_")) {
				FileUtils.copyFile(source + "/" + files[i], foldPath + "/"
						+ files[i]);
			}
		}
	}

	/**
	 * 获取存储apk的路径
	 * 
	 * @param packName
	 * @return apk路径
	 */
	private static String getApkPath(String packName) {
		ProxyManager mInstance = getInstance();
		// For example, lib_cqc_demo gives <filesDir>/plugin/lib_cqc_demo.apk.
		return mInstance.pluginDir + File.separator + packName + ".apk";
	}

	private String getSoPath(String packName) {
		// For example, lib_cqc_demo maps to <nativeLibDir>/lib_cqc_demo.so, the source copied to
		// the APK path.
		return nativeLibDir + File.separator + packName + ".so";
	}

	public final void setActivity(Activity a) {
		activity = a;
	}

	public final void setCallback(ProxyCallback callback) {
		this.callback = callback;
	}

	public final void startPlugin(String packageName, Intent intent,
			int requestCode) {
		Logger.d("loadProxyApp", "appId=" + packageName);
		pendingIntent = intent;
		this.requestCode = requestCode;
		// For example, demo becomes lib_cqc_demo, the name used for the .so file, the APK file and
		// the cache key.
		if (!packageName.startsWith("lib_cqc_")) {
			// 添加前缀lib_cqc
			packageName = "lib_cqc_" + packageName;
			Logger.d("appId转换", packageName);
		}
		// The pendingIntent and requestCode set above are the values startProxy reads when it
		// launches the plugin view.
		new LoadProxyTask(this, packageName, false).execute();
	}

	Activity activity;
	/**
	 * -1 means no result is expected; startProxy resets the field to this after each launch that
	 * has a model.
	 */
	int requestCode = -1;
	private boolean checkSignature = false;

	/**
	 * Clears only the pending intent and request code; pendingClass and the activity are left as
	 * they are.
	 */
	public final void reset() {
		pendingIntent = null;
		requestCode = -1;
	}
}

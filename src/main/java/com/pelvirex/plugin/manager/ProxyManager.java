/*
 * Installs and launches APK plugins from one process-wide instance that init creates and
 * getInstance requires. A plugin's source file sits in the host's native library directory.
 * loadApk copies it to files/plugin/<appid>.apk when it is missing or newer, and loadResources
 * builds a ProxyModel with its own AssetManager, Resources, theme and ZClassLoader. Loads run in a
 * ProxyTask guarded by the static isLoading flag. A finished non-preload load sends a
 * PROXY_LAUNCH_VIEW_ACTION intent that uses the intent, request code and source activity set
 * beforehand.
 */
package com.pelvirex.plugin.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;

import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.ZClassLoader;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.record.AppInfoRecords;
import com.pelvirex.plugin.utils.DebugLog;
import com.pelvirex.plugin.utils.DyUtils;
import com.pelvirex.plugin.utils.FileUtil;
import com.pelvirex.plugin.utils.PackageUtil;
import com.pelvirex.plugin.utils.VersionUtil;
import com.pelvirex.plugin.utils.ZipUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ProxyManager extends ContextWrapper {
	public static final String EXTENSION_APK = ".apk";
	public static final String EXTENSION_SO = ".so";
	public static final String PROXY_DIR = "plugin";
	/**
	 * getRealAppId adds this prefix to every appid, and copySoFiles skips host native files that
	 * start with it.
	 */
	public static final String PLUGIN_START = "lib_cqc_";
	/**
	 * Matched in getSourceApkPath, so for appid lib_cqc_map a file named lib_cqc_map_v2.so is
	 * found as well as lib_cqc_map.so.
	 */
	public static final String PLUGIN_VERSION_SEPERATOR = "_v";
	private File mPluginDir;
	File dexLibPar;
	/**
	 * Weakly held, so a model can be collected and must then be rebuilt. preProxyMap holds
	 * preloaded models strongly, which keeps them reachable.
	 */
	private Map<String, WeakReference<ProxyModel>> proxyMap = new HashMap<String, WeakReference<ProxyModel>>();
	private Map<String, ProxyModel> preProxyMap = new HashMap<String, ProxyModel>();
	AppInfoRecords appInfoRecords;
	private OnProxyListener mOnProxyListener;
	private File nativeLibraryDir;
	private Context mContext;
	private static ProxyManager sInstance;
	private static final String TAG = "ProxyManager";
	private Intent inIntent;
	private int requestCode = -1;
	private boolean openPublicCheck;
	private boolean testMode;
	/**
	 * Set and cleared only in ProxyTask's main-thread callbacks. While it is true, loadProxyApp
	 * starts no task, and the intent-taking overload keeps the previous intent and request code.
	 */
	private static boolean isLoading = false;
	private Activity fromActivity;
	public static final String PROXY_LAUNCH_VIEW_ACTION = "com.pelvirex.plugin.launch.VIEW";
	/**
	 * ProxyLaunchActivity reads this when it forwards, so setProxyViewAction changes the target of
	 * every later launch.
	 */
	public static String proxyViewAction = "com.pelvirex.plugin.VIEW";
	private String toClassName;
	/**
	 * Filled once by loadBaidu_v3_4_0jar and handed to each ZClassLoader made afterwards; loaders
	 * built earlier get null and skip that fallback.
	 */
	static ClassLoader baiduClassLoader;

	public boolean isTestMode() {
		return testMode;
	}

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}

	public static String getProxyViewAction() {
		return proxyViewAction;
	}

	public static void setProxyViewAction(String proxyViewAct) {
		proxyViewAction = proxyViewAct;
	}

	public void setOnProxyListener(OnProxyListener onProxyListener) {
		// Once a listener is stored, later calls are ignored, including calls that pass null.
		if (mOnProxyListener == null) {
			this.mOnProxyListener = onProxyListener;
		}
	}

	@SuppressLint("NewApi")
	private ProxyManager(Context base) {
		super(base);
		mContext = base;
		File file = new File(getFilesDir() + "/" + PROXY_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
		mPluginDir = file;
		dexLibPar = new File(getFilesDir() + "/libs");
		if (!dexLibPar.exists()) {
			dexLibPar.mkdirs();
		}
		// Before API 9, ApplicationInfo has no nativeLibraryDir field, and a host may leave it unset
		// (Robolectric does): then the data directory's lib folder is used.
		if (Build.VERSION.SDK_INT < 9 || getApplicationInfo().nativeLibraryDir == null) {
			nativeLibraryDir = new File(getApplicationInfo().dataDir + "/lib");
		} else {
			nativeLibraryDir = new File(getApplicationInfo().nativeLibraryDir);
		}
		appInfoRecords = new AppInfoRecords(mContext);
	}

	/**
	 * The first context passed is kept; later calls return the existing instance and ignore their
	 * argument.
	 */
	public static ProxyManager init(Context context) {
		if (sInstance == null) {
			sInstance = new ProxyManager(context);
		}
		return sInstance;
	}

	public static ProxyManager getInstance() {
		if (sInstance == null) {
			throw new IllegalArgumentException(
					"ProxyManager:You must call init first");
		}
		return sInstance;
	}

	public File getProxyDir() {
		return mPluginDir;
	}

	/** 根据appid获取插件信息 */
	public ProxyModel getAppProxyById(String appid) {
		ProxyModel proxyModel = null;
		// Null when the appid was never loaded, was cleared by removeAppPoint, or its weak
		// reference was collected.
		WeakReference<ProxyModel> ref = proxyMap.get(appid);
		if (ref != null) {
			proxyModel = ref.get();
		}
		return proxyModel;
	}

	private void deleteProxy(String appid) {
		String apk_path = mPluginDir + File.separator + appid + EXTENSION_APK;
		File apkFile = new File(apk_path);
		if (apkFile != null && apkFile.exists()) {
			apkFile.delete();
		}
		String dex_path = mPluginDir + File.separator + appid + ".dex";
		File dexFile = new File(dex_path);
		if (dexFile != null && dexFile.exists()) {
			dexFile.delete();
		}

	}

	public void preLoadProxy(String appid) {
		loadProxyApp(appid, true);
	}

	public void loadProxyApp(String appid) {
		loadProxyApp(appid, false);
	}

	public void loadProxyApp(String appid, boolean preload) {

		// A bare id gets the prefix first, so "map" becomes "lib_cqc_map". Nothing starts when
		// neither a source nor an installed APK exists, or when a load is already running.
		appid = getRealAppId(appid);
		if (isValidPlugin(appid)) {
			if(!isLoading){
				ProxyTask task = new ProxyTask(appid, preload);
				task.execute();
			}
		}

	}
	public boolean isValidPlugin(String appid){
		File toApkFile  =new File(getInstance().getToApkPath(appid));
		// False only when there is no source file and no installed APK; either one alone is
		// enough.
		return getInstance().getSourceApkPath(appid) == null && !toApkFile.exists() ? false : true;
	}
	public void loadProxyApp(String appid, Intent data) {
		loadProxyApp(appid, data, -1);
	}
	/**
	 * The intent and request code are stored in fields and consumed by the next non-preload launch
	 * that completes. While a load runs, the request is dropped and they are not stored.
	 */
	public void loadProxyApp(String appid, Intent data,
			int requestCode) {
		DebugLog.i("loadProxyApp", "appId=" + appid);
		if (!isLoading) {
			inIntent = data;
			this.requestCode = requestCode;
		}
		loadProxyApp(appid);
	}


	public void reset() {
		inIntent = null;
		requestCode = -1;
	}
	/**
	 * Runs loadApk off the main thread; the pre, post and cancel callbacks run on the main thread
	 * and own the isLoading flag.
	 */
	class ProxyTask extends AsyncTask<Integer, Void, ProxyModel> {
		private String appid;
		private boolean isPreLoad;

		public ProxyTask(String appid) {
			this(appid, false);
		}

		public ProxyTask(String appid, boolean isPreLoad) {
			super();
			this.appid = appid;
			this.isPreLoad = isPreLoad;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			if(!isLoading){
				if (mOnProxyListener != null) {
					mOnProxyListener.OnProxyLoad();
				}
				isLoading = true;
			}
			
		};

		@Override
		protected ProxyModel doInBackground(Integer... params) {
			return loadApk(isPreLoad, appid);
		}

		@Override
		protected void onPostExecute(ProxyModel result) {
			super.onPostExecute(result);
			// A preload builds and caches the model but launches nothing; the listener still gets
			// OnProxyEnd, with null when loading failed.
			if (!isPreLoad) {
				startLoadProxy(appid, result);
				DebugLog.i(TAG, "加载完成->"+appid+"->"+result);
			} else {
				DebugLog.i(TAG, "预加载完成->"+appid+"->"+result);
			}
			if (mOnProxyListener != null) {
				mOnProxyListener.OnProxyEnd(result);
			}
			isLoading = false;

		}

		protected void onCancelled() {
			super.onCancelled();
			if (mOnProxyListener != null) {
				mOnProxyListener.OnProxyEnd(null);
			}
			isLoading = false;
		};

	}

	/**
	 * Does nothing for a null model, so a failed load leaves inIntent, toClassName and requestCode
	 * in place for the next launch.
	 */
	private void startLoadProxy(String appid, ProxyModel result) {
		if (result != null) {
			Intent intent = new Intent();
			intent.setAction(PROXY_LAUNCH_VIEW_ACTION);
			if (inIntent != null) {
				intent.putExtras(inIntent);
				inIntent = null;
			}
			if (toClassName != null) {
				intent.putExtra("extra.class", toClassName);
				toClassName = null;
			}
			intent.putExtra("extra.appid", appid);
			// A negative request code means no result is wanted, so the plugin starts in a new
			// task from this application context.
			if (requestCode < 0) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				// fromActivity must have been set whenever ProxyActivity.isTemp is true, because
				// it is finished here.
				if (ProxyActivity.isTemp) {
					fromActivity.finish();
					ProxyActivity.isTemp = false;
				}
			} else {
				// Without a live source activity, startActivityForResult cannot be used, so the
				// launch falls back to a new task and no result is delivered.
				if (fromActivity == null || fromActivity.isFinishing()) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} else {
					DebugLog.i("startLoadProxy", "requestCode=" + requestCode);
					fromActivity.startActivityForResult(intent, requestCode);
				}
				requestCode = -1;
			}
		}

	}

	/**
	 * Synchronized on the manager, so no two loads copy or build at once. It returns the cached
	 * model when the APK is installed and unchanged; otherwise it builds one and returns null on
	 * any failure.
	 */
	private synchronized ProxyModel loadApk(boolean isPreLoad, String appid) {
		if (isPreLoad) {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
		}
		ProxyModel proxyModel = null;
		String path = getToApkPath(appid);
		// Evaluation stops early: if nothing is installed, noNewVersion is not called. When
		// noNewVersion reports a new version it also clears the cache, so the lookup below misses
		// and the model is rebuilt from the fresh copy.
		if (isInstall(appid) && noNewVersion(appid)) {
			proxyModel = getAppProxyById(appid);
			DebugLog.i("proxyModel", "1->"+proxyModel);
			if (proxyModel != null) {
				return proxyModel;
			}
		}else if(!FileUtil.copyFile(getSourceApkPath(appid), path)){
			return proxyModel;
		}
		
		proxyModel = getAppProxyById(appid);
		DebugLog.i("proxyModel", "cache of proxyModel->"+proxyModel);
		if (proxyModel == null) {
			//判断Apk是不是损坏
			boolean isNormal = PackageUtil.isNormalApk(mContext, path);
			if (!isNormal) {
				DebugLog.i(TAG, "读取apk失败->"+path);
				return proxyModel;
			}else{
				DebugLog.i(TAG, "读取apk成功->"+path);
			}
			PackageInfo packageInfo = DyUtils.getPackageInfo(mContext, path);
			if (path != null && packageInfo != null) {
				proxyModel = loadResources(appid, path, packageInfo.packageName,
						isPreLoad);
			}
			// noNewVersion compares the recorded modify time in test mode or when no native
			// version is found; getInstalledVersionCode returns the recorded version code.
			int versionCode = PackageUtil.getVersionCode(mContext, path);
			DebugLog.i(TAG, "版本号->" +versionCode);
			//更新版本信息记录
			appInfoRecords.setVersionCode(appid, versionCode);
			String sourceApkPath = getSourceApkPath(appid);
			if(sourceApkPath != null){
				File newApkFile = new File(getSourceApkPath(appid));
				appInfoRecords.setModifyTime(appid, newApkFile.lastModified());
			}
			// When enabled, the load yields null if hasSameKeyStore reports false for the copied
			// APK.
			if (openPublicCheck) {
				boolean hasSameKeyStore = PackageUtil.getInstance()
						.hasSameKeyStore(mContext, path);
				if (!hasSameKeyStore) {
					// loadResources cached the model: drop it, so a later load checks again.
					removeAppPoint(appid);
					proxyModel = null;
				}
			}
		}
		return proxyModel;
	}
	
	/**
	 * 应用是否安装
	 * @param appid
	 * @return
	 */
	public boolean isInstall(String appid){
		File toApk = new File(getToApkPath(appid));
		boolean isInstall =  toApk.exists();
		DebugLog.i(TAG, appid + (isInstall ? "->已安装" : "->未安装"));
		return isInstall;
	}
	
	/**
	 * 判断是否无新版本
	 * @param appid
	 * @return
	 */
	public boolean noNewVersion(String appid){
		// In test mode, or when the native version code is 0, the source's modify time must equal
		// the recorded one (recorded 1000, file 1000 means no new version), and a missing source
		// counts as unchanged. Otherwise a native code of 5 against an installed 4 reports a new
		// version. A new version also clears the cached model.
		boolean isSoEqual;
		int nativeVersionCode = getPluginFileVersionCode(appid, true);
		int installedVersionCode = getPluginFileVersionCode(appid, false);
		if(testMode || nativeVersionCode == 0){
			String path = getSourceApkPath(appid);
			if(path == null){
				isSoEqual =  true;
			}else{
				File newVersion = new File(path);
				long oldVersionM = appInfoRecords.getModifyTime(appid);
				DebugLog.i(TAG, "newVersionM->"+newVersion.lastModified() + " date->" + new Date(newVersion.lastModified()));
				DebugLog.i(TAG, "oldVersionM->"+oldVersionM+ " date->" + new Date(oldVersionM));
				isSoEqual =  newVersion.lastModified() == oldVersionM;
			}
		}else{
			isSoEqual =  nativeVersionCode <= installedVersionCode;
		}
		if(isSoEqual){
			DebugLog.i(TAG, appid + "->无新版本");
		}else{
			DebugLog.i(TAG, appid + "->有新版本");
			//有新版本
			removeAppPoint(appid);
		}
		
		return isSoEqual;
	}
	
	/**
	 * 获取插件版本号
	 * @param appid
	 * @param isNative
	 * @return
	 */
	public int getPluginFileVersionCode(String appid , boolean isNative){
		// Returns 0 when the file is missing. The native code comes from VersionUtil by appid, and
		// the installed code is read from the APK at the install path.
		String path; 
		int versionCode = 0;
		if(isNative){
			path = getSourceApkPath(appid);
			if(path == null || !new File(path).exists()){
				versionCode = 0;
			}else{
				versionCode = VersionUtil.getNativePluginVersion(mContext, appid);
			}
		}else{
			path = getToApkPath(appid);
			if(new File(path).exists()){
				versionCode = PackageUtil.getVersionCode(mContext, path);
			}
		}
		return versionCode;
	}
	/**
	 * 获取已安裝插件的版本号
	 * @param appid
	 * @return
	 */
	public int getInstalledVersionCode(String appid){
		return appInfoRecords.getVersionCode(appid);
	}

	/**
	 * Resources come only from the plugin APK, while display metrics, configuration and theme come
	 * from the host. Dex and native files go under files/libs/<appId>. The class loader's parent
	 * is the system loader, so host classes are reached only through the ZClassLoader fallback.
	 */
	protected ProxyModel loadResources(String appId, String path, String pkg,
			boolean preload) {
		ProxyModel proxyModel = new ProxyModel();
		try {
			@SuppressWarnings("rawtypes")
			Class assetMagCls = AssetManager.class;
			// AssetManager's constructor and addAssetPath are hidden from the SDK, hence
			// reflection; if it fails, mAssetManager stays null.
			Object assetMag = assetMagCls.newInstance();
			Method addAssetPath = assetMag.getClass().getMethod("addAssetPath",
					String.class);
			int result = (Integer) addAssetPath.invoke(assetMag, path);
			DebugLog.i("loadResources->result", result + "->" + path);
			proxyModel.mAssetManager = (AssetManager) assetMag;
		} catch (Exception e) {
			DebugLog.w("loadResources", e.getMessage(), e);
		}
		Resources superRes = super.getResources();
		proxyModel.mResources = new Resources(proxyModel.mAssetManager,
				superRes.getDisplayMetrics(), superRes.getConfiguration());

		proxyModel.mTheme = proxyModel.mResources.newTheme();
		proxyModel.mTheme.setTo(mContext.getTheme());
		String dexPath = "dex";
		// The millisecond timestamp gives each load a new libs directory name, and preload paths
		// get a "pre" suffix.
		String libsPath = "libs" + System.currentTimeMillis();
		if (preload) {
			dexPath = dexPath + "pre";
			libsPath = libsPath + "pre";
		}
		ClassLoader localClassLoader = ClassLoader.getSystemClassLoader();
		// dex文件父目录
		File dexParApp = new File(dexLibPar.getAbsolutePath() + File.separator
				+ appId);
		File dexInDir = new File(dexParApp + "/" + dexPath);

		// 解包dex指定的路径
		final String dexOutputPath = dexInDir.getAbsolutePath();
		File dexLibDir = new File(dexParApp.getAbsolutePath() + File.separator
				+ libsPath);
		proxyModel.mCustomViewTag = pkg;
		// 指定dex文件
		proxyModel.mPath = path;
		proxyModel.dexLibDir = dexLibDir;
		proxyModel.dexLibPar = dexParApp;
		//清除临时文件
		removeTempFiles(proxyModel);
		if (!dexInDir.exists()) {
			dexInDir.mkdirs();
		}
		if (!dexLibDir.exists()) {
			dexLibDir.mkdirs();
		}
		copySoFiles(path, dexLibDir.getAbsolutePath());
		ZClassLoader dexClassLoader = new ZClassLoader(path, dexOutputPath,
				dexLibDir.getAbsolutePath(), localClassLoader);
		dexClassLoader.setMainClassLoader(getClassLoader());
		dexClassLoader.setBaiduClassLoader(baiduClassLoader);
		proxyModel.mClassLoader = dexClassLoader;

		DebugLog.i("proxyModel", "2->"+proxyModel);
		WeakReference<ProxyModel> ws = new WeakReference<ProxyModel>(proxyModel);
		proxyMap.put(appId, ws);
		if (preload) {
			preProxyMap.put(appId, proxyModel);
		}
		return proxyModel;

	}

	public void loadBaidu_v3_4_0jar() {
		// Runs once per process: the dex is copied from assets into files, optimised into
		// files/libs, and may use the host's native libraries.
		if(baiduClassLoader == null){
			final String OPT_DEX_PATH =  getFilesDir() + "/baidumapapi_v3_4_0.dex";
			FileUtil.copyFileFromAssets(this, "baidumapapi_v3_4_0.dex", new File(OPT_DEX_PATH));
			baiduClassLoader = new DexClassLoader(
					OPT_DEX_PATH, 
					dexLibPar.getAbsolutePath(), 
					nativeLibraryDir.getAbsolutePath(),
					ClassLoader
							.getSystemClassLoader());
		}
	}

	public boolean isShowDebug() {
		return DebugLog.DEBUG;
	}

	public void setShowDebug(boolean showDebug) {
		DebugLog.DEBUG = showDebug;
	}

	public boolean isOpenPublicCheck() {
		return openPublicCheck;
	}

	public void setOpenPublicCheck(boolean openPublicCheck) {
		this.openPublicCheck = openPublicCheck;
	}

	public interface OnProxyListener {
		public void OnProxyEnd(ProxyModel proxyModel);

		public void OnProxyLoad();
	}

	private void deallocApp(final String appid) {
	}
	public void removeAppPoint(String appid){
		// Stores null rather than removing the key, which getAppProxyById treats like a missing
		// entry; System.gc only requests a collection.
		preProxyMap.put(appid, null);
		proxyMap.put(appid, null);
		System.gc();
	}


	public Activity getFromActivity() {
		return fromActivity;
	}

	public void setFromActivity(Activity fromActivity) {
		this.fromActivity = fromActivity;
	}

	/**
	 * 调用插件Application类的静态init方法
	 * @param proxyModel
	 */
	public void initApplication(ProxyModel proxyModel) {
		// mPath must be a readable APK, since pkgInfo is used without a check. A missing class, a
		// missing public init(Context), or an exception thrown by init is printed and otherwise
		// ignored.
		PackageInfo pkgInfo = mContext.getPackageManager()
				.getPackageArchiveInfo(
						proxyModel.mPath,
						PackageManager.GET_SHARED_LIBRARY_FILES);
		String cn = pkgInfo.applicationInfo.className;
		DebugLog.i(TAG, "initApplication->" + cn);
		if (cn != null) {
			Class<?> appliClass;
			try {
				appliClass = proxyModel.mClassLoader.loadClass(cn);
				if (appliClass != null) {
					try {
						Method method = appliClass.getMethod("init",
								Context.class);
						if (method != null) {
							try {
								DebugLog.i(TAG, "initApplication->->init()");
								method.invoke(appliClass, mContext);
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (InvocationTargetException e) {
								e.printStackTrace();
							}
						}
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					}

				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 移出临时文件
	 * @param proxyModel
	 */
	public void removeTempFiles(ProxyModel proxyModel) {
		if(proxyModel!= null && proxyModel.dexLibPar != null){
			FileUtil.deleteFile(proxyModel.dexLibPar);
		}
	}

	/**
	 * 把插件apk中的so及宿主native目录下的so复制出来
	 * @param path
	 * @param dexOutputPath
	 */
	@SuppressLint("NewApi")
	private void copySoFiles(String path, String dexOutputPath) {
		try {
			DebugLog.d(TAG, "exp so->" + path);
			// Files from the plugin archive are extracted into the libs directory first.
			ZipUtil.extSoFileInZip(new FileInputStream(path), dexOutputPath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		File soPar;
		soPar  = nativeLibraryDir;
		// The native directory must exist, since a null listing is not handled. Plugin sources,
		// which start with PLUGIN_START, are not copied.
		String[] fileStrs = soPar.list();
		for (int i = 0; i < fileStrs.length; i++) {
			//插件文件不复制
			if(!fileStrs[i].startsWith(PLUGIN_START)){
				FileUtil.copyFile(soPar + "/" + fileStrs[i], dexOutputPath + "/"
						+ fileStrs[i]);
			}
		}

	}

	public File getNativeLibraryDir() {
		return nativeLibraryDir;
	}

	public void setNativeLibraryDir(File nativeLibraryDir) {
		this.nativeLibraryDir = nativeLibraryDir;
	}
	/**
	 * 获取Native目录下的插件路径。不存在为空
	 * getInstance().getNativeLibraryDir()
	 * @param appid
	 * @return
	 */
	public String getSourceApkPath(String appid){
		// Among native files named appid followed by "." or "_v", picks the most recently modified
		// one. Ties keep the first listed, a file with modify time 0 is never chosen, and null
		// means none. For example, lib_cqc_map.so at time 100 and lib_cqc_map_v2.so at 200 gives
		// the v2 file.
		String path = null;
		File parentDir = getNativeLibraryDir();
		String[] fs = parentDir.list();
		long sModifyTime = 0;
		for (String name : fs) {
			//以最新修改的为准
			if (name.startsWith(appid + ".") || name.startsWith(appid + PLUGIN_VERSION_SEPERATOR)) {
				String tpath = getNativeLibraryDir() + File.separator + name;
				long tmodifyTime = new File(tpath).lastModified();
				if(tmodifyTime > sModifyTime){
					path = tpath;
					sModifyTime = tmodifyTime;
				}
			}
		}
		return path;
	}
	/**
	 * 获取apk安装路径
	 * @param appid
	 * @return
	 */
	public String getToApkPath(String appid){
		return getInstance().getProxyDir() + File.separator
				+ appid + EXTENSION_APK;
	}
	/**
	 * 获取合法的appId
	 * @param appId
	 * @return
	 */
	public String getRealAppId(String appId){
		// An id that already has the prefix is returned unchanged; appId must not be null.
		if(!appId.startsWith(PLUGIN_START)){
			appId = PLUGIN_START + appId;
			DebugLog.i("appId转换", appId);
		}
		return appId;
	}
}

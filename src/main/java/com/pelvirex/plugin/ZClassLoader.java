/*
 * Class loader for one plugin APK that, after its parent and own dex miss, tries two optional
 * fallback loaders in order: the shared loader from ProxyManager, then the host's loader.
 */
package com.pelvirex.plugin;

import android.annotation.SuppressLint;

import com.pelvirex.plugin.utils.DebugLog;

import dalvik.system.DexClassLoader;

public class ZClassLoader extends DexClassLoader {
	private final static String TAG = "ZClassLoader";
	ClassLoader mainClassLoader;
	ClassLoader baiduClassLoader;

	public ZClassLoader(String dexPath, String optimizedDirectory,
			String libraryPath, ClassLoader parent) {
		super(dexPath, optimizedDirectory, libraryPath, parent);
	}
	@SuppressLint("NewApi")
	@Override
	protected Class<?> loadClass(String name, boolean resolve)
			throws ClassNotFoundException {
		Class<?> clazz = null;
		if (clazz == null) {
			try {
				clazz = super.loadClass(name, resolve);
			} catch (ClassNotFoundException e) {
				// Names containing "Activity" skip both fallbacks and go straight to findClass
				// below. A host-loader miss throws ClassNotFoundException out of this method.
				if (name.contains("Activity")) {
					DebugLog.w(TAG, e.getMessage(), e.getException());
				} else {
					if (clazz == null) {
						if(baiduClassLoader != null){
							DebugLog.w(TAG, "clazz1-->" + clazz);
							try {
								clazz = baiduClassLoader.loadClass(name);
							} catch (ClassNotFoundException e1) {
								// A miss here leaves clazz null, so the host loader is tried next.
							}
							DebugLog.w(TAG, "clazz2-->" + clazz);
						}
					}
					if (clazz == null) {
						if(mainClassLoader != null){
							DebugLog.w(TAG, name + "未找到,到" + mainClassLoader + "寻找");
							clazz = mainClassLoader.loadClass(name);
						}
					}
				}
			}
		}
		// Reached for names containing "Activity", or when both fallback loaders are unset or the
		// shared one missed and no host loader is set.
		if (clazz == null) {
			clazz = findClass(name);
		}
		return clazz;
	}

	/**
	 * Skips the fallbacks: only the parent and this APK's dex are searched.
	 */
	public Class<?> superLoadClass(String name) throws ClassNotFoundException {
		return super.loadClass(name, false);
	}

	public ClassLoader getMainClassLoader() {
		return mainClassLoader;
	}

	public void setMainClassLoader(ClassLoader mainClassLoader) {
		this.mainClassLoader = mainClassLoader;
	}

	public ClassLoader getBaiduClassLoader() {
		return baiduClassLoader;
	}

	public void setBaiduClassLoader(ClassLoader baiduClassLoader) {
		this.baiduClassLoader = baiduClassLoader;
	}

}

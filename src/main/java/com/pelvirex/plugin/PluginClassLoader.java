/*
 * Loads plugin classes from its dex path first, then retries a class whose name lacks "Activity"
 * in a separately set host loader. setParentLoader must be called before lookups for that fallback
 * to work.
 */
package com.pelvirex.plugin;

import android.annotation.SuppressLint;

import com.pelvirex.plugin.util.Logger;

import dalvik.system.DexClassLoader;

/**
 * 避免插件使用当前工程的类出错问题
 */
public final class PluginClassLoader extends DexClassLoader {

	ClassLoader parentLoader;

	public PluginClassLoader(String dexPath, String optimizedDirectory,
			String librarySearchPath, ClassLoader parent) {
		super(dexPath, optimizedDirectory, librarySearchPath, parent);
	}

	public final void setParentLoader(ClassLoader parentLoader) {
		this.parentLoader = parentLoader;
	}

	@Override
	@SuppressLint("NewApi")
	protected final Class<?> loadClass(String className, boolean resolve)
			throws ClassNotFoundException {
		Class clazz = null;
		try {
			clazz = super.loadClass(className, resolve);
		} catch (ClassNotFoundException e) {
			// 非Activity类到宿主ClassLoader中查找
			if (!className.contains("Activity")) {
				Logger.w("ZClassLoader", className + "未找到,到" + parentLoader
						+ "寻找");
				if (parentLoader != null) {
					clazz = parentLoader.loadClass(className);
				}
			} else {
				Logger.e("ZClassLoader", e.getMessage(), e.getException());
			}
		}
		// A null result falls through to findClass, which throws again when the dex lacks the
		// class. That happens for Activity-named classes or when no host loader was set.
		return clazz == null ? findClass(className) : clazz;
	}

}

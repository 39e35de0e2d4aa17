package com.pelvirex.plugin.bean;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;

/**
 * A loaded plugin: its apk, resources, theme and class loader.
 */
public class ProxyModel {
	public AssetManager mAssetManager;
	public Resources mResources;
	public Resources.Theme mTheme;
	/** The plugin's package name. */
	public String mCustomViewTag;
	/** The installed apk. */
	public String mPath;
	/** Directory of the plugin's native libraries for this load. */
	public File dexLibDir;
	/** Directory of all this plugin's temporary files (dex, libraries). */
	public File dexLibPar;
	public ClassLoader mClassLoader;
}

package com.pelvirex.plugin.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;

/**
 * Checks on a plugin apk file: readable, its version, its signing key against the host's.
 */
public class PackageUtil {
	private static PackageUtil sInstance;

	public static PackageUtil getInstance() {
		if (sInstance == null) {
			sInstance = new PackageUtil();
		}
		return sInstance;
	}

	/** True when the package manager can read the file as an apk. */
	public static boolean isNormalApk(Context context, String apkPath) {
		return context.getPackageManager().getPackageArchiveInfo(apkPath, 0) != null;
	}

	/** The apk's versionCode, 0 when the file is no readable apk. */
	public static int getVersionCode(Context context, String apkPath) {
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
		return info == null ? 0 : info.versionCode;
	}

	/** True when the apk is signed with the same certificates as the host app. */
	public boolean hasSameKeyStore(Context context, String apkPath) {
		PackageManager pm = context.getPackageManager();
		PackageInfo apk = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
		try {
			Signature[] host = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES).signatures;
			return apk != null && apk.signatures != null && Arrays.equals(host, apk.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

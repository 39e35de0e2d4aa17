package com.pelvirex.plugin.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvirex.plugin.store.AppInfoStore;

/**
 * Version and source-file time of each installed plugin, kept in AppInfoStore's prefs under the
 * keys &lt;appid&gt; and &lt;appid&gt;modifyTime.
 */
public class AppInfoRecords {
	private SharedPreferences prefs;

	public AppInfoRecords(Context context) {
		prefs = new AppInfoStore(context).prefs;
	}

	public void setVersionCode(String appid, int versionCode) {
		prefs.edit().putInt(appid, versionCode).commit();
	}

	public int getVersionCode(String appid) {
		return prefs.getInt(appid, 0);
	}

	public void setModifyTime(String appid, long modifyTime) {
		prefs.edit().putLong(appid + "modifyTime", modifyTime).commit();
	}

	public long getModifyTime(String appid) {
		return prefs.getLong(appid + "modifyTime", 0);
	}
}

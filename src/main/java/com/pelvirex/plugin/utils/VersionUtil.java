/*
 * Looks up per-plugin version data in JSON config files bundled in the app assets. Each method
 * opens its asset and reads it as UTF-8 text through FileUtil.readFileTxt, which also closes the
 * stream. It then parses a single JSON object and reads one key from it. Read or parse failures
 * are logged and the default is returned: null for the MD5 lookup and 0 for the native version.
 */
package com.pelvirex.plugin.utils;

import android.content.Context;

import com.pelvirex.plugin.manager.ProxyManager;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUtil {
    public static String getNewVersionMD5(Context context,
                                          String appName) {
        String version = null;
        String json = null;
        InputStream in;
        try {
            in = context.getAssets().open(
                    "plugin/pluginVersion.config");
            // No close is needed here because readFileTxt closes the stream.
            json = FileUtil.readFileTxt(in, "UTF-8");
            if (json != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    // optString returns an empty string for a key that is absent. null is returned
                    // only when the asset cannot be read or is not valid JSON.
                    version = object.optString(appName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return version;
    }
    /**
     * 获取本地插件版本
     */
    public static int getNativePluginVersion(Context context, String appId) {
        int version = 0;
        String json = null;
        InputStream in;
        try {
            in = context.getAssets().open("plugin/cqcPluginVersion.config");
            json = FileUtil.readFileTxt(in, "UTF-8");
            if (json != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    // The key is the mapped real app id, not the raw appId. A missing or
                    // non-numeric value gives 0, so 0 means no local version was found.
                    version = object.optInt(ProxyManager.getInstance()
                            .getRealAppId(appId), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return version;
    }
}

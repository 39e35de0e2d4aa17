/*
 * Builds a minimal plugin apk with the aapt tool and loads plugins through a ProxyManager, waiting
 * for the load to end. build writes a manifest and one string resource into a temporary directory
 * and packages them into the given file. load registers one shared listener, starts the load, and
 * blocks until the listener has counted one more end. It then returns the model that the latest
 * end delivered.
 */
package com.pelvirex.plugin;

import android.content.Intent;

import com.cylalix.virtualmall.Await;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.manager.ProxyManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;

/** A small plugin apk built with aapt (package com.example.demo, one activity, one string), loaded through the manager. */
public final class PluginApk {

	private PluginApk() {
	}

	public static void build(File apk, int versionCode) throws Exception {
		File dir = Files.createTempDirectory("plugin").toFile();
		File values = new File(dir, "res/values");
		values.mkdirs();
		write(new File(dir, "AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
				+ " package=\"com.example.demo\" android:versionCode=\"" + versionCode + "\">"
				+ "<application><activity android:name=\"com.example.demo.DemoActivity\"/></application></manifest>");
		write(new File(values, "strings.xml"), "<resources><string name=\"title\">Demo plugin</string></resources>");
		// -I points aapt at the framework resources so the android: attributes resolve, and -f
		// overwrites an apk already at that path, so a test can rebuild the same file; both the
		// aapt binary and that framework path must exist on the machine.
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", dir + "/AndroidManifest.xml",
				"-S", dir + "/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
				"-F", apk.getPath()).inheritIO().start();
		// A non-zero exit means no usable apk, so the test fails here rather than later during the
		// load.
		if (aapt.waitFor() != 0) {
			throw new IOException("aapt failed");
		}
	}

	/**
	 * last and ends are static and shared by every load; ends only grows, so each load compares
	 * against the count it saw before its own call.
	 */
	private static ProxyModel last;
	private static int ends;
	private static final ProxyManager.OnProxyListener LISTENER = new ProxyManager.OnProxyListener() {
		public void OnProxyEnd(ProxyModel proxyModel) {
			last = proxyModel;
			ends++;
		}

		public void OnProxyLoad() {
		}
	};

	/** Loads a plugin through the manager and returns the model that the load ended with. */
	public static ProxyModel load(ProxyManager manager, String appid, Intent data) throws Exception {
		manager.setOnProxyListener(LISTENER);
		// The count is read before loadProxyApp, so an end delivered during that call still
		// satisfies the wait.
		final int before = ends;
		manager.loadProxyApp(appid, data);
		Await.until(() -> ends > before);
		// A load that ends with a null model returns null here, which the signature test relies
		// on.
		return last;
	}

	private static void write(File file, String text) throws IOException {
		Writer out = new FileWriter(file);
		out.write(text);
		out.close();
	}
}

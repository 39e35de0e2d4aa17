/*
 * Robolectric tests of ProxyManager's plugin loading. A plugin with id "demo" is taken from
 * lib_cqc_demo.so in the host's native library directory, installed at getToApkPath, and reported
 * through the OnProxyListener. The tests cover the launch path from the manager through
 * ProxyLaunchActivity to ProxyActivity, reloading only for a newer source, the signature check,
 * and matching of the source file name. They also cover the plugin class loader's fallback to the
 * host and FileUtil's permission change. Each test builds its apk with aapt through PluginApk.
 */
package com.pelvirex.plugin.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import com.cylalix.virtualmall.Await;
import com.pelvirex.plugin.PluginApk;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.ProxyLaunchActivity;
import com.pelvirex.plugin.ZClassLoader;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class ProxyManagerTest {
	private Application app;
	private ProxyManager manager;
	private File source;

	@Before
	public void setUp() {
		// Each test has a new application, while Robolectric keeps static state between tests.
		ReflectionHelpers.setStaticField(ProxyManager.class, "sInstance", null);
		// isLoading is static as well and is set back to false, so each test starts with no load
		// in progress.
		ReflectionHelpers.setStaticField(ProxyManager.class, "isLoading", false);
		app = RuntimeEnvironment.getApplication();
		manager = ProxyManager.init(app);
		// The host's native library directory, where a device unpacks the plugins it ships.
		manager.getNativeLibraryDir().mkdirs();
		source = new File(manager.getNativeLibraryDir(), "lib_cqc_demo.so");
	}

	@Test
	public void loadedPluginGoesThroughLaunchIntentsToProxy() throws Exception {
		PluginApk.build(source, 3);
		// The extras of this data intent travel with the launch intent, as the goods_id check
		// below shows.
		ProxyModel model = PluginApk.load(manager, "demo", new Intent().putExtra("goods_id", "42"));

		assertTrue(new File(manager.getToApkPath("lib_cqc_demo")).exists());
		// Version code 3 is the one that PluginApk.build wrote into the manifest.
		assertEquals(3, manager.getInstalledVersionCode("lib_cqc_demo"));
		assertEquals("com.example.demo", model.mCustomViewTag);
		Resources res = model.mResources;
		assertEquals("Demo plugin", res.getString(res.getIdentifier("title", "string", "com.example.demo")));

		// The manager starts the launch intent from the application, so the application's shadow
		// records it.
		Intent launch = shadowOf(app).getNextStartedActivity();
		assertEquals(ProxyManager.PROXY_LAUNCH_VIEW_ACTION, launch.getAction());
		assertEquals("lib_cqc_demo", launch.getStringExtra("extra.appid"));
		assertEquals("42", launch.getStringExtra("goods_id"));

		// ProxyLaunchActivity acts as a trampoline: it restarts with the com.pelvirex.plugin.VIEW
		// action and the same extras, then finishes at once.
		ActivityController<ProxyLaunchActivity> trampoline = Robolectric.buildActivity(ProxyLaunchActivity.class, launch).setup();
		Intent view = shadowOf(trampoline.get()).getNextStartedActivity();
		assertEquals("com.pelvirex.plugin.VIEW", view.getAction());
		assertEquals("lib_cqc_demo", view.getStringExtra("extra.appid"));
		assertEquals("42", view.getStringExtra("goods_id"));
		assertTrue(trampoline.get().isFinishing());

		// The proxy finds the model, but the plugin's activity is in its classes.dex, which a JVM
		// cannot load: the proxy closes.
		assertSame(model, manager.getAppProxyById("lib_cqc_demo"));
		ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, view).setup().get();
		assertTrue(proxy.isFinishing());
	}

	@Test
	public void pluginWithoutSourceIsNotLoaded() {
		manager.loadProxyApp("demo", new Intent());
		// Idling the main looper lets any work the load posted run before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		// Without lib_cqc_demo.so, nothing is started and no apk is installed.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(new File(manager.getToApkPath("lib_cqc_demo")).exists());
	}

	@Test
	public void installedPluginIsReloadedOnlyWhenItsSourceIsNewer() throws Exception {
		PluginApk.build(source, 1);
		ProxyModel first = PluginApk.load(manager, "demo", null);

		// An unchanged source gives back the very same model object, which shows that no reload
		// took place.
		assertSame(first, PluginApk.load(manager, "demo", null));

		// Moving the source's modification time 60000 ms (one minute) ahead makes it newer than
		// the installed copy, which forces a new model.
		source.setLastModified(source.lastModified() + 60000);
		ProxyModel second = PluginApk.load(manager, "demo", null);
		assertNotSame(first, second);
		assertEquals("com.example.demo", second.mCustomViewTag);
	}

	@Test
	public void pluginFailingTheSignatureCheckStaysUnloadedWhenLoadedAgain() throws Exception {
		// aapt leaves the apk unsigned, so it does not carry the host's key.
		PluginApk.build(source, 1);
		manager.setOpenPublicCheck(true);

		assertNull(PluginApk.load(manager, "demo", null));
		// The second load checks that a failed check leaves nothing cached that a later load would
		// return.
		assertNull(PluginApk.load(manager, "demo", null));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void sourceOfAPluginWhoseIdStartsWithTheIdIsNotTaken() throws Exception {
		PluginApk.build(source, 1);
		File other = new File(manager.getNativeLibraryDir(), "lib_cqc_demo2.so");
		PluginApk.build(other, 5);
		// lib_cqc_demo2.so is newer and has version 5, so an installed version still at 1 shows
		// that its name was not matched as the source of lib_cqc_demo.
		other.setLastModified(source.lastModified() + 60000);

		PluginApk.load(manager, "demo", null);
		assertEquals(1, manager.getInstalledVersionCode("lib_cqc_demo"));
	}

	@Test
	public void pluginClassLoaderTriesTheHostAfterAMissInTheExtraLoader() throws Exception {
		File dir = app.getDir("loader", Context.MODE_PRIVATE);
		ZClassLoader loader = new ZClassLoader(source.getPath(), dir.getPath(), dir.getPath(), null);
		// An extra loader whose parent is null finds only bootstrap classes, so ProxyModel misses
		// there and has to come from the main loader set next.
		loader.setBaiduClassLoader(new ClassLoader(null) {
		});
		loader.setMainClassLoader(getClass().getClassLoader());

		// assertSame shows the class is the host's own, not a second copy defined by the plugin
		// loader.
		assertSame(ProxyModel.class, loader.loadClass(ProxyModel.class.getName()));
	}

	@Test
	public void changedFileAccessIsTheOwnersAlone() throws Exception {
		assertTrue(source.createNewFile());
		// The wait polls because the change is made by a separate chmod process and may land after
		// the call returns.
		FileUtil.changeFileAccessTo700(source.getPath());

		// chmod runs in its own process.
		Await.until(() -> Files.getPosixFilePermissions(source.toPath()).contains(PosixFilePermission.OWNER_EXECUTE));
		// 700 means read, write and execute for the owner, and nothing for group or others.
		assertEquals(EnumSet.of(PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE,
				PosixFilePermission.OWNER_EXECUTE), Files.getPosixFilePermissions(source.toPath()));
	}
}

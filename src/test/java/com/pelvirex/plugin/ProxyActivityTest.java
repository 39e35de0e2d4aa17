/*
 * Robolectric test that a plugin screen, a BaseFragmentActivity subclass, runs inside
 * ProxyActivity. The screen gets the proxy as its activity and sees the launch intent's extras and
 * the plugin's resources. Its startActivity goes either to a host screen or to a new proxy, and
 * finishing it finishes the proxy. The plugin apk is built and loaded for real, but the screen
 * class comes from the test class path.
 */
package com.pelvirex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.cylalix.virtualmall.activity.ShopListActivity;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.manager.ProxyManager;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ProxyActivityTest {

	/** A plugin screen. */
	public static class Screen extends BaseFragmentActivity {
		/**
		 * Static because the proxy creates the screen itself; the test reads the instance that
		 * onCreate stored, after setup() has run.
		 */
		static Screen created;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			created = this;
		}
	}

	@Test
	public void hostedScreenWorksThroughProxy() throws Exception {
		// Clears the manager singleton so that init binds to this test's application rather than
		// one kept from an earlier test.
		ReflectionHelpers.setStaticField(ProxyManager.class, "sInstance", null);
		ProxyManager manager = ProxyManager.init(RuntimeEnvironment.getApplication());
		manager.getNativeLibraryDir().mkdirs();
		// Loading appid "demo" takes its source from lib_cqc_demo.so in this directory, and
		// lib_cqc_demo is the id that the extras below use.
		PluginApk.build(new File(manager.getNativeLibraryDir(), "lib_cqc_demo.so"), 1);
		ProxyModel model = PluginApk.load(manager, "demo", null);
		// A JVM cannot load the plugin's classes.dex: the screen comes from the test's class path.
		model.mClassLoader = getClass().getClassLoader();
		// extra.appid selects the loaded model and extra.class names the screen class to create;
		// other extras, such as goods_id, reach the screen's intent.
		Intent view = new Intent(ProxyManager.proxyViewAction).putExtra("extra.appid", "lib_cqc_demo")
				.putExtra("extra.class", Screen.class.getName()).putExtra("goods_id", "42");

		ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, view).setup().get();
		Screen screen = Screen.created;
		assertSame(proxy, screen.getActivity());
		assertEquals("42", screen.getIntent().getStringExtra("goods_id"));
		// The screen answers getResources with the model's own Resources object, not the proxy's.
		assertSame(model.mResources, screen.getResources());

		ShadowActivity shadow = shadowOf(proxy);
		screen.startActivity(new Intent(screen.getActivity(), ShopListActivity.class));
		// A class that the host declares is started directly, with its own component.
		assertEquals(ShopListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// A screen that the host does not declare opens in a new proxy of the plugin.
		screen.startActivity(new Intent(screen.getActivity(), Screen.class).putExtra("k", "v"));
		Intent next = shadow.getNextStartedActivity();
		assertEquals(ProxyManager.proxyViewAction, next.getAction());
		assertEquals("lib_cqc_demo", next.getStringExtra("extra.appid"));
		assertEquals(Screen.class.getName(), next.getStringExtra("extra.class"));
		assertEquals("v", next.getStringExtra("k"));

		// (Robolectric keeps setResult's values in its shadow, out of the fields that finish hands on.)
		screen.finish();
		// Finishing the screen finishes the proxy that hosts it.
		assertTrue(proxy.isFinishing());
	}
}

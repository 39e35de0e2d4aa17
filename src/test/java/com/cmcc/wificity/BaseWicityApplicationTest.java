package com.cmcc.wificity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvirex.plugin.manager.ProxyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseWicityApplicationTest {

	@Test
	public void appStartsUnderBaseWicityApplication() {
		BaseWicityApplication app = (BaseWicityApplication) RuntimeEnvironment.getApplication();
		assertSame(app, BaseWicityApplication.getInstance());
		assertTrue(ImageLoader.getInstance().isInited());
		assertNotNull(app.mLocationClient);
		assertNotNull(ProxyManager.getInstance().getNativeLibraryDir());

		app.getSharedPreferences("base_config", Context.MODE_PRIVATE).edit().putString("user_userId", "7")
				.putString("username", "li").putString("phone", "13800000000").commit();
		BaseWicityApplication.initHashtable();
		assertEquals("7", BaseWicityApplication.tourUser.get("userId"));
		assertEquals("li", BaseWicityApplication.tourUser.get("userName"));
		assertEquals("13800000000", BaseWicityApplication.tourUser.get("userPhone"));
	}
}

/*
 * Robolectric tests of the host application's start-up and some core helpers. They cover the
 * application singleton and the services it sets up, the user table filled from the base_config
 * preferences, init from an Activity, a numeric check with a given length, and the scrolling text
 * view dropping its lines when emptied.
 */
package com.cmcc.wificity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.cmcc.wificity.plus.core.utils.RegexUtils;
import com.cmcc.wificity.plus.core.views.VerticalScrollTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvirex.plugin.manager.ProxyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseWicityApplicationTest {

	@Test
	public void appStartsUnderBaseWicityApplication() {
		// Robolectric creates the application the manifest names, so this cast only holds when
		// that is BaseWicityApplication.
		BaseWicityApplication app = (BaseWicityApplication) RuntimeEnvironment.getApplication();
		assertSame(app, BaseWicityApplication.getInstance());
		assertTrue(ImageLoader.getInstance().isInited());
		assertNotNull(app.mLocationClient);
		assertNotNull(ProxyManager.getInstance().getNativeLibraryDir());

		// commit writes synchronously, so initHashtable on the next line reads these three values.
		app.getSharedPreferences("base_config", Context.MODE_PRIVATE).edit().putString("user_userId", "7")
				.putString("username", "li").putString("phone", "13800000000").commit();
		BaseWicityApplication.initHashtable();
		// The preference keys map to differently named table keys: user_userId to userId, username
		// to userName, phone to userPhone.
		assertEquals("7", BaseWicityApplication.tourUser.get("userId"));
		assertEquals("li", BaseWicityApplication.tourUser.get("userName"));
		assertEquals("13800000000", BaseWicityApplication.tourUser.get("userPhone"));
	}

	@Test
	public void initFromAnActivityGivesAnInstanceWithAContext() {
		Activity act = Robolectric.buildActivity(Activity.class).create().get();
		// The static instance is saved and cleared so init builds a new one from the activity, and
		// the finally block restores it for the other tests.
		BaseWicityApplication app = BaseWicityApplication.sInstance;
		BaseWicityApplication.sInstance = null;
		try {
			BaseWicityApplication.init(act);
			assertNotNull(BaseWicityApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE));
			// Only has to run without throwing; its result is not asserted.
			BaseWicityApplication.getInstance().getPhonenum();
		} finally {
			BaseWicityApplication.sInstance = app;
		}
	}

	@Test
	public void isNumericChecksTheGivenLength() {
		// The length must match too: an 11-digit string fails a check for 6 digits.
		assertTrue(RegexUtils.isNumeric("123456", 6));
		assertFalse(RegexUtils.isNumeric("13800000000", 6));
	}

	@Test
	public void scrollTextDropsItsLinesWhenEmptied() {
		final List<String> drawn = new ArrayList<String>();
		// This Canvas subclass records each drawText string, so the test can see whether any line
		// was drawn.
		Canvas canvas = new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
			}
		};
		VerticalScrollTextView view = new VerticalScrollTextView(RuntimeEnvironment.getApplication());
		view.setLayoutParams(new ViewGroup.LayoutParams(50, ViewGroup.LayoutParams.WRAP_CONTENT));
		StringBuilder text = new StringBuilder();
		// Forty copies make a text far wider than the 50-pixel width set below.
		for (int i = 0; i < 40; i++) {
			text.append("滚动公告");
		}
		view.setText(text);
		int width = MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY);
		// An exact width and an unspecified height are measured before onDraw, as a layout pass
		// would do.
		view.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		view.onDraw(canvas);
		assertFalse(drawn.isEmpty());

		drawn.clear();
		// After emptying the text, measuring again and drawing must record nothing, so old lines
		// must not survive.
		view.setText("");
		view.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		view.onDraw(canvas);
		assertTrue(drawn.isEmpty());
	}
}

/*
 * Checks that a WebImageView given a second url before the first one's download finishes keeps the
 * second url's image. The bitmap for the second url is put into the ImageUtils cache beforehand.
 * The test waits until the old url's download has also landed in that cache, then checks which
 * bitmap the view shows.
 */
package com.cylalix.virtualmall.widget;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.cmcc.wificity.plus.core.utils.ImageUtils;
import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.stub.StubServer;
import com.cylalix.virtualmall.utils.IpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An image row of a list, given a new url when the list reuses it. */
@RunWith(RobolectricTestRunner.class)
public class WebImageViewTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Test
	public void theOldUrlsDownloadDoesNotReplaceTheNewImage() throws Exception {
		AppContext.getInstance(RuntimeEnvironment.getApplication());
		WebImageView view = new WebImageView(RuntimeEnvironment.getApplication());
		// The nanoTime query makes the old url new to the cache on every run, so it really has to
		// be downloaded.
		final String old = "http://" + IpUtils.HOST + ":10080/img/goods1.png?row=" + System.nanoTime();
		String current = old.replace("goods1", "goods2");
		Bitmap shown = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		// With the current url already cached, the view can show its bitmap at once, before the
		// old download ends.
		ImageUtils.getInstance().addCache(current, shown);

		view.setURLAsync(old);
		view.setURLAsync(current);
		// Once the old url's bitmap is in the cache, its download has finished, so any late
		// overwrite would already have happened.
		Await.until(() -> ImageUtils.getInstance().getBitmap(old) != null);
		assertSame(shown, ((BitmapDrawable) view.getDrawable()).getBitmap());
	}
}

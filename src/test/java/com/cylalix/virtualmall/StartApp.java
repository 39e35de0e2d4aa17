package com.cylalix.virtualmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylalix.virtualmall.stub.MicropayGateway;
import com.cylalix.virtualmall.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start under Robolectric, its host here (README: "Start"): the stub server, then the
 * activity that the manifest names MAIN/LAUNCHER, its welcome screen running into the main screen.
 * payment() starts the card-payment SDK the way a host app does.
 * Prints the visible text of each screen and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void mall() throws Exception {
		StubServer.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		final Activity launcher = start(launch);
		Thread.sleep(1500);
		Await.until(() -> true);
		show(launcher, "launcher");
		Await.until(launcher::isFinishing);
		final Activity main = start(shadowOf(launcher).getNextStartedActivity());
		Thread.sleep(3000);
		Await.until(() -> true);
		show(main, "main");
	}

	/** The card-payment SDK started as a host app starts it, for order VM000001 of member 10001. */
	@Test
	public void payment() throws Exception {
		MicropayGateway.start();
		Intent pay = new Intent().setClassName("com.cmcc.wificity", "com.dorrafen.micropay.sdk.YijiPayActivity")
				.putExtra("kYjParamPartnerID", "P2088001").putExtra("kYjParamSignKey", "7f3c9a1e5b2d4c60")
				.putExtra("kYjParamOrderID", "VM000001").putExtra("kYjParamSellerID", "S1")
				.putExtra("kYjParamMemberID", System.getProperty("member", "10001"));
		Activity activity = start(pay);
		Thread.sleep(2000);
		Await.until(() -> true);
		show(activity, "payment");
	}

	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Prints the screen's visible text and saves its picture. */
	static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		StringBuilder text = new StringBuilder();
		collect(root, text);
		System.out.println("== " + activity.getClass().getSimpleName() + ":" + text);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   picture: " + file.getAbsolutePath());
	}

	private static void collect(View view, StringBuilder text) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}

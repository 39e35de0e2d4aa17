/*
 * Gives the view an end time with no seconds field, starts its task and runs the main looper two
 * seconds ahead. The text must stay empty, meaning such a time starts no countdown.
 */
package com.cylalix.virtualmall.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The countdown of the seckill, group and detail screens. */
@RunWith(RobolectricTestRunner.class)
public class CountTextViewTest {

	@Test
	public void anEndTimeWithoutSecondsStartsNoCountdown() {
		CountTextView view = new CountTextView(RuntimeEnvironment.getApplication());
		view.setEndTime("2030-01-01 10:00");
		view.startTask();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("", view.getText().toString());
	}
}

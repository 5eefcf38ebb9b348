/*
 * Checks that ScreenBrightness sets the activity window's brightness.
 */
package com.evrivik.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrivik.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenBrightnessTest {

	@Test
	public void setsTheWindowBrightnessOnTheMainThread() {
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		ScreenBrightness.getInstance().setAppScreenBrightness(0.3f);
		// The setter posts its work to the main thread, so the queued work must run before the
		// window attributes show 0.3.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0);
	}
}

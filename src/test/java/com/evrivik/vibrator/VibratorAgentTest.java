/*
 * Checks that VibratorAgent passes one-shot and pattern vibrations to the system vibrator, that
 * cancel stops them, and that turnOff makes later vibrate calls do nothing until turnOn is called.
 */
package com.evrivik.vibrator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.evrivik.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class VibratorAgentTest {

	@Test
	public void vibratesUntilCancelledAndStaysStillWhileOff() {
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		VibratorAgent agent = VibratorAgent.getInstance();

		agent.vibrate(128, 300);
		assertTrue(vibrator.isVibrating());
		// The 300 ms duration reaches the vibrator unchanged.
		assertEquals(300, vibrator.getMilliseconds());
		agent.cancel();
		assertFalse(vibrator.isVibrating());

		// The pattern array and the repeat index 1 are handed over as given; with repeat 1 the
		// pattern loops until it is cancelled.
		agent.vibrate(new long[] {0, 100, 50, 100}, 1);
		assertArrayEquals(new long[] {0, 100, 50, 100}, vibrator.getPattern());
		assertEquals(1, vibrator.getRepeat());

		agent.turnOff();
		// cancel is still needed after turnOff to stop the looping pattern, since turnOff alone is
		// not shown to stop it.
		agent.cancel();
		assertFalse(vibrator.isVibrating());
		agent.vibrate(128, 500);
		agent.vibrate(new long[] {0, 200}, -1);
		// While off, neither a one-shot call nor a pattern call starts the vibrator.
		assertFalse(vibrator.isVibrating());

		agent.turnOn();
		agent.vibrate(128, 500);
		assertTrue(vibrator.isVibrating());
	}
}

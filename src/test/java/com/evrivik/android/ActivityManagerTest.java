/*
 * Robolectric tests that drive ExampleActivity through its lifecycle and check what
 * ActivityManager passes to its registered listeners. Each recorder appends "name:event" strings
 * to the shared list heard, so a single list comparison checks both which callbacks arrived and in
 * what order. Listeners are registered on static state, so each test unregisters what it added so
 * that activities built later do not reach them.
 */
package com.evrivik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;

import com.evrivik.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

	private final List<String> heard = new ArrayList<>();

	/**
	 * Keycodes are never negative, so handledKey -1 gives a listener that hears every key but
	 * handles none.
	 */
	private ActivityListener recorder(String name, int handledKey) {
		return new ActivityListener() {
			@Override public void onCreate(Bundle savedInstanceState) { heard.add(name + ":create"); }
			@Override public void onStart() { heard.add(name + ":start"); }
			@Override public void onResume() { heard.add(name + ":resume"); }
			@Override public void onPause() { heard.add(name + ":pause"); }
			@Override public void onStop() { heard.add(name + ":stop"); }
			@Override public void onDestroy() { heard.add(name + ":destroy"); }
			@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
				heard.add(name + ":key" + keyCode);
				return keyCode == handledKey;
			}
		};
	}

	@Test
	public void fansLifecycleOutInRegistrationOrderUntilUnregistered() {
		ActivityListener a = recorder("a", -1);
		ActivityListener b = recorder("b", -1);
		ActivityManager.registerListener(a);
		ActivityManager.registerListener(b);
		// setup() runs create, start and resume, which is why those three events head the expected
		// list.
		ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
		assertSame(controller.get(), ActivityManager.getActivity());
		controller.pause().stop().destroy();
		// Every event reaches a before b, following the order of registerListener calls.
		assertEquals(Arrays.asList("a:create", "b:create", "a:start", "b:start", "a:resume", "b:resume",
				"a:pause", "b:pause", "a:stop", "b:stop", "a:destroy", "b:destroy"), heard);

		ActivityManager.unregisterListener(a);
		heard.clear();
		// Only create is run here, and a is already gone, so b:create is the whole expected list.
		Robolectric.buildActivity(ExampleActivity.class).create();
		// b is removed before the assertion so that a failing check does not leave it registered.
		ActivityManager.unregisterListener(b);
		assertEquals(Arrays.asList("b:create"), heard);
	}

	@Test
	public void keyIsHandledWhenAnyListenerHandlesItAndEveryListenerSeesIt() {
		ActivityListener handler = recorder("a", KeyEvent.KEYCODE_A);
		ActivityListener other = recorder("b", -1);
		ActivityManager.registerListener(handler);
		ActivityManager.registerListener(other);
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		// Drops the lifecycle entries left by setup() so that only key events are compared.
		heard.clear();
		boolean handled = activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		boolean unhandled = activity.onKeyDown(KeyEvent.KEYCODE_B, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B));
		ActivityManager.unregisterListener(handler);
		ActivityManager.unregisterListener(other);

		assertTrue(handled);
		assertFalse(unhandled);
		// b still hears KEYCODE_A after a has handled it, so dispatch does not stop at the first
		// listener that returns true.
		assertEquals(Arrays.asList("a:key" + KeyEvent.KEYCODE_A, "b:key" + KeyEvent.KEYCODE_A,
				"a:key" + KeyEvent.KEYCODE_B, "b:key" + KeyEvent.KEYCODE_B), heard);
	}

	@Test
	public void quitApplicationKillsTheOwnProcess() {
		Robolectric.buildActivity(ExampleActivity.class).setup();
		ActivityManager.quitApplication();
		// Under Robolectric the kill of its own pid is recorded instead of performed, and that
		// record is what this assertion reads.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}

/*
 * Forwards each Android callback this activity gets to the static method of the same name on
 * ActivityManager, always after the superclass call, so the platform's own handling is done before
 * the library hears of it. onCreate is the only call that hands over the activity itself.
 * onKeyDown is the only call whose result flows back to Android.
 */
package com.evrivik.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.evrivik.android.ActivityManager;

/**
 * How a game's activity wires the library in: it hands itself to ActivityManager and forwards
 * each of its callbacks there.
 */
public class ExampleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing this is what lets ActivityManager.getActivity() return this very instance, as
		// ActivityManagerTest checks; later forwarded calls carry no activity.
		ActivityManager.onCreate(this, savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityManager.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityManager.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityManager.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityManager.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		ActivityManager.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManager.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ActivityManager.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ActivityManager.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ActivityManager.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		ActivityManager.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() by default finishes the activity, so ActivityManager learns of the
		// back press only after that has been requested.
		super.onBackPressed();
		ActivityManager.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// ActivityManager is asked first and its answer is kept in a local, so every listener sees
		// the key even when super would handle it; in the tests, KEYCODE_A taken by one listener
		// yields true.
		boolean handled = ActivityManager.onKeyDown(keyCode, event);
		// super runs as the left operand and is never skipped; the key counts as handled if either
		// side took it.
		return super.onKeyDown(keyCode, event) || handled;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		ActivityManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}

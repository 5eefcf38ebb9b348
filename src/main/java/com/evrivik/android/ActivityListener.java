/*
 * Declares the callbacks that ActivityManager relays an activity's lifecycle, input and result
 * events to. Each has an empty default, so an implementer overrides only the events it needs.
 */
package com.evrivik.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

public interface ActivityListener {
	
	default void onCreate(Bundle savedInstanceState) { }
	
	default void onResume() { }
	
	default void onPause() { }
	
	default void onStop() { }
	
	default void onStart() { }
	
	default void onRestart() { }
	
	default void onDestroy() { }
	
	default void onNewIntent(Intent intent) { }
	
	default void onActivityResult(int requestCode, int resultCode, Intent data) { }
	
	default void onConfigurationChanged(Configuration newConfig) { }
	
	default void onSaveInstanceState(Bundle outState) { }
	
	default void onRestoreInstanceState(Bundle savedInstanceState) { }
	
	default void onBackPressed() { }
	
	/**
	 * Returning true marks the key as handled, and ActivityManager reports true if any listener
	 * does.
	 */
	default boolean onKeyDown(int keyCode,KeyEvent event) {
		
		return false;
	}
	
	default void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) { }


}

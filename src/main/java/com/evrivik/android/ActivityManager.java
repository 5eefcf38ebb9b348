/*
 * Holds the current Activity in a static field and fans its lifecycle, input and result callbacks
 * out to registered ActivityListener objects, in the order they were registered. The host activity
 * forwards each of its callbacks into the matching static method here. onCreate must run first,
 * because it stores the activity that getActivity returns to classes such as LocalDictionary and
 * ScreenBrightness.
 */
package com.evrivik.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityManager {

	/**
	 * Set only by onCreate, and null until then, so getActivity throws before the first onCreate.
	 */
	private static Activity activity;
	
	/**
	 * Every dispatch loop iterates this list directly, so registering or unregistering from inside
	 * a callback can throw ConcurrentModificationException. A listener registered twice receives
	 * each event twice.
	 */
	private static final List<ActivityListener> eventListeners=new ArrayList<>();
	
	public static Activity getActivity() {
		
		if (activity == null) {
			
			Log.e("ActivityManager","activity is null!");
			throw new NullPointerException("The activity in ActivityManager is null.");
		}
		Log.i("ActivityManager","activity not null!");
		return activity;
	}
	
	public static void registerListener(ActivityListener l) {
		
		eventListeners.add(l);
	}
	
	public static void unregisterListener(ActivityListener l) {
		
		// remove matches by equals and drops only the first match; removing an unknown listener
		// does nothing.
		eventListeners.remove(l);
	}
	
	public static void onCreate(Activity act, Bundle savedInstanceState) {
		
		// The activity is stored before listeners run, so their onCreate can already call
		// getActivity.
		activity=act;
		for(ActivityListener l:eventListeners) {
			
			l.onCreate(savedInstanceState);
		}
	}
	
	
	public static void onResume() {
			for(ActivityListener l:eventListeners) {
			
			l.onResume();
		}
	}
	
	public static void onPause() {
	
		for(ActivityListener l:eventListeners) {
			
			l.onPause();
		}
		
	}
	
	public static void onStop() {
		
		for(ActivityListener l:eventListeners) {
			
			l.onStop();
		}
	}
	
	public static void onStart() {
		
		for(ActivityListener l:eventListeners) {
			
			l.onStart();
		}
	}
	
	public static void onRestart() {
		
		for(ActivityListener l:eventListeners) {
			
			l.onRestart();
		}
	}
	
	public static void onDestroy() {
		
		for(ActivityListener l:eventListeners) {
			
			l.onDestroy();
		}
	}

    public static void onNewIntent(Intent intent) {
		
		for(ActivityListener l:eventListeners) {
			
			l.onNewIntent(intent);
		}	
	}
    
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		for(ActivityListener l:eventListeners) {
			
			l.onActivityResult(requestCode,resultCode,data);
		}	
	}
    
    public static void onConfigurationChanged(Configuration newConfig) {
		
		for(ActivityListener l:eventListeners) {
			
			l.onConfigurationChanged(newConfig);
		}	
	}
    
	public static void onSaveInstanceState(Bundle outState) {
		
		for(ActivityListener l:eventListeners) {
			
			l.onSaveInstanceState(outState);
		}	
	}
	
    public static void onRestoreInstanceState(Bundle savedInstanceState) {
		
		for(ActivityListener l:eventListeners) {
			
			l.onRestoreInstanceState(savedInstanceState);
		}	
	}
    
    public static void onBackPressed() {
		
		for(ActivityListener l:eventListeners) {
			
			l.onBackPressed();
		}	
	}
    
    public static boolean onKeyDown(int keyCode,KeyEvent event) {
    	
    	// Every listener still receives the key after one has handled it, so the result is the OR
    	// of all their answers.
    	boolean found=false;
    	for(ActivityListener l:eventListeners) {
			
			if(l.onKeyDown(keyCode,event)) {
				
				found=true;
			}
			
		}	
    	return found;
	}
    
    public static void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
    	
    	for(ActivityListener l:eventListeners) {
			
			l.onRequestPermissionsResult(requestCode,permissions,grantResults);
		}	
	}
    
    public static void quitApplication() {
    	
    	// Ends the process at once, and nothing here notifies listeners first.
    	android.os.Process.killProcess(android.os.Process.myPid());
    }
}

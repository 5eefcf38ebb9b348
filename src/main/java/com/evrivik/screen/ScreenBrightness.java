/*
 * Sets the current activity's window brightness from any thread by posting the change to the main
 * looper, where window attributes are changed. The activity is looked up only when the post runs,
 * so ActivityManager must hold one by then.
 */
package com.evrivik.screen;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.evrivik.android.ActivityManager;

public class ScreenBrightness{

	private static  ScreenBrightness instance;
	
	public static String TAG=ScreenBrightness.class.getName();

    Handler handler = new Handler(Looper.getMainLooper());
	   
	public static ScreenBrightness getInstance() {
		if (instance == null) {
			synchronized (ScreenBrightness.class) {
				if (instance == null) {
					instance = new ScreenBrightness();
					Log.d(TAG, "instance create success.");
				}
			}
		}
		return instance;
	}

	public void setAppScreenBrightness(final float brightnessValue){

		handler.post(new Runnable() {
			@Override
			public void run() {
				Window window = ActivityManager.getActivity().getWindow();
				WindowManager.LayoutParams layout = window.getAttributes();
				// The value is passed as-is: WindowManager reads 0 to 1 as a brightness fraction
				// and a negative value as following the system setting.
				layout.screenBrightness = brightnessValue;
				window.setAttributes(layout);
			}
		});
	}
}

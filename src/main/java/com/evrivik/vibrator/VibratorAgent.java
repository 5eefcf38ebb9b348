/*
 * Wraps the system vibration service, fetched via ActivityManager.getActivity() when the single
 * shared instance is first built, so callers can start one-shot or patterned vibrations and cancel
 * them. A shared on/off flag makes both vibrate methods return without vibrating while off.
 */
package com.evrivik.vibrator;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.evrivik.android.ActivityManager;

import java.util.Arrays;

public class VibratorAgent {
    public final static String TAG = VibratorAgent.class.getSimpleName();

    /**
     * Volatile so that, under the double-checked locking in getInstance, other threads see a fully
     * built instance.
     */
    private volatile static VibratorAgent instance = null;
    private final Vibrator mVibrator =
            (Vibrator)ActivityManager.getActivity().getSystemService(Context.VIBRATOR_SERVICE);

    /**
     * Starts true, so vibrations play until turnOff or setOnOffState(false).
     */
    private boolean isOn = true;

    private VibratorAgent() {
    }

    public static VibratorAgent getInstance() {
        if (instance == null) {
            synchronized (VibratorAgent.class) {
                // Checked again because another thread may have created the instance while this
                // one waited for the lock.
                if (instance == null) {
                    instance = new VibratorAgent();
                    Log.d(TAG, "instance create success.");
                }
            }
        }
        return instance;
    }

    public void vibrate(int value, long time) {
        Log.d(TAG, String.format("doVibrate(value:%d, time:%d)", value, time));
        if (!isOn) return;
        // From API 26, value becomes the one-shot amplitude (1 to 255, or
        // VibrationEffect.DEFAULT_AMPLITUDE, otherwise the platform throws); older APIs ignore
        // value and vibrate for time milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final VibrationEffect effect =
                    VibrationEffect.createOneShot(time, value);
            mVibrator.vibrate(effect);
        } else {
            mVibrator.vibrate(time);
        }
    }

    public void vibrate(long[] pattern, int repeat) {
        Log.d(TAG, String.format("doVibrate(pattern: %s, repeat: %d)",
                Arrays.toString(pattern), repeat));
        if (!isOn) return;
        // repeat is the pattern index to loop back to; -1 plays the pattern once.
        mVibrator.vibrate(pattern, repeat);
    }

    /**
     * Runs even while off, so an ongoing vibration can still be stopped.
     */
    public void cancel() {
        Log.d(TAG, "cancel");
        mVibrator.cancel();
    }

    public void setOnOffState(boolean isOn) {
        this.isOn = isOn;
    }

    public boolean getOnOffState() {
        return isOn;
    }

    public void turnOn() {
        this.isOn = true;
    }

    public void turnOff() {
        this.isOn = false;
    }
}

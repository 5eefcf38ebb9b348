/*
 * Wraps an MMKV key-value store in a lazily created singleton with typed put and get methods. The
 * constructor initializes MMKV with the activity from ActivityManager, so ActivityManager.onCreate
 * must have run first. switchDataBase must be called before any put, get or clear, because kv
 * stays null until then. Each later call redirects all reads and writes to another store.
 */
package com.evrivik.dictionary;

import android.util.Log;

import com.evrivik.android.ActivityManager;
import com.tencent.mmkv.MMKV;

public class LocalDictionary{

	private static  LocalDictionary instance;
	public static final String TAG=LocalDictionary.class.getSimpleName();
    
	/**
	 * The current store, which is null until switchDataBase and replaced on each call to it.
	 */
	MMKV kv;
	
	private LocalDictionary(){

		MMKV.initialize(ActivityManager.getActivity());
	}

	public static LocalDictionary getInstance() {
		if (instance == null) {
			synchronized (LocalDictionary.class) {
				if (instance == null) {
					instance = new LocalDictionary();
					Log.d(TAG, "instance create success.");
				}
			}
		}
		return instance;
	}
	
	
	public void switchDataBase(String dataBaseDescription){
		// The store ID is TAG, an underscore and the description, so "work" gives
		// "LocalDictionary_work". MULTI_PROCESS_MODE lets other processes open the same store.
		this.kv=MMKV.mmkvWithID(TAG+"_"+dataBaseDescription, MMKV.MULTI_PROCESS_MODE);
	}
	
	public void clear(){
		this.kv.clearAll();
	}
	
	public boolean put(String key, boolean value) {
		// Each put returns MMKV's encode result, which is true when the write succeeded.
		return kv.encode(key, value);
	}

	public boolean put(String key, String value) {
		return kv.encode(key, value);
	}

	public boolean put(String key, int value) {
		return kv.encode(key, value);
	}

	public boolean put(String key, long value) {
		return kv.encode(key, value);
	}

	public boolean put(String key, float value) {
		return kv.encode(key, value);
	}

	public  boolean put(String key, double value) {
		return kv.encode(key, value);
	}

	public boolean put(String key, byte[] value) {
		return kv.encode(key, value);
	}

	public boolean getBool(String key, boolean defaultValue) {
		// Each getter returns defaultValue when the key is absent from the current store.
		return kv.decodeBool(key,defaultValue);
	}

	public String getString(String key, String defaultValue) {
		return kv.decodeString(key,defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return kv.decodeInt(key,defaultValue);
	}

	public long getLong(String key, long defaultValue) {
		return kv.decodeLong(key,defaultValue);
	}

	public float getFloat(String key, float defaultValue) {
		return kv.decodeFloat(key,defaultValue);
	}

	public double getDouble(String key, double defaultValue) {
		return kv.decodeDouble(key,defaultValue);
	}

	public byte[] getBytes(String key, byte[] defaultValue) {
		return kv.decodeBytes(key,defaultValue);
	}

}

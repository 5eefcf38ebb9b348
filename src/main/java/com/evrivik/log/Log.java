/*
 * A singleton switch over android.util.Log. Each level method forwards to the platform logger
 * unless logging is off, in which case it prints nothing and returns -1. off, on and switchState
 * change one flag shared by every caller of getInstance.
 */
package com.evrivik.log;

public class Log{

	private static  Log instance;
	
	public static final String TAG=Log.class.getSimpleName();
	
	/**
	 * When true, output is suppressed. It starts false, so logging is on by default.
	 */
	private boolean hasClosed;


	public static Log getInstance() {
		if (instance == null) {
			synchronized (Log.class) {
				if (instance == null) {
					instance = new Log();
					android.util.Log.d(TAG, "instance create success.");
				}
			}
		}
		return instance;
	}
	
	private Log(){
		hasClosed=false;
	}
	
	public void off(){
		this.hasClosed=true;
	}
	
	public void on(){
		this.hasClosed=false;
	}
	
	public boolean isHasClosed() {
		return hasClosed;
	}
	
	public void switchState(){
		this.hasClosed=!this.hasClosed;
	}
    
	public int d(String tag, String msg) {
		if(this.hasClosed){
			// Returning -1 lets callers tell a suppressed call from the platform's byte count.
			return -1;
		}else{
			return android.util.Log.d(tag, msg);
		}
	}
    
	public int e(String tag, String msg) {
		if(this.hasClosed){
			return -1;
		}else{
			return android.util.Log.e(tag, msg);
		}
	}
    
	public int i(String tag, String msg) {
		if(this.hasClosed){
			return -1;
		}else{
			return android.util.Log.i(tag, msg);
		}
	}
    
	public int v(String tag, String msg) {
		if(this.hasClosed){
			return -1;
		}else{
			return android.util.Log.v(tag, msg);
		}
	}
    
	public int w(String tag, String msg) {
		if(this.hasClosed){
			return -1;
		}else{
			return android.util.Log.w(tag, msg);
		}
	}
    
	public int wtf(String tag, String msg) {
		if(this.hasClosed){
			return -1;
		}else{
			return android.util.Log.wtf(tag, msg);
		}
	}
}

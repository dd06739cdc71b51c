/*
 * Forwards info messages to android.util.Log only while the static enabled flag is true.
 */
package com.comm;

import android.util.Log;

public class DebugLog {

	public static boolean enabled = true ;//是否是调试模式
	public static void logInfo(String tag, String infoStr) {
		if(enabled){
			Log.i(tag, infoStr);
		}
	}
	
}

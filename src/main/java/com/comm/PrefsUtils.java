/*
 * Stores, reads and removes single values in the private preferences file share_data. The typed
 * SharedPreferences call is chosen from the runtime class of the value or default, and writes go
 * through EditorCompat.
 */
package com.comm;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
	public static boolean putValue(Context context, String key, Object object) {
		boolean isOK = false;
		SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			// Other types are stored as their toString text, so a Double 1.5 reads back only as
			// the String "1.5". A null object throws NullPointerException here.
			editor.putString(key, object.toString());
		}
		
		EditorCompat.applyEditor(editor);
		// Always true once reached; the apply or commit result is not inspected.
		isOK = true;

		return isOK;
	}

	public static Object getValue(Context context, String key, Object defaultObject)
	{
		SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);

		// The default's class decides which getter runs, so it must match the stored type. A
		// Double or null default returns null without reading.
		if (defaultObject instanceof String) {

			return sp.getString(key, (String) defaultObject);
		}
		else if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		}
		else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		}
		else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		}
		else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}
		return null;

	}
	
	/**
	 * 移除指定的key
	 */
	public static void removeValue(Context context, String key)
	{
		SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		EditorCompat.applyEditor(editor);
	}
	
	
}

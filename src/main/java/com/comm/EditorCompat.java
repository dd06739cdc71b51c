/*
 * Saves SharedPreferences edits through Editor.apply when that method exists, found once by
 * reflection, and otherwise through the blocking commit.
 */
package com.comm;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EditorCompat {
	/**
	 * Looked up once at class load; null when Editor has no public apply method.
	 */
	private static final Method applyMethod = findApplyMethod();

	private static Method findApplyMethod() {
		try {
			Class cls = SharedPreferences.Editor.class;
			return cls.getMethod("apply");
		} catch (NoSuchMethodException ignored) {
			/*
			 * fall through
			 */
		}
		return null;
	}

	public static void applyEditor(SharedPreferences.Editor editor) {
		try {
			if (applyMethod != null) {
				applyMethod.invoke(editor);
				return;
			}
		} catch (InvocationTargetException ignored) {
			/*
			 * fall through
			 */
		} catch (IllegalAccessException ignored) {
			/*
			 * fall through
			 */
		} catch (IllegalArgumentException ignored) {
			/*
			 * fall through
			 */
		}
		// Reached when apply is missing or its reflective call throws, so the edit is still
		// written.
		editor.commit();
	}
}

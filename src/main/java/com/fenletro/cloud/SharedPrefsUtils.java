/*
 * Keeps develop option values in one private preferences file and reads them back as String or
 * Boolean, chosen by key. setParam writes one value, getParam returns it with the type fixed by
 * STRING_KEYS, and removeAll deletes a set of keys in a single edit.
 */
package com.fenletro.cloud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * 
 * <p>
 * 程序名称：SharedPrefsUtils
 * </p>
 * <p>
 * 文件描述：保存和读取开发选项参数
 * </p>
 */
public class SharedPrefsUtils {
	private static final String FILE_NAME = "fenletro_cloud";

	// Keys that hold a String; every other key holds a Boolean. A key never saved reads back as
	// "" or false, the defaults of DevelopOptionSingleton's fields.
	private static final List<String> STRING_KEYS = Arrays.asList(
			"develop_option_portal_address", "develop_option_signal_address",
			"develop_option_playmode", "develop_option_voice_highfreq",
			"develop_option_voice_lowfreq");

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void setParam(Context context, String key, Object value) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, (String) value);
		}
		// apply updates the in-memory copy at once and writes to disk in the background, so a
		// getParam right after sees the new value.
		editor.apply();
	}

	public static Object getParam(Context context, String key) {
		SharedPreferences sp = getPreferences(context);
		if (STRING_KEYS.contains(key)) {
			return sp.getString(key, "");
		}
		// A key saved as a String but missing from STRING_KEYS would be read here as a Boolean,
		// which throws ClassCastException, so the list must name every String key.
		return sp.getBoolean(key, false);
	}

	public static void removeAll(Context context, String[] keys) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		for (String key : keys) {
			editor.remove(key);
		}
		editor.apply();
	}
}

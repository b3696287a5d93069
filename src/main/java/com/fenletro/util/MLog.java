/*
 * Sends error messages to logcat and/or appends them to a text file on external storage; a public
 * static flag switches each path.
 */
package com.fenletro.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 
 * <p>
 * 程序名称：MLog
 * </p>
 * <p>
 * 文件描述：日志开关，输出到logcat或保存到外部存储的日志文件
 * </p>
 */
public class MLog {
	// 是否输出到logcat
	public static boolean isOpenLog = false;
	// 是否保存到日志文件
	public static boolean isSaveLog = false;
	public static boolean isSaveAllLog = false;

	private static final String LOG_FILE_NAME = "fenletro_cloud_log.txt";

	public static void e(String tag, String msg) {
		if (isOpenLog) {
			Log.e(tag, msg);
		}
		// Either save flag turns on the file path; each call reopens the file in append mode and
		// writes one "tag: msg" line.
		if (isSaveLog || isSaveAllLog) {
			File file = new File(Environment.getExternalStorageDirectory(), LOG_FILE_NAME);
			try (FileWriter writer = new FileWriter(file, true)) {
				writer.write(tag + ": " + msg + "\n");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}

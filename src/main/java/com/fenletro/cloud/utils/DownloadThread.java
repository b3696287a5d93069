/*
 * Downloads a URL into a local file on its own thread, writing 1 KB chunks and counting bytes in
 * volatile fields that other threads can poll for progress. When run ends, the optional callback
 * reports success or failure, and the completion flag doubles as a stop signal raised through
 * setsCompleted.
 */
package com.fenletro.cloud.utils;

import com.fenletro.util.MLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;

public class DownloadThread extends Thread {
	private static final String TAG = DownloadThread.class.getSimpleName();
	private File file;// 存放下载内容的文件
	private URL downloadUrl;// 下载链接地址
	/**
	 * Content length from the connection; it is -1 when the server sends none and 0 until run has
	 * opened the connection.
	 */
	private volatile int fileSize;
	private volatile boolean isCompleted = false;

	private volatile int downloadLength = 0;
	DownloadCallback downloadCallback;

	public DownloadThread(URL downloadUrl, File file, DownloadCallback downloadCallback) {
		this.downloadUrl = downloadUrl;
		this.file = file;
		this.downloadCallback = downloadCallback;
	}

	public DownloadThread(URL downloadUrl, File file) {
		this(downloadUrl, file, null);
	}

	@Override
	public void run() {
		BufferedInputStream bis = null;
		RandomAccessFile fos = null;
		byte[] buf = new byte[1024];
		URLConnection con = null;
		try {
			con = downloadUrl.openConnection();
			con.setAllowUserInteraction(true);
			fileSize = con.getContentLength();
			MLog.e("csvv", "fileSize is " + fileSize);
			int startPos = 0;
			int endPos = fileSize - 1;
			MLog.e("csvv",
					Thread.currentThread().getName() + "  bytes=" + startPos
							+ "-" + endPos);
			bis = new BufferedInputStream(con.getInputStream());
			// Mode "rwd" writes file content synchronously, and truncating to length 0 discards
			// any old content before writing from offset 0.
			fos = new RandomAccessFile(file, "rwd");
			fos.setLength(startPos);
			// 对文件写入位置进行定位
			fos.seek(startPos);
			int size = 0;
			// Checking the flag first lets another thread end the loop through
			// setsCompleted(true), and that download is then reported as completed.
			while (!isCompleted && (size = bis.read(buf, 0, 1024)) != -1) {
				fos.write(buf, 0, size);
				downloadLength += size;
			}
			isCompleted = true;
			MLog.e("ccvs", "current thread task has finished,all size:"
					+ downloadLength);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// 回调在任何异常情况下也会执行
			if (isCompleted) {
				if (downloadCallback != null) {
					downloadCallback.downloadCompleted();
				}
			} else {
				// Setting the flag on failure too makes isCompleted() return true once run has
				// ended either way.
				isCompleted = true;
				if (downloadCallback != null) {
					downloadCallback.downloadFail();
				}
			}
		}
	}

	public interface DownloadCallback {
		void downloadCompleted();

		void downloadFail();
	}

	public boolean isCompleted() {
		return isCompleted;
	}

	public void setsCompleted(Boolean isCompleted) {
		this.isCompleted = isCompleted;
	}

	public int getDownloadLength() {
		return downloadLength;
	}

	/**
	 * Fraction of bytes received: for example, 512 of 1024 gives 0.5.
	 */
	public float getDownloadLengthPercent() {
		return (float) downloadLength / fileSize;
	}
}

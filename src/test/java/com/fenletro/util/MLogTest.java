/*
 * Robolectric tests of MLog's two outputs: the save flags append lines to the log file on external
 * storage, and the open flag writes to logcat at error level only.
 */
package com.fenletro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MLogTest {
	private final File file = new File(Environment.getExternalStorageDirectory(),
			"fenletro_cloud_log.txt");

	@Test
	public void saveFlagAppendsLineToFile() throws Exception {
		MLog.isSaveLog = true;
		MLog.e("tag", "first");
		// Turning isSaveLog off before the second call shows that isSaveAllLog alone still
		// appends, after the first line.
		MLog.isSaveLog = false;
		MLog.isSaveAllLog = true;
		MLog.e("tag", "second");

		assertEquals("tag: first\ntag: second\n", new String(Files.readAllBytes(file.toPath())));
		assertEquals(0, ShadowLog.getLogsForTag("tag").size());
	}

	@Test
	public void openLogWritesLogcatOnlyAndAllOffWritesNothing() {
		// With every flag off, this call leaves no logcat entry and no file, so only the second
		// call is counted.
		MLog.e("tag", "off");
		MLog.isOpenLog = true;
		MLog.e("tag", "on");

		assertEquals(1, ShadowLog.getLogsForTag("tag").size());
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("tag").get(0).type);
		assertFalse(file.exists());
	}
}

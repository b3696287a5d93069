/*
 * Robolectric tests of DevelopOptionSingleton. They check that its setters store each option and
 * update the MLog flags, that CloudApplication.onCreate loads saved values back into the fields,
 * and that a reset clears both the fields and the stored keys.
 */
package com.fenletro.cloud.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.fenletro.cloud.CloudApplication;
import com.fenletro.util.MLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DevelopOptionSingletonTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final DevelopOptionSingleton options = DevelopOptionSingleton.getInstance();

	private int savedKeys() {
		// Counts the entries in the same preferences file that SharedPrefsUtils uses, so it shows
		// how many keys the setters actually stored.
		return app.getSharedPreferences("fenletro_cloud", Context.MODE_PRIVATE).getAll().size();
	}

	private void setAll() {
		options.setmAssignmentSign(app, true);
		options.setmPortalServerAddress(app, "portal");
		options.setmSignalServerAddress(app, "signal");
		options.setmPlayMode(app, "manual");
		options.setmSceneSwitch(app, true);
		options.setmAccessorySwitch(app, true);
		options.setmWifiCfgCommon(app, true);
		options.setmWifiCfgQrcode(app, true);
		options.setmWifiCfgVoice(app, true);
		options.setmLogInput(app, true);
		options.setmLogSave(app, true);
		options.setmLogSaveAll(app, true);
		options.setmVoiceHighFreq(app, "18000");
		options.setmVoiceLowFreq(app, "1000");
	}

	@Test
	public void startRestoresSavedOptionsAndLogFlags() {
		assertTrue(app instanceof CloudApplication);
		setAll();
		// These fields are changed directly without saving, so the asserts below prove that
		// onCreate overwrote them from storage.
		options.mPortalServerAddress = "changed";
		options.mWifiCfgQrcode = false;
		// Clearing the field and MLog.isSaveLog together means that asserting both true afterwards
		// shows init also re-applies the log flag.
		options.mLogSave = MLog.isSaveLog = false;

		app.onCreate();

		assertEquals("portal", options.mPortalServerAddress);
		assertTrue(options.mWifiCfgQrcode);
		assertTrue(options.mLogSave);
		assertTrue(MLog.isSaveLog);
	}

	@Test
	public void settersSaveWhatGettersReadBack() {
		setAll();
		assertTrue(MLog.isOpenLog && MLog.isSaveLog && MLog.isSaveAllLog);
		// Fourteen setters ran with fourteen distinct keys, so each setter stores exactly one
		// entry.
		assertEquals(14, savedKeys());

		assertTrue(options.getmAssignmentSign(app));
		assertEquals("portal", options.getmPortalServerAddress(app));
		assertEquals("signal", options.getmSignalServerAddress(app));
		assertEquals("manual", options.getmPlayMode(app));
		assertTrue(options.getmSceneSwitch(app));
		assertTrue(options.getmAccessorySwitch(app));
		assertTrue(options.getmWifiCfgCommon(app));
		assertTrue(options.getmWifiCfgQrcode(app));
		assertTrue(options.getmWifiCfgVoice(app));
		assertTrue(options.getmLogInput(app));
		assertTrue(options.getmLogSave(app));
		assertTrue(options.getmLogSaveAll(app));
		assertEquals("18000", options.getmVoiceHighFreq(app));
		assertEquals("1000", options.getmVoiceLowFreq(app));
	}

	@Test
	public void freshInstallLoadsDefaultsAndFirstPlayMode() {
		options.judgeWhetherSetDevelopOptionAndInit(app);

		assertFalse(options.mAssignmentSign);
		assertEquals("", options.mSignalServerAddress);
		assertEquals("", options.mVoiceHighFreq);
		assertFalse(options.mSceneSwitch);
		assertFalse(options.mLogSaveAll);
		assertFalse(MLog.isSaveAllLog);
		// With nothing saved, every string stays empty except the play mode, which init sets to
		// "auto".
		assertEquals("auto", options.mPlayMode);

		options.setmSignalServerAddress(app, "signal");
		options.setmAssignmentSign(app, true);
		// Only the two setters called after the fresh init stored keys, so loading defaults wrote
		// none.
		assertEquals(2, savedKeys());
	}

	@Test
	public void resetRestoresDefaultsAndRemovesEverySavedKey() {
		setAll();

		options.reSetValue(app);

		// After a reset the field is empty rather than "auto", yet with no key stored the getter
		// below still returns "auto".
		assertEquals("", options.mPlayMode);
		assertFalse(options.mWifiCfgCommon);
		assertFalse(MLog.isOpenLog || MLog.isSaveLog || MLog.isSaveAllLog);
		assertEquals(0, savedKeys());
		assertEquals("auto", options.getmPlayMode(app));
	}
}

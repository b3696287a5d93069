/*
 * Keeps the app's developer options in one shared instance and mirrors each option to
 * SharedPrefsUtils storage under its own key. judgeWhetherSetDevelopOptionAndInit reloads every
 * field from storage; each setter updates a field and writes its key only when the value changes,
 * and reSetValue puts back the defaults and removes all the keys. The three log options are also
 * copied into the static MLog flags on load, on set and on reset, so logging behaviour follows
 * them right away. Because the fields are public, what they hold matches storage only after the
 * load call or a setter has run.
 */
package com.fenletro.cloud.bean;

import android.content.Context;

import com.fenletro.cloud.SharedPrefsUtils;
import com.fenletro.util.MLog;
import com.fenletro.util.MResource;

/**
 * 
 * <p>
 * 程序名称：DevelopOptionSingleton
 * </p>
 * <p>
 * 文件描述：开发选项
 * </p>
 */

public class DevelopOptionSingleton {
	// 是否已经设置过开发选项参数
	public Boolean mAssignmentSign = false;

	/**
	 * Until judgeWhetherSetDevelopOptionAndInit or a getter runs, these fields keep the defaults
	 * below rather than stored values.
	 */
	public String mPortalServerAddress = "";
	public String mSignalServerAddress = "";

	/**
	 * An empty play mode is never returned by getmPlayMode; it is replaced by the first entry of
	 * the play_mode array resource.
	 */
	public String mPlayMode = "";
	public Boolean mSceneSwitch = false;
	public Boolean mAccessorySwitch = false;

	public Boolean mWifiCfgCommon = false;
	public Boolean mWifiCfgQrcode = false;
	public Boolean mWifiCfgVoice = false;

	/**
	 * Each of these three log fields has a matching MLog static flag that is kept in step with it.
	 */
	public Boolean mLogInput = false;
	public Boolean mLogSave = false;
	public Boolean mLogSaveAll = false;

	/**
	 * These are kept as strings and stored under their own keys; the code never parses them.
	 */
	public String mVoiceHighFreq = "";
	public String mVoiceLowFreq = "";

	/**
	 * 
	 * <p>
	 * 作用说明：获取单例
	 * </p>
	 * 
	 * @return
	 */
	public static DevelopOptionSingleton getInstance() {
		// The holder class is loaded on the first call here, so the single instance is created
		// lazily, and JVM class initialization makes that creation thread-safe.
		return SingletonHolder.instance;
	}

	/**
	 * 
	 * <p>
	 * 作用说明：从已保存的开发者设置中读取所有参数并初始化
	 * </p>
	 * 
	 * @param context
	 */
	public void judgeWhetherSetDevelopOptionAndInit(Context context) {

		// Each getter both returns a value and overwrites its field, so this sequence refreshes
		// the whole object from storage. The return values are ignored.
		getmAssignmentSign(context);
		getmPortalServerAddress(context);
		getmSignalServerAddress(context);

		getmPlayMode(context);
		getmSceneSwitch(context);
		getmAccessorySwitch(context);

		getmWifiCfgCommon(context);
		getmWifiCfgQrcode(context);
		getmWifiCfgVoice(context);

		// These three getters also push the loaded value into MLog, so logging follows the saved
		// settings after this call.
		getmLogInput(context);
		getmLogSave(context);
		getmLogSaveAll(context);

		getmVoiceHighFreq(context);
		getmVoiceLowFreq(context);

	}

	/**
	 * 
	 * <p>
	 * 作用说明：恢复初始默认值并清除已保存的设置
	 * </p>
	 * 
	 * @param context
	 */
	public void reSetValue(Context context) {

		// The fields are reset here as well as in storage, so the shared instance matches the
		// cleared state without a reload.
		mAssignmentSign  = false;	// 是否已经设置过开发选项参数
		mPortalServerAddress = "";
		mSignalServerAddress = "";

		mPlayMode = "";
		mSceneSwitch = false;
		mAccessorySwitch = false;

		mWifiCfgCommon = false;
		mWifiCfgQrcode = false;
		mWifiCfgVoice = false;

		// The chained assignment sets the MLog flag and the field to false together, which stops
		// logging at once.
		mLogInput = MLog.isOpenLog = false;
		mLogSave = MLog.isSaveLog = false;
		mLogSaveAll = MLog.isSaveAllLog = false;

		mVoiceHighFreq = "";
		mVoiceLowFreq = "";

		// Removes all 14 keys written by the setters, including the already-set flag. A later load
		// therefore sees no saved developer options.
		SharedPrefsUtils
				.removeAll(
						context,
						new String[] { "develop_option_portal_address",
								"develop_option_signal_address",
								"develop_option_playmode",
								"develop_option_sceneswitch",
								"develop_option_accessoryswitch",
								"develop_option_wificommon_cfg",
								"develop_option_wifiqrcode_cfg",
								"develop_option_wifivoice_cfg",
								"develop_option_voice_highfreq",
								"develop_option_voice_lowfreq",
								"develop_option_loginput",
								"develop_option_logsave",
								"develop_option_logsaveall",
								"already_set_develop_option" });
	}

	/*
	 * ------------------------------------------------------------------
	 * 设置--设置类
	 * ------------------------------------------------------------------
	 */
	public void setmAssignmentSign(Context context, Boolean mAssignmentSign) {
		// A write is only made when the value differs from the cached field, so setting the same
		// value twice touches storage once.
		if (this.mAssignmentSign != mAssignmentSign) {
			this.mAssignmentSign = mAssignmentSign;
			SharedPrefsUtils.setParam(context,
					"already_set_develop_option",
					mAssignmentSign);
		}
	}

	public void setmPortalServerAddress(Context context,
			String mPortalServerAddress) {
		// String options are compared by content. For example, setting "a" when the field already
		// holds "a" skips the write.
		if (!this.mPortalServerAddress.equals(mPortalServerAddress)) {
			this.mPortalServerAddress = mPortalServerAddress;
			SharedPrefsUtils.setParam(context,
					"develop_option_portal_address",
					mPortalServerAddress);
		}
	}

	public void setmSignalServerAddress(Context context,
			String mSignalServerAddress) {
		if (!this.mSignalServerAddress.equals(mSignalServerAddress)) {
			this.mSignalServerAddress = mSignalServerAddress;
			SharedPrefsUtils.setParam(context,
					"develop_option_signal_address",
					mSignalServerAddress);
		}
	}

	public void setmPlayMode(Context context, String mPlayMode) {
		if (!this.mPlayMode.equals(mPlayMode)) {
			this.mPlayMode = mPlayMode;
			SharedPrefsUtils.setParam(context,
					"develop_option_playmode", mPlayMode);
		}
	}

	public void setmSceneSwitch(Context context, Boolean mSceneSwitch) {
		if (this.mSceneSwitch != mSceneSwitch) {
			this.mSceneSwitch = mSceneSwitch;
			SharedPrefsUtils.setParam(context,
					"develop_option_sceneswitch",
					mSceneSwitch);
		}
	}

	public void setmAccessorySwitch(Context context, Boolean mAccessorySwitch) {
		if (this.mAccessorySwitch != mAccessorySwitch) {
			this.mAccessorySwitch = mAccessorySwitch;
			SharedPrefsUtils.setParam(context,
					"develop_option_accessoryswitch",
					mAccessorySwitch);
		}
	}

	public void setmWifiCfgCommon(Context context, Boolean mWifiCfgCommon) {
		if (this.mWifiCfgCommon != mWifiCfgCommon) {
			this.mWifiCfgCommon = mWifiCfgCommon;
			SharedPrefsUtils.setParam(context,
					"develop_option_wificommon_cfg",
					mWifiCfgCommon);
		}
	}

	public void setmWifiCfgQrcode(Context context, Boolean mWifiCfgQrcode) {
		if (this.mWifiCfgQrcode != mWifiCfgQrcode) {
			this.mWifiCfgQrcode = mWifiCfgQrcode;
			SharedPrefsUtils.setParam(context,
					"develop_option_wifiqrcode_cfg",
					mWifiCfgQrcode);
		}
	}

	public void setmWifiCfgVoice(Context context, Boolean mWifiCfgVoice) {
		if (this.mWifiCfgVoice != mWifiCfgVoice) {
			this.mWifiCfgVoice = mWifiCfgVoice;
			SharedPrefsUtils.setParam(context,
					"develop_option_wifivoice_cfg",
					mWifiCfgVoice);
		}
	}

	public void setmLogInput(Context context, Boolean mLogInput) {
		// The MLog flag is set before the change check, so it follows the argument even when the
		// cached field already equals it and nothing is stored.
		MLog.isOpenLog = mLogInput;

		if (this.mLogInput != mLogInput) {
			this.mLogInput = mLogInput;
			SharedPrefsUtils.setParam(context,
					"develop_option_loginput", mLogInput);
		}
	}

	public void setmLogSave(Context context, Boolean mLogSave) {
		// As with log input, the MLog save flag is updated on every call, whether or not storage
		// is written.
		MLog.isSaveLog = mLogSave;

		if (this.mLogSave != mLogSave) {
			this.mLogSave = mLogSave;
			SharedPrefsUtils.setParam(context,
					"develop_option_logsave", mLogSave);
		}
	}

	public void setmLogSaveAll(Context context, Boolean mLogSaveAll) {
		// The MLog flag for saving all logs is also set on every call, before the change check.
		MLog.isSaveAllLog = mLogSaveAll;

		if (this.mLogSaveAll != mLogSaveAll) {
			this.mLogSaveAll = mLogSaveAll;
			SharedPrefsUtils.setParam(context,
					"develop_option_logsaveall",
					mLogSaveAll);
		}
	}

	public void setmVoiceHighFreq(Context context, String mVoiceHighFreq) {
		if (!this.mVoiceHighFreq.equals(mVoiceHighFreq)) {
			this.mVoiceHighFreq = mVoiceHighFreq;
			SharedPrefsUtils.setParam(context,
					"develop_option_voice_highfreq",
					mVoiceHighFreq);
		}
	}

	public void setmVoiceLowFreq(Context context, String mVoiceLowFreq) {
		if (!this.mVoiceLowFreq.equals(mVoiceLowFreq)) {
			this.mVoiceLowFreq = mVoiceLowFreq;
			SharedPrefsUtils
					.setParam(context,
							"develop_option_voice_lowfreq",
							mVoiceLowFreq);
		}
	}

	/*
	 * ------------------------------------------------------------------
	 * 获取--获取类
	 * ------------------------------------------------------------------
	 */
	public Boolean getmAssignmentSign(Context context) {
		// The result of getParam is cast to Boolean. The stored value for this key must therefore
		// be a Boolean, as setmAssignmentSign writes it.
		mAssignmentSign = (Boolean) SharedPrefsUtils
				.getParam(context,
						"already_set_develop_option");
		return mAssignmentSign;
	}

	public String getmPortalServerAddress(Context context) {
		mPortalServerAddress = (String) SharedPrefsUtils
				.getParam(context,
						"develop_option_portal_address");
		return mPortalServerAddress;
	}

	public String getmSignalServerAddress(Context context) {
		mSignalServerAddress = (String) SharedPrefsUtils
				.getParam(context,
						"develop_option_signal_address");
		return mSignalServerAddress;
	}

	public String getmPlayMode(Context context) {
		mPlayMode = (String) SharedPrefsUtils.getParam(context,
				"develop_option_playmode");
		// A stored empty string counts as no choice. The resource lookup below then supplies the
		// default, and that default is kept in the field but not saved.
		if ("".equals(mPlayMode)) {
			// The play_mode array is found by name through MResource, and index 0 is the default;
			// for example, with entries {"A","B"} the result is "A".
			mPlayMode = context.getResources().getStringArray(
					MResource.getArrayIdByName(context, "play_mode"))[0];
		}
		return mPlayMode;
	}

	public Boolean getmSceneSwitch(Context context) {
		mSceneSwitch = (Boolean) SharedPrefsUtils.getParam(context,
				"develop_option_sceneswitch");
		return mSceneSwitch;
	}

	public Boolean getmAccessorySwitch(Context context) {
		mAccessorySwitch = (Boolean) SharedPrefsUtils.getParam(context,
				"develop_option_accessoryswitch");
		return mAccessorySwitch;
	}

	public Boolean getmWifiCfgCommon(Context context) {
		mWifiCfgCommon = (Boolean) SharedPrefsUtils.getParam(context,
				"develop_option_wificommon_cfg");
		return mWifiCfgCommon;
	}

	public Boolean getmWifiCfgQrcode(Context context) {
		mWifiCfgQrcode = (Boolean) SharedPrefsUtils.getParam(context,
				"develop_option_wifiqrcode_cfg");
		return mWifiCfgQrcode;
	}

	public Boolean getmWifiCfgVoice(Context context) {
		mWifiCfgVoice = (Boolean) SharedPrefsUtils.getParam(context,
				"develop_option_wifivoice_cfg");
		return mWifiCfgVoice;
	}

	public Boolean getmLogInput(Context context) {
		mLogInput = (Boolean) SharedPrefsUtils.getParam(context,
				"develop_option_loginput");

		// Loading the log input setting also switches MLog logging on or off, so reading has a
		// side effect.
		MLog.isOpenLog = mLogInput;
		return mLogInput;
	}

	public Boolean getmLogSave(Context context) {
		mLogSave = (Boolean) SharedPrefsUtils.getParam(context,
				"develop_option_logsave");

		// Reading the save setting applies it to MLog in the same way.
		MLog.isSaveLog = mLogSave;
		return mLogSave;
	}

	public Boolean getmLogSaveAll(Context context) {
		mLogSaveAll = (Boolean) SharedPrefsUtils.getParam(context,
				"develop_option_logsaveall");

		// Reading the save-all setting applies it to MLog in the same way.
		MLog.isSaveAllLog = mLogSaveAll;
		return mLogSaveAll;
	}

	public String getmVoiceHighFreq(Context context) {
		mVoiceHighFreq = (String) SharedPrefsUtils.getParam(context,
				"develop_option_voice_highfreq");
		return mVoiceHighFreq;
	}

	public String getmVoiceLowFreq(Context context) {
		mVoiceLowFreq = (String) SharedPrefsUtils.getParam(context,
				"develop_option_voice_lowfreq");
		return mVoiceLowFreq;
	}

	/**
	 * 
	 * <p>
	 * 文件描述：开发选项单例内部类
	 * </p>
	 */
	private static class SingletonHolder {
		/**
		 * Created once when SingletonHolder is first loaded, and shared by every caller of
		 * getInstance.
		 */
		private static final DevelopOptionSingleton instance = new DevelopOptionSingleton();
	}
}

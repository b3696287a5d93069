/*
 * Restores the saved develop options and log switches once at process start, before any component
 * reads them.
 */
package com.fenletro.cloud;

import android.app.Application;

import com.fenletro.cloud.bean.DevelopOptionSingleton;

/**
 * 
 * <p>
 * 程序名称：CloudApplication
 * </p>
 * <p>
 * 文件描述：应用入口，启动时恢复已保存的开发选项和日志开关
 * </p>
 */
public class CloudApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		DevelopOptionSingleton.getInstance().judgeWhetherSetDevelopOptionAndInit(this);
	}
}

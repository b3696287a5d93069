/*
 * Finds an array resource id by name in the app's own package; getIdentifier gives 0 if nothing
 * matches.
 */
package com.fenletro.util;

import android.content.Context;

/**
 * 
 * <p>
 * 程序名称：MResource
 * </p>
 * <p>
 * 文件描述：按名称查找资源id
 * </p>
 */
public class MResource {

	public static int getArrayIdByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "array",
				context.getPackageName());
	}
}

/*
 * Reports whether the installed app is debuggable by testing FLAG_DEBUGGABLE in its
 * ApplicationInfo; any exception yields false.
 */
package com.brabevel.everyday.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * <pre>
 * Debug模式工具类
 * </pre>
 * */

public class DebugUtil {

	/**
	 * Debug版本为true，Release版本永远为false
	 */
	public static boolean isDebugVersion(Context ctx) {
		try {
			ApplicationInfo ai = ctx.getApplicationInfo();
			// Nonzero only when that flag bit is set.
			return (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

}

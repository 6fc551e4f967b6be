package com.brabevel.everyday.Util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ApplicationInfoUtil {

    public static final int DEFAULT = 0;
    public static final int SYSTEM_APP = 1;
    public static final int NONSYSTEM_APP = 2;

    /**
     * Returns null when the package is not installed or the lookup fails, so callers must handle a
     * missing icon.
     */
    public static Drawable findAppIcon(Context context, String packageName) {
        Drawable mIcon = null;
        try {
            mIcon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mIcon;
    }
}

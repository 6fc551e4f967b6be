// Plain stand-in for the ad and remote-config module: no ad is shown and the finish callback comes at once.
package com.brabevel.everyday.AD;

import android.content.Context;

public class ADUtils {

    public static String nowCheckVersion = "";
    public static boolean mIsGDT = false;
    private static final ADUtils INSTANCE = new ADUtils();

    public static ADUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void showAD(Context context, boolean isSplash, OnADFinishListener onADFinishListener) {
        onADFinishListener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isShow);
    }
}

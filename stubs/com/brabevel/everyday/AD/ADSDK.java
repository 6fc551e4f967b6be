// Plain stand-in for the Box version's ad module: no ad is shown and the finish callback comes at once. HOST (where
// the agreement pages were served) points at this machine.
package com.brabevel.everyday.AD;

import android.app.Activity;

public class ADSDK {

    public static boolean mIsGDT = false;
    public static String HOST = "http://localhost";
    private static final ADSDK INSTANCE = new ADSDK();

    public static ADSDK getInstance() {
        return INSTANCE;
    }

    public void showAD(Activity activity, boolean isSplash, OnADFinishListener onADFinishListener) {
        onADFinishListener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isShow);
    }
}

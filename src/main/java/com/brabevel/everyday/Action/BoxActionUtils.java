package com.brabevel.everyday.Action;

import android.content.Context;

import com.brabevel.everyday.Util.EditImgUtils;
import com.brabevel.everyday.inteface.OnBasicListener;

/**
 * Picks a new icon for a Box command through EditImgUtils (camera, album, app icon or edit the
 * current one), 100 px wide as the add screens store it.
 */
public class BoxActionUtils {

    public static void setIcon(Context context, String icon, final OnIconStringListener onIconStringListener) {
        EditImgUtils.getInstance().edit(context, icon, 100, new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String message) {
                if (isSuccess) {
                    onIconStringListener.result(message);
                }
            }
        });
    }

    public interface OnIconStringListener {
        void result(String icon);
    }
}

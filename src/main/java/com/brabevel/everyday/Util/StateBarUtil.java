/*
 * Makes an Activity draw behind a transparent status bar and pads a view by the bar's height so
 * its content starts below the bar. Call immersive on the Activity, then setPadding on the top
 * view.
 */
package com.brabevel.everyday.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the screen under a transparent status bar; setPadding keeps a title bar below it.
 */
public class StateBarUtil {

    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status bar would lay a scrim over the color, so the flag is cleared and
        // the window draws the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setPadding(Context context, View view) {
        // The top padding is replaced, not added to, so calling this again does not stack the
        // height.
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimen is looked up by name; when it is missing the result is 0 and no top
        // padding is added.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

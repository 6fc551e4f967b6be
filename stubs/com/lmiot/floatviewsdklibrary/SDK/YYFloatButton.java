// Stand-in for the maker's float ball library (com.lmiot.floatviewsdklibrary.SDK.YYFloatButton): a
// small round overlay that the user can drag, drawn through the float view stand-in
// (YYFloatViewSDK, WindowManager). Its size in dp is kept in its own preferences.
package com.lmiot.floatviewsdklibrary.SDK;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;

import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;

public class YYFloatButton {
    private static final String TAG = "YYFloatButton";
    private static boolean sShowing;

    public static void show(Context context) {
        if (YYFloatViewSDK.getInstance().getView(TAG) == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int size = (int) (context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getInt("size", 30) * metrics.density);
            GradientDrawable ball = new GradientDrawable();
            ball.setShape(GradientDrawable.OVAL);
            ball.setColor(0xAA3F51B5);
            View view = new View(context);
            view.setBackground(ball);
            YYFloatViewSDK.getInstance().getBulider(context).setTag(TAG)
                    .setStartX(metrics.widthPixels - size).setStartY(metrics.heightPixels / 2)
                    .setWidth(size).setHeight(size)
                    .setFloatType(YYFloatView.FloatType.Move).setView(view).build();
        } else {
            YYFloatViewSDK.getInstance().show(TAG);
        }
        sShowing = true;
    }

    public static void hide() {
        YYFloatViewSDK.getInstance().hide(TAG);
        sShowing = false;
    }

    public static boolean isShowing() {
        return sShowing;
    }

    // Takes effect when the ball is next built (the next process start if it is already built).
    public static void setFloatViewSize(Context context, int size) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putInt("size", size).apply();
    }
}

/*
 * Converts dp to pixels by the screen density, e.g. 10dp at density 2.625 gives 26.25 + 0.5, cast
 * to 26.
 */
package com.brabevel.everyday.Util;

import android.content.Context;

public class DpUtil {

    //dp 转像素，四舍五入
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

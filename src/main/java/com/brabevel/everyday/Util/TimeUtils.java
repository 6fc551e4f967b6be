package com.brabevel.everyday.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    private static long mLastID;

    //显示用的当前时间，如 2024-05-01 08:30:00
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    //时钟文字，如 08:30:00
    public static String getClockTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /**
     * A number from the clock in milliseconds, raised by one when it would repeat the last one, so
     * two calls never give the same ID.
     */
    public static synchronized String createID() {
        long now = System.currentTimeMillis();
        mLastID = now > mLastID ? now : mLastID + 1;
        return "" + mLastID;
    }

    public static String createAutoID() {
        return "auto" + createID();
    }

    public static String createActionID() {
        return "action" + createID();
    }
}

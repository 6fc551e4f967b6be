/*
 * Reads device and app identity from Build constants, secure settings and the package manager.
 */
package com.brabevel.everyday.Util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.brabevel.everyday.AD.BaseApp;

public class PhoneUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    //手机厂商，小写，如 xiaomi、huawei
    public static String getPhoneCompany() {
        // Lower-cased with the default locale; a null manufacturer becomes "".
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    /**
     * The device's own ID (ANDROID_ID), used as the user ID. Apps may no longer read the IMEI.
     */
    public static String getIMEI(Context context) {
        // From Android 8 on, ANDROID_ID differs per app signing key and per user, and a factory
        // reset changes it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //版本名称，如 1.0.2
    public static String getAPPVersion() {
        try {
            Context context = BaseApp.getContext();
            // Any lookup failure returns ""; versionName itself can still be null when the package
            // sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersion() {
        return getAPPVersion();
    }
}

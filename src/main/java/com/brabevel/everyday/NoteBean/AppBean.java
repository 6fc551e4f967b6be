/*
 * Holds one installed app's label, package name, version name, version code and icon. Every field
 * is set once in the constructor and only read through getters.
 */
package com.brabevel.everyday.NoteBean;

import android.graphics.drawable.Drawable;

/**
 * One installed app that has a launcher entry.
 */
public class AppBean {
    private String appName;
    private String packageName;
    private String versionName;
    private int versionCode;
    /**
     * Holds the loaded Drawable rather than a resource id, so the icon stays in memory for as long
     * as the bean does.
     */
    private Drawable appIcon;

    public AppBean(String appName, String packageName, String versionName, int versionCode, Drawable appIcon) {
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}

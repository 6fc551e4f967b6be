/*
 * Queries the package manager for installed apps. findAppIcon fetches one package's icon.
 * getAllApp builds an AppBean for each launcher activity, combining the activity's label and icon
 * with its package's version name and code.
 */
package com.brabevel.everyday.Util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.brabevel.everyday.NoteBean.AppBean;

import java.util.ArrayList;

public class ApplicationInfoUtil {

    public static final int DEFAULT = 0;
    public static final int SYSTEM_APP = 1;
    public static final int NONSYSTEM_APP = 2;

    public static Drawable findAppIcon(Context context, String packageName) {
        Drawable mIcon = null;
        try {
            mIcon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the package is not installed or the lookup throws.
        return mIcon;
    }

    /**
     * Every app with a launcher entry: name, package, version and icon.
     */
    public static ArrayList<AppBean> getAllApp(Context context) {
        ArrayList<AppBean> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // One entry per launcher activity, so a package with two launcher activities yields two
        // AppBeans.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                list.add(new AppBean(info.loadLabel(pm).toString(), packageName, packageInfo.versionName, packageInfo.versionCode, info.loadIcon(pm)));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}

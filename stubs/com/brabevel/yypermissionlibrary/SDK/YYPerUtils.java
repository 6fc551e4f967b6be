// Stand-in for the maker's permission library: real checks through Android's API, run-time requests through
// HelperActivity, and the overlay / app-details settings pages.
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

public class YYPerUtils {

    private static Context mContext;

    public static void initContext(Context context) {
        mContext = context.getApplicationContext();
        HelperActivity.watch(context);
    }

    public static boolean hasOp() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(mContext);
    }

    public static boolean hasSystemSetting() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(mContext);
    }

    public static boolean hasSD() {
        return has(Manifest.permission.READ_EXTERNAL_STORAGE) && has(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasCamera() {
        return has(Manifest.permission.CAMERA);
    }

    public static boolean hasCall() {
        return has(Manifest.permission.CALL_PHONE);
    }

    public static boolean hasLocaton() {
        return has(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void sd(OnPerListener onPerListener) {
        request(onPerListener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void camera(OnPerListener onPerListener) {
        request(onPerListener, Manifest.permission.CAMERA);
    }

    public static void call(OnPerListener onPerListener) {
        request(onPerListener, Manifest.permission.CALL_PHONE);
    }

    public static void location(OnPerListener onPerListener) {
        request(onPerListener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void openOp() {
        mContext.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void gotoSettingByPackName(Context context, String packName) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static boolean has(String per) {
        return mContext.checkPermission(per, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private static void request(final OnPerListener onPerListener, String... pers) {
        HelperActivity.request(mContext, pers, new HelperActivity.OnResult() {
            @Override
            public void result(boolean ok, Intent data) {
                onPerListener.result(ok, ok ? "" : "权限被拒绝");
            }
        });
    }
}

// Plain stand-in for the Box version's sign-in and billing SDK: no account server or payment can be reached, so it
// always answers not logged in and unpaid.
package com.brabevel.everyday.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brabevel.everyday.Util.ToastUtil;

public class YYPaySDK {

    private static final YYPaySDK INSTANCE = new YYPaySDK();

    public static YYPaySDK getInstance() {
        return INSTANCE;
    }

    public static boolean getVip(Context context) {
        return false;
    }

    public static String getSessionID(Context context) {
        return "";
    }

    public static boolean getLoginByWx(Context context) {
        return false;
    }

    public static String getWxNickName(Context context) {
        return "";
    }

    public static String getWxImg(Context context) {
        return "";
    }

    public static String getOffTime(Context context) {
        return "";
    }

    public static void checkVIP(Activity activity, String msg) {
        ToastUtil.warning(msg);
        activity.startActivity(new Intent(activity, PayVIPActivity.class));
    }

    /**
     * True when not logged in: the login screen is opened.
     */
    public boolean checkLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return true;
    }

    public void loginOut() {
    }

    public void showSureDialog(Activity activity, boolean cancelable, String title, String msg, boolean showLeft, boolean showRight,
                               String left, String right, final OnResultClickListener onResultClickListener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setCancelable(cancelable)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onResultClickListener.result(false);
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onResultClickListener.result(true);
                    }
                }).show();
    }

    public interface OnResultClickListener {
        void result(boolean sure);
    }
}

// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary.YYSDK): toasts through the
// app's ToastUtil, a confirm dialog, an app picker and the app list through Android's own API,
// plain text pages for the sharing / SDK lists, and the signature check, which always refuses.
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brabevel.everyday.NoteBean.AppBean;
import com.brabevel.everyday.Util.ApplicationInfoUtil;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;

import java.util.ArrayList;

public class YYSDK {
    private static YYSDK sInstance;
    private Context mContext;

    public static YYSDK getInstance() {
        if (sInstance == null) {
            sInstance = new YYSDK();
        }
        return sInstance;
    }

    public void init(Application application) {
        mContext = application;
    }

    public enum YToastEnum {
        success, err, warn
    }

    public static void toast(YToastEnum type, String msg) {
        switch (type) {
            case success:
                ToastUtil.success(msg);
                break;
            case err:
                ToastUtil.err(msg);
                break;
            case warn:
                ToastUtil.warning(msg);
                break;
        }
    }

    public void showSure(Context context, String title, String msg, String cancel, String sure,
                         boolean cancelable, boolean cancelOnTouchOutside,
                         final OnConfirmListener onConfirmListener, final OnCancelListener onCancelListener) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    onConfirmListener.onConfirm();
                } else {
                    onCancelListener.onCancel();
                }
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(sure, click).setNegativeButton(cancel, click)
                .setCancelable(cancelable).create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public interface OnAppChoseListener {
        void result(boolean isOk, AppBean appBean);
    }

    /**
     * Loads the launchable apps off the main thread, then lists them (icon and name) in a dialog.
     * A pick reports the app; the cancel button or back reports false.
     */
    public void choseAPP(final Context context, final String title, final OnAppChoseListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<AppBean> apps = getAllApp(mContext != null ? mContext : context.getApplicationContext());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showApps(context, title, apps, listener);
                    }
                });
            }
        }).start();
    }

    private void showApps(final Context context, String title, final ArrayList<AppBean> apps, final OnAppChoseListener listener) {
        final int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        ArrayAdapter<AppBean> adapter = new ArrayAdapter<AppBean>(context, 0, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = convertView != null ? (TextView) convertView : new TextView(context);
                Drawable icon = apps.get(position).getAppIcon();
                icon.setBounds(0, 0, size, size);
                item.setCompoundDrawables(icon, null, null, null);
                item.setCompoundDrawablePadding(size / 4);
                item.setPadding(size / 2, size / 4, size / 2, size / 4);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setText(apps.get(position).getAppName());
                return item;
            }
        };
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which >= 0) {
                    listener.result(true, apps.get(which));
                } else {
                    dialog.cancel();
                }
            }
        };
        new AlertDialog.Builder(context).setTitle(title).setAdapter(adapter, click)
                .setNegativeButton("取消", click)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.result(false, null);
                    }
                }).show();
    }

    public static ArrayList<AppBean> getAllApp(Context context) {
        return ApplicationInfoUtil.getAllApp(context);
    }

    public void jumpShareList(Activity activity) {
        showTitle(activity, "个人信息共享清单");
    }

    public void jumpShareSDK(Activity activity) {
        showTitle(activity, "第三方SDK列表");
    }

    private void showTitle(Activity activity, String title) {
        new AlertDialog.Builder(activity).setTitle(title).setPositiveButton("确定", null).show();
    }

    /**
     * The signature check. The stand-in holds no expected signature, so it always refuses.
     */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }
}

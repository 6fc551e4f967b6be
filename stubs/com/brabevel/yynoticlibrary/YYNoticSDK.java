// Stand-in for the maker's notification library (com.brabevel.yynoticlibrary.YYNoticSDK): posts one
// ongoing notification whose buttons open the app's IntentActivity with the flags it handles
// ("show_floatview", "hide_floatview", "auto_stop"); destroy removes it.
package com.brabevel.yynoticlibrary;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.brabevel.everyday.BasicView.IntentActivity;

public class YYNoticSDK {
    private static final String CHANNEL = "yynotic";
    private static final int ID = 1001;
    private static YYNoticSDK sInstance;
    private NotificationManager mManager;

    public static YYNoticSDK getInstance() {
        if (sInstance == null) {
            sInstance = new YYNoticSDK();
        }
        return sInstance;
    }

    public void init(Application app) {
        mManager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(app);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL, "快捷操作", NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(CHANNEL);
        }
        builder.setSmallIcon(android.R.drawable.ic_menu_manage)
                .setContentTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                .setContentText("悬浮球与自动化快捷操作")
                .setOngoing(true)
                .addAction(0, "显示悬浮球", action(app, "show_floatview", 1))
                .addAction(0, "隐藏悬浮球", action(app, "hide_floatview", 2))
                .addAction(0, "停止自动化", action(app, "auto_stop", 3));
        mManager.notify(ID, builder.build());
    }

    private static PendingIntent action(Application app, String flag, int requestCode) {
        Intent intent = new Intent(app, IntentActivity.class).putExtra("flag", flag).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(app, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void destroy() {
        if (mManager != null) {
            mManager.cancel(ID);
        }
    }
}

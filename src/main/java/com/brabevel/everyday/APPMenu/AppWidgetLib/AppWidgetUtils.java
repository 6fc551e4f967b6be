/*
 * Draws and maintains home-screen widgets from rows stored per widget id. updateByAppWidgetId
 * loads the row through MyWidgetBeanSqlUtil and inflates the layout named by its WidgetEnum into
 * RemoteViews. On API 23 and later it pushes that view through AppWidgetManager, or deletes the
 * row when the host no longer knows the id. getPendingIntent builds click intents that open
 * IntentActivity with the widget id and an action name. doAction takes a stored row together with
 * an incoming intent, and one shared instance serves every caller.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.BasicView.IntentActivity;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBean;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBeanSqlUtil;

public class AppWidgetUtils {
    private static final String TAG = "AppWidgetUtils";

    /**
     * Created eagerly when the class loads. With the private constructor, this makes getInstance
     * return the same object every time.
     */
    private static final AppWidgetUtils ourInstance = new AppWidgetUtils();

    public static AppWidgetUtils getInstance() {
        return ourInstance;
    }

    private AppWidgetUtils() {
    }


    public void updateByAppWidgetId(Context mContext, int appWidgetId) {
        MyWidgetBean mWidgetBean = MyWidgetBeanSqlUtil.getInstance().searchByID(appWidgetId);

        //判断enum 是那种类型 在new 不同的widget
        // Without a stored row or widget type there is nothing to draw; the cleanup below still runs.
        RemoteViews remoteViews = mWidgetBean == null || mWidgetBean.getMWidgetEnum() == null ? null
                : new RemoteViews(mContext.getPackageName(), mWidgetBean.getMWidgetEnum().getResWidget());

        if (mWidgetBean != null) {
            Log.d(TAG, "测试123=获取配置：" + new Gson().toJson(mWidgetBean));
            if (mWidgetBean.getMWidgetEnum() == null) {
                Log.d(TAG, "测试123=获取配置：空xxxxxxxx");
            }
        }

        // Below API 23 neither the update nor the row cleanup runs, since both need the manager
        // obtained here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppWidgetManager mAppWidgetManager = mContext.getSystemService(AppWidgetManager.class);
            // getAppWidgetInfo returns null for an id not bound to a provider, such as a widget
            // removed from the home screen. When the id is still live but no view could be built,
            // nothing is pushed.
            if (mAppWidgetManager.getAppWidgetInfo(appWidgetId) != null) {
                if (remoteViews != null) {
                    Log.i(TAG, "更新WidgetId，成功= " + appWidgetId);
                    mAppWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                }
            } else {
                Log.i(TAG, "更新WidgetId: 失败，不存在");
                MyWidgetBeanSqlUtil.getInstance().delByID(appWidgetId);
            }
        }
    }


    private PendingIntent getPendingIntent(Context context, int appWidgetId, int i, ActionEnum actionEnum) {
        Intent intent = new Intent(context, IntentActivity.class);
        intent.putExtra("flag", "appWidgetId");
        intent.putExtra("appWidgetId", appWidgetId);
        intent.putExtra("actionEnum", actionEnum.toString());
        // The request code appWidgetId + i keeps intents for different slots of one widget apart.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent with this intent's
        // extras.
        return PendingIntent.getActivity(context, appWidgetId + i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public void doAction(MyWidgetBean mMyWidgetBean, Intent intent) {
        if (mMyWidgetBean != null) {
            WidgetEnum mWidgetEnum = mMyWidgetBean.getMWidgetEnum();
            mMyWidgetBean.getMDetailBean();
            if(mWidgetEnum!=null){
                switch (mWidgetEnum) {
                    default:
                        break;
                }
            }

        }
    }


}

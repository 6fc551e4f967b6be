/*
 * Keeps a database record for each home-screen widget id. onUpdate creates a MyWidgetBean for any
 * id that has none and then redraws every id through AppWidgetUtils. onDeleted drops the records
 * of removed ids. The nested size classes only bind this shared logic to one WidgetGroupEnum,
 * which limits the WidgetEnum a new widget may take. The choice reads the static
 * DataUtil.mWidgetEnum and DataUtil.mDetailBean.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetEnum;
import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetGroupEnum;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBean;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBeanSqlUtil;
import com.brabevel.everyday.Util.DataUtil;

/**
 * The home-screen widget of one size. A new widget id is recorded with the widget being added from
 * the store (DataUtil.mWidgetEnum, or the first of its size when the launcher adds it), then drawn.
 */
public class WidgetProvider extends AppWidgetProvider {

    /**
     * The size this provider serves, fixed by the subclass constructor and compared against each
     * WidgetEnum's group.
     */
    private WidgetGroupEnum mGroup;

    WidgetProvider(WidgetGroupEnum group) {
        mGroup = group;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            // Only ids without a record get one, so an existing widget keeps its stored content on
            // every later update.
            if (MyWidgetBeanSqlUtil.getInstance().searchByID(id) == null) {
                WidgetEnum widgetEnum = DataUtil.mWidgetEnum;
                // The pending store choice is used only when its size matches. For example, if a
                // 2x2 entry is pending while a Size4x1 provider updates, the loop takes the first
                // WidgetEnum in declaration order whose group is Size4x1.
                if (widgetEnum == null || widgetEnum.getWidgetGroupEnum() != mGroup) {
                    for (WidgetEnum e : WidgetEnum.values()) {
                        if (e.getWidgetGroupEnum() == mGroup) {
                            widgetEnum = e;
                            break;
                        }
                    }
                }
                MyWidgetBeanSqlUtil.getInstance().add(new MyWidgetBean(id, widgetEnum, DataUtil.mDetailBean));
            }
            // Runs for every id, old or new, so one update redraws all the widgets the launcher
            // passed in.
            AppWidgetUtils.getInstance().updateByAppWidgetId(context, id);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            MyWidgetBeanSqlUtil.getInstance().delByID(id);
        }
    }

    /**
     * Each size needs its own public no-argument constructor, because the system instantiates the
     * provider class itself.
     */
    public static class Size2x1 extends WidgetProvider {
        public Size2x1() {
            super(WidgetGroupEnum.Size2x1);
        }
    }

    public static class Size2x2 extends WidgetProvider {
        public Size2x2() {
            super(WidgetGroupEnum.Size2x2);
        }
    }

    public static class Size3x1 extends WidgetProvider {
        public Size3x1() {
            super(WidgetGroupEnum.Size3x1);
        }
    }

    public static class Size4x1 extends WidgetProvider {
        public Size4x1() {
            super(WidgetGroupEnum.Size4x1);
        }
    }

    public static class Size5x1 extends WidgetProvider {
        public Size5x1() {
            super(WidgetGroupEnum.Size5x1);
        }
    }
}

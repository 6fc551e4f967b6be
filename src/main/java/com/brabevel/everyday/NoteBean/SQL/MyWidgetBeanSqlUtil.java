/*
 * Stores home-screen widget records in the MyWidgetBean table, one row per launcher widget id. add
 * flattens a bean into the id, the enum's name and the DetailBean as Gson JSON, and fromCursor
 * reverses that by column position (widgetID, widgetEnum, detailBean), so it must stay in step
 * with DBHelper's table. Every query fetches the database through DBHelper.getDB.
 */
package com.brabevel.everyday.NoteBean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyWidgetBeanSqlUtil {
    private static final MyWidgetBeanSqlUtil ourInstance = new MyWidgetBeanSqlUtil();

    public static MyWidgetBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private MyWidgetBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DBHelper.init(context);
    }

    /**
     * Keyed by the widget id: a second add for the same id replaces the row. The enum is stored by
     * its name and the DetailBean as JSON.
     */
    public void add(MyWidgetBean bean) {
        ContentValues v = new ContentValues();
        v.put("widgetID", bean.getWidgetID());
        // A null enum is written as NULL, and fromCursor turns NULL back into null instead of
        // calling valueOf.
        v.put("widgetEnum", bean.getMWidgetEnum() == null ? null : bean.getMWidgetEnum().name());
        // Gson writes a null DetailBean as the JSON text null, which fromJson reads back as null.
        v.put("detailBean", new Gson().toJson(bean.getMDetailBean()));
        DBHelper.getDB().insertWithOnConflict("MyWidgetBean", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private MyWidgetBean fromCursor(Cursor c) {
        String name = c.getString(1);
        // valueOf throws IllegalArgumentException if a stored name matches no current enum
        // constant, for example after a constant is renamed.
        return new MyWidgetBean(c.getInt(0), name == null ? null : WidgetEnum.valueOf(name),
                new Gson().fromJson(c.getString(2), DetailBean.class));
    }

    public List<MyWidgetBean> searchAll() {
        List<MyWidgetBean> list = new ArrayList<>();
        Cursor c = DBHelper.getDB().rawQuery("SELECT * FROM MyWidgetBean ORDER BY widgetID", null);
        while (c.moveToNext()) {
            list.add(fromCursor(c));
        }
        c.close();
        return list;
    }

    public MyWidgetBean searchByID(int widgetID) {
        // Bind arguments are strings, so the id is turned into text first: 42 becomes "42".
        Cursor c = DBHelper.getDB().rawQuery("SELECT * FROM MyWidgetBean WHERE widgetID=?", new String[]{"" + widgetID});
        // null when no widget with that id is stored.
        MyWidgetBean bean = c.moveToFirst() ? fromCursor(c) : null;
        c.close();
        return bean;
    }

    public void delByID(int widgetID) {
        DBHelper.getDB().delete("MyWidgetBean", "widgetID=?", new String[]{"" + widgetID});
    }
}

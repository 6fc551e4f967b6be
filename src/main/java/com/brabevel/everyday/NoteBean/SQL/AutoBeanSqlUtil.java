package com.brabevel.everyday.NoteBean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class AutoBeanSqlUtil {
    private static final AutoBeanSqlUtil ourInstance = new AutoBeanSqlUtil();

    public static AutoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private AutoBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DBHelper.init(context);
    }

    /**
     * Saves by autoID: an automation already stored under that ID is overwritten in place (its row
     * and place in the list stay), any other is added. The bean's own id is not used.
     */
    public void add(AutoBean autoBean) {
        SQLiteDatabase db = DBHelper.getDB();
        ContentValues values = autoBean.toValues();
        if (db.update("AutoBean", values, "autoID=?", new String[]{autoBean.getAutoID()}) == 0) {
            db.insert("AutoBean", null, values);
        }
    }

    public void addList(List<AutoBean> list) {
        SQLiteDatabase db = DBHelper.getDB();
        db.beginTransaction();
        try {
            for (AutoBean autoBean : list) {
                add(autoBean);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * In list order: by sortNum (what a drag in the list writes), then oldest first.
     */
    public List<AutoBean> searchAll() {
        List<AutoBean> list = new ArrayList<>();
        Cursor c = DBHelper.getDB().rawQuery("SELECT * FROM AutoBean ORDER BY sortNum, id", null);
        while (c.moveToNext()) {
            list.add(AutoBean.fromCursor(c));
        }
        c.close();
        return list;
    }

    /**
     * Null when no automation has the ID. Steps made in the editor carry no autoID, and a null ID
     * matches no row.
     */
    public AutoBean searchByID(String autoID) {
        if (autoID == null) {
            return null;
        }
        Cursor c = DBHelper.getDB().rawQuery("SELECT * FROM AutoBean WHERE autoID=?", new String[]{autoID});
        AutoBean autoBean = c.moveToFirst() ? AutoBean.fromCursor(c) : null;
        c.close();
        return autoBean;
    }

    public void delByID(String autoID) {
        DBHelper.getDB().delete("AutoBean", "autoID=?", new String[]{autoID});
    }
}

package com.brabevel.everyday.Bean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brabevel.everyday.NoteBean.SQL.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The Box version's saved commands, in the BoxActionBean table of the app's one database.
 */
public class ActionBeanSqlUtil {
    private static final ActionBeanSqlUtil ourInstance = new ActionBeanSqlUtil();

    public static ActionBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ActionBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DBHelper.init(context);
    }

    /**
     * Saves by actionID: a command already stored under that ID is overwritten in place (a
     * rename), any other is added.
     */
    public void add(ActionBean actionBean) {
        SQLiteDatabase db = DBHelper.getDB();
        ContentValues values = actionBean.toValues();
        if (db.update("BoxActionBean", values, "actionID=?", new String[]{actionBean.getActionID()}) == 0) {
            db.insert("BoxActionBean", null, values);
        }
    }

    //按 sortNum 排序
    public List<ActionBean> searchAll() {
        List<ActionBean> list = new ArrayList<>();
        Cursor c = DBHelper.getDB().rawQuery("SELECT * FROM BoxActionBean ORDER BY sortNum, id", null);
        while (c.moveToNext()) {
            list.add(ActionBean.fromCursor(c));
        }
        c.close();
        return list;
    }

    public void delByID(String actionID) {
        DBHelper.getDB().delete("BoxActionBean", "actionID=?", new String[]{actionID});
    }
}

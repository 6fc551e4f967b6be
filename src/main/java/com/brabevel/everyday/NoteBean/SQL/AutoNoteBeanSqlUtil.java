/*
 * Reads and writes notepad notes in the AutoNoteBean table of the shared database. values maps a
 * bean onto the four data columns, and fromCursor reads them back by column position, so both
 * follow DBHelper's column order (id, solo, title, word, createTime). Each public method gets the
 * database through DBHelper.getDB, which makes the helper on first use, so calling initDbHelp
 * first is not required.
 */
package com.brabevel.everyday.NoteBean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class AutoNoteBeanSqlUtil {
    private static final AutoNoteBeanSqlUtil ourInstance = new AutoNoteBeanSqlUtil();

    public static AutoNoteBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private AutoNoteBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DBHelper.init(context);
    }

    private ContentValues values(AutoNoteBean bean) {
        ContentValues v = new ContentValues();
        v.put("solo", bean.getSolo());
        v.put("title", bean.getTitle());
        v.put("word", bean.getWord());
        v.put("createTime", bean.getCreateTime());
        return v;
    }

    private AutoNoteBean fromCursor(Cursor c) {
        AutoNoteBean bean = new AutoNoteBean();
        // SELECT * returns columns in table order, so index 0 is the id and is skipped; these
        // indexes break if DBHelper.onCreate reorders the columns.
        bean.setSolo(c.getString(1));
        bean.setTitle(c.getString(2));
        bean.setWord(c.getString(3));
        bean.setCreateTime(c.getString(4));
        return bean;
    }

    /**
     * A note with the same solo key is replaced.
     */
    public void add(AutoNoteBean bean) {
        DBHelper.getDB().insertWithOnConflict("AutoNoteBean", null, values(bean), SQLiteDatabase.CONFLICT_REPLACE);
    }

    //按 solo 更新
    public void update(AutoNoteBean bean) {
        // Unlike add, a bean whose solo has no row changes nothing, and no new row is made.
        DBHelper.getDB().update("AutoNoteBean", values(bean), "solo=?", new String[]{bean.getSolo()});
    }

    public AutoNoteBean searchOne(String solo) {
        Cursor c = DBHelper.getDB().rawQuery("SELECT * FROM AutoNoteBean WHERE solo=?", new String[]{solo});
        // null when no stored note has this solo.
        AutoNoteBean bean = c.moveToFirst() ? fromCursor(c) : null;
        c.close();
        return bean;
    }

    public void delByID(String solo) {
        DBHelper.getDB().delete("AutoNoteBean", "solo=?", new String[]{solo});
    }

    //按保存先后
    public List<AutoNoteBean> searchAll() {
        List<AutoNoteBean> list = new ArrayList<>();
        // id is AUTOINCREMENT, so this is insert order; a replace through add deletes the old row
        // and inserts a new one with a new id, which moves that note to the end, while update
        // keeps its place.
        Cursor c = DBHelper.getDB().rawQuery("SELECT * FROM AutoNoteBean ORDER BY id", null);
        while (c.moveToNext()) {
            list.add(fromCursor(c));
        }
        c.close();
        return list;
    }
}

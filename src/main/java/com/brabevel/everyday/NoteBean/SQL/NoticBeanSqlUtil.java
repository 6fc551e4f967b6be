package com.brabevel.everyday.NoteBean.SQL;

import android.content.Context;

/**
 * Only opened at start-up: the app stores no NoticBean rows, so this adds no table to the shared
 * database.
 */
public class NoticBeanSqlUtil {
    private static final NoticBeanSqlUtil ourInstance = new NoticBeanSqlUtil();

    public static NoticBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private NoticBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DBHelper.init(context);
    }
}

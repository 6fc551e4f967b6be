package com.brabevel.everyday.NoteBean.SQL;

import android.content.Context;

/**
 * Only opened at start-up: the app stores no GroupBean rows, so this adds no table to the shared
 * database.
 */
public class GroupBeanSqlUtil {
    private static final GroupBeanSqlUtil ourInstance = new GroupBeanSqlUtil();

    public static GroupBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private GroupBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DBHelper.init(context);
    }
}

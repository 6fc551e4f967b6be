package com.brabevel.everyday.NoteBean.SQL;

import android.content.Context;

/**
 * Only opened at start-up: the app stores no RemoteDevBean rows, so this adds no table to the shared
 * database.
 */
public class RemoteDevBeanSqlUtil {
    private static final RemoteDevBeanSqlUtil ourInstance = new RemoteDevBeanSqlUtil();

    public static RemoteDevBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RemoteDevBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DBHelper.init(context);
    }
}

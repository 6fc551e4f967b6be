package com.brabevel.everyday.NoteBean.SQL;

import android.content.Context;

/**
 * Only opened at start-up: the app stores no RemoteGroupBean rows, so this adds no table to the shared
 * database.
 */
public class RemoteGroupBeanSqlUtil {
    private static final RemoteGroupBeanSqlUtil ourInstance = new RemoteGroupBeanSqlUtil();

    public static RemoteGroupBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RemoteGroupBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DBHelper.init(context);
    }
}

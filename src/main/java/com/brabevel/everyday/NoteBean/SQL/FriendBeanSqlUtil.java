package com.brabevel.everyday.NoteBean.SQL;

import android.content.Context;

/**
 * Only opened at start-up: the app stores no FriendBean rows, so this adds no table to the shared
 * database.
 */
public class FriendBeanSqlUtil {
    private static final FriendBeanSqlUtil ourInstance = new FriendBeanSqlUtil();

    public static FriendBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private FriendBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DBHelper.init(context);
    }
}

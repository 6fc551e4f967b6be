package com.brabevel.everyday.NoteBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brabevel.everyday.AD.BaseApp;

/**
 * The app's one database: a table per stored bean. Every *SqlUtil.initDbHelp opens this same
 * helper. Nested values (an automation's action list, a widget's DetailBean) are kept as Gson
 * JSON text.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static DBHelper mDBHelper;
    private Context mContext;

    private DBHelper(Context context) {
        super(context, "everyday.db", null, 1);
        mContext = context;
    }

    /**
     * Makes the helper once per Application object; later calls with the same application keep it.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (mDBHelper == null || mDBHelper.mContext != app) {
            mDBHelper = new DBHelper(app);
        }
    }

    /**
     * Widget receivers and the Box screens can run before BaseApp.init(), so the helper is made
     * from the application context on first use when nobody has opened it yet.
     */
    public static synchronized SQLiteDatabase getDB() {
        if (mDBHelper == null) {
            init(BaseApp.getContext());
        }
        return mDBHelper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order follows AutoBean's constructor, then sortNum, as AutoBean.fromCursor reads it.
        db.execSQL("CREATE TABLE AutoBean (id INTEGER PRIMARY KEY AUTOINCREMENT, autoID TEXT UNIQUE, text3 TEXT,"
                + " autoName TEXT, autoIcon TEXT, text6 TEXT, text7 TEXT, text8 TEXT, repeatNum INTEGER, isAs INTEGER,"
                + " flag11 INTEGER, isSendSms INTEGER, createTime TEXT, userID TEXT, password TEXT, claType INTEGER,"
                + " value17 TEXT, value18 TEXT, actionList TEXT, flag20 INTEGER, text21 TEXT, sortNum INTEGER)");
        db.execSQL("CREATE TABLE MyWidgetBean (widgetID INTEGER PRIMARY KEY, widgetEnum TEXT, detailBean TEXT)");
        db.execSQL("CREATE TABLE AutoNoteBean (id INTEGER PRIMARY KEY AUTOINCREMENT, solo TEXT UNIQUE, title TEXT,"
                + " word TEXT, createTime TEXT)");
        // Bean.SQL.ActionBean, the Box version's saved commands.
        db.execSQL("CREATE TABLE BoxActionBean (id INTEGER PRIMARY KEY AUTOINCREMENT, actionID TEXT UNIQUE,"
                + " actionName TEXT, actionType TEXT, actionImg TEXT, text6 TEXT, sortNum INTEGER, createTime TEXT,"
                + " detailBean TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

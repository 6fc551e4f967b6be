/*
 * Gives every screen static access to settings in one SharedPreferences file and to static fields
 * for passing objects between screens. Each typed getter hands its default to the preferences
 * read, so a key never written returns that default, and each setter writes one key and blocks on
 * commit until the file is saved. The hand-off fields live only in memory, start null and are lost
 * when the process ends.
 */
package com.brabevel.everyday.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.ChoseActionBean;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoNoteBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings kept in the preferences file "DataUtil_1" (the file BaseFloatEnum already uses), plus
 * static fields that hand values from one screen to the next.
 */
public class DataUtil {

    /**
     * Hand-off slots: one screen assigns them and a later one reads them; they stay null until
     * assigned and are shared by every reader.
     */
    public static DetailBean mDetailBean;
    public static WidgetEnum mWidgetEnum;
    public static String OCRResult;
    public static AutoNoteBean autoNoteBean;
    /**
     * The action clipboard of the editor's "复制动作" / "粘贴动作".
     */
    public static ActionBean mCopyAction;
    /**
     * Keeps whatever listener was last assigned until it is replaced.
     */
    public static OnChoseActionListener mOnChoseActionListener;

    /**
     * Read when a run stops (BaseApp.stopAuto). No code fills them, so they stay empty.
     */
    private static Map<String, String> mNoticTextAutoList = new HashMap<>();
    private static Map<String, String> mScreenTextAutoList = new HashMap<>();

    public interface OnChoseActionListener {
        void result(boolean hasChange, DetailBean data, ChoseActionBean description);
    }

    /**
     * Opened by name on each call; Android caches the instance per name within the process, so all
     * accessors share one in-memory copy.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
    }

    private static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    private static void setBoolean(Context context, String key, boolean value) {
        // commit writes synchronously, so a caller on the main thread waits for disk I/O; its
        // success result is discarded.
        sp(context).edit().putBoolean(key, value).commit();
    }

    private static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    private static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static Map<String, String> getNoticTextAutoList() {
        // Returns the live map, not a copy, so a change by one caller is seen by all later ones.
        return mNoticTextAutoList;
    }

    public static Map<String, String> getScreenTextAutoList() {
        return mScreenTextAutoList;
    }

    /**
     * The value comes before the key, as the notepad calls it: setString(ctx, "add", "time")
     * stores "add" under "time", which NoteCompileActivity reads with getString(ctx, "time").
     */
    public static void setString(Context context, String value, String key) {
        // Both parameters are strings, so a call with them swapped compiles and stores under the
        // wrong key.
        sp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // null when the key was never stored.
        return sp(context).getString(key, null);
    }

    /**
     * Package names in which automation refuses to run, matched by substring. No screen writes
     * the list, so it is empty until one does.
     */
    public static String getDenyList(Context context) {
        return sp(context).getString("DenyList", "");
    }

    //用户协议，同意前为true
    public static boolean getFirstTip(Context context) {
        // The key spelling "FisrtTip" must stay as written; changing it loses stored answers and
        // brings back the default true.
        return getBoolean(context, "FisrtTip", true);
    }

    public static void setFirstTip(Context context, boolean value) {
        setBoolean(context, "FisrtTip", value);
    }

    //首次运行数据，写入后为false
    public static boolean getFirstData(Context context) {
        // Same for "FisrtData": renaming the key makes every install look like a first run again.
        return getBoolean(context, "FisrtData", true);
    }

    public static void setFirstData(Context context, boolean value) {
        setBoolean(context, "FisrtData", value);
    }

    public static boolean getHasShowGuide(Context context) {
        return getBoolean(context, "HasShowGuide", false);
    }

    public static void setHasShowGuide(Context context, boolean value) {
        setBoolean(context, "HasShowGuide", value);
    }

    /**
     * A purchase check: it reads "not paid" until a purchase is stored. No purchase path exists
     * in the app, so nothing here writes it.
     */
    public static boolean getVip(Context context) {
        return getBoolean(context, "Vip", false);
    }

    public static boolean getHasShowActionTip(Context context, String action) {
        // One flag per action: the action string is appended to the key, so "click" is kept under
        // "HasShowActionTipclick".
        return getBoolean(context, "HasShowActionTip" + action, false);
    }

    public static void setHasShowActionTip(Context context, String action, boolean value) {
        setBoolean(context, "HasShowActionTip" + action, value);
    }

    public static boolean getShowFloatButton(Context context) {
        // Shown unless the user has turned it off.
        return getBoolean(context, "ShowFloatButton", true);
    }

    public static void setShowFloatButton(Context context, boolean value) {
        setBoolean(context, "ShowFloatButton", value);
    }

    public static boolean getShowBall(Context context) {
        return getBoolean(context, "ShowBall", false);
    }

    public static void setShowBall(Context context, boolean value) {
        setBoolean(context, "ShowBall", value);
    }

    //保存后是否自动返回
    public static boolean getAutoBack(Context context) {
        return getBoolean(context, "AutoBack", false);
    }

    public static void setAutoBack(Context context, boolean value) {
        setBoolean(context, "AutoBack", value);
    }

    public static boolean getHideFloat(Context context) {
        return getBoolean(context, "HideFloat", false);
    }

    public static void setHideFloat(Context context, boolean value) {
        setBoolean(context, "HideFloat", value);
    }

    public static boolean getLockStop(Context context) {
        return getBoolean(context, "LockStop", false);
    }

    public static void setLockStop(Context context, boolean value) {
        setBoolean(context, "LockStop", value);
    }

    public static boolean getPauseCall(Context context) {
        // true until a false is stored.
        return getBoolean(context, "PauseCall", true);
    }

    public static void setPauseCall(Context context, boolean value) {
        setBoolean(context, "PauseCall", value);
    }

    public static boolean getClickView(Context context) {
        // true until a false is stored.
        return getBoolean(context, "ClickView", true);
    }

    public static void setClickView(Context context, boolean value) {
        setBoolean(context, "ClickView", value);
    }

    public static boolean getCloseAllVibrate(Context context) {
        return getBoolean(context, "CloseAllVibrate", false);
    }

    public static void setCloseAllVibrate(Context context, boolean value) {
        setBoolean(context, "CloseAllVibrate", value);
    }

    public static boolean getPowerSet(Context context) {
        return getBoolean(context, "PowerSet", false);
    }

    public static void setPowerSet(Context context, boolean value) {
        setBoolean(context, "PowerSet", value);
    }

    //运行提示：1顶部提示，2吐司，3不提示
    public static int getRunTip(Context context) {
        return getInt(context, "RunTip", 1);
    }

    public static void setRunTip(Context context, int value) {
        // Stored as given; nothing here checks that the value is 1, 2 or 3.
        setInt(context, "RunTip", value);
    }

    //默认延时，单位秒
    public static int getNormalDelayTime(Context context) {
        return getInt(context, "NormalDelayTime", 1);
    }

    public static void setNormalDelayTime(Context context, int value) {
        setInt(context, "NormalDelayTime", value);
    }

    public static int getFloatPoint(Context context) {
        return getInt(context, "FloatPoint", 50);
    }

    public static void setFloatPoint(Context context, int value) {
        setInt(context, "FloatPoint", value);
    }

    public static int getPauseLayoutX(Context context) {
        // Both axes read 0 until a position is saved.
        return getInt(context, "PauseLayoutX", 0);
    }

    public static void setPauseLayoutX(Context context, int value) {
        setInt(context, "PauseLayoutX", value);
    }

    public static int getPauseLayoutY(Context context) {
        return getInt(context, "PauseLayoutY", 0);
    }

    public static void setPauseLayoutY(Context context, int value) {
        setInt(context, "PauseLayoutY", value);
    }

    /**
     * The float ball's position on one axis, "X" or "Y".
     */
    public static void setlocation(Context context, int value, String axis) {
        // Key is "location" plus the axis, e.g. "locationX"; getlocation must be given the same
        // axis string to read it back.
        setInt(context, "location" + axis, value);
    }

    //默认值同 MainActivity 首次运行写入的值
    public static int getlocation(Context context, String axis) {
        return getInt(context, "location" + axis, 300);
    }

    public static int getSize(Context context) {
        // Reads 150 until setSize stores a value.
        return getInt(context, "Size", 150);
    }

    //0 到 1000
    public static int getAlpha(Context context) {
        return getInt(context, "Alpha", 1000);
    }

    public static void setSize(Context context, int value) {
        setInt(context, "Size", value);
    }

    public static void setAlpha(Context context, int value) {
        // Stored as given; the 0 to 1000 range is not enforced here.
        setInt(context, "Alpha", value);
    }
}

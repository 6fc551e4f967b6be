/*
 * Robolectric tests that drive the general settings screen (BaseSettingActivity) and the
 * permission screen (BasePerSetting) by clicking their views, then check what DataUtil stored,
 * which intents were started, and which dialogs and toasts appeared. Before any activity is built,
 * init fetches the Robolectric application and runs BaseApp.getInstance().init(). The helpers
 * reach views by their position inside row layouts, so they depend on row order: index 1 is the
 * state text and index 2 is the switch. Confirmations go through SettingTabTest.press, which
 * clicks a button on the latest AlertDialog and drains the main looper. The backup test works on
 * the automations held by the AutoBeanSqlUtil singleton.
 */
package com.brabevel.everyday.BasicView;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.yypermissionlibrary.SDK.HelperActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screens of the build that are started by an explicit intent: BaseSettingActivity and BasePerSetting.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * The Robolectric application: DataUtil reads and writes preferences through it, and
     * shadowOf(mApp) records granted permissions and started activities.
     */
    private Application mApp;

    @Before
    public void init() {
        mApp = RuntimeEnvironment.getApplication();
        BaseApp.getInstance().init();
    }

    /**
     * Casts the parent to ViewGroup, so a parent that is not a group throws ClassCastException; an
     * index past the last child gives null, and a caller's performClick then throws
     * NullPointerException.
     */
    private static View child(Object parent, int index) {
        return ((ViewGroup) parent).getChildAt(index);
    }

    /**
     * Accepts any TextView subclass, such as an EditText or a Button; any other view throws
     * ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Clicks the row's third child (index 2), which is the switch, not the row itself.
     */
    private void toggle(BaseSettingActivity page, int row) {
        child(page.findViewById(row), 2).performClick();
    }

    @Test
    public void switchesDelayAndRunTipAreStored() {
        BaseSettingActivity page = Robolectric.setupActivity(BaseSettingActivity.class);
        toggle(page, R.id.id_close_allvibrate_layout);
        toggle(page, R.id.id_float_hide_layout);
        toggle(page, R.id.id_lock_layout);
        toggle(page, R.id.id_call_layout);
        toggle(page, R.id.id_show_clickview_layout);
        // After one click each, the first three rows have stored true and the last two false; the
        // reset test below leaves the opposite values (false and true) as defaults.
        assertTrue(DataUtil.getCloseAllVibrate(mApp) && DataUtil.getHideFloat(mApp) && DataUtil.getLockStop(mApp));
        assertFalse(DataUtil.getPauseCall(mApp) || DataUtil.getClickView(mApp));
        toggle(page, R.id.id_batter_layout);
        assertTrue(DataUtil.getPowerSet(mApp));
        // getNextStartedActivity returns the oldest intent not yet read, so this check also
        // requires that none of the five earlier toggles started an activity.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(mApp).getNextStartedActivity().getAction());

        page.findViewById(R.id.id_delaytime_layout).performClick();
        // The delay row opens a dialog; the first child of its content view holds a header group
        // (index 0) and the EditText (index 1), which is prefilled with the stored delay.
        View edit = child(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), 0);
        assertEquals("1", text(child(edit, 1)));
        ((EditText) child(edit, 1)).setText("5");
        // The view at index 2 of the header group commits the typed text.
        child(child(edit, 0), 2).performClick();
        assertEquals(5, DataUtil.getNormalDelayTime(mApp));
        // The typed "5" is stored as the int 5, and the row label shows it with the 秒 suffix.
        assertEquals("5秒", text(page.findViewById(R.id.id_delaytime)));

        page.findViewById(R.id.id_bt3).performClick();
        // The radio buttons map to the run-tip value by their number: bt3 stores 3 and bt2 stores
        // 2.
        assertEquals(3, DataUtil.getRunTip(mApp));
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce ends through the looper
        // Without the idle before it, this click would be swallowed and the stored value would
        // stay 3.
        page.findViewById(R.id.id_bt2).performClick();
        assertEquals(2, DataUtil.getRunTip(mApp));
    }

    @Test
    public void resetWritesTheDefaultsAfterConfirmation() {
        // Every value is first set away from its default, so each assertion after the reset proves
        // that the reset wrote it rather than left it untouched.
        DataUtil.setNormalDelayTime(mApp, 9);
        DataUtil.setCloseAllVibrate(mApp, true);
        DataUtil.setHideFloat(mApp, true);
        DataUtil.setRunTip(mApp, 3);
        DataUtil.setLockStop(mApp, true);
        DataUtil.setPauseCall(mApp, false);
        DataUtil.setClickView(mApp, false);
        DataUtil.setFloatPoint(mApp, 80);
        BaseSettingActivity page = Robolectric.setupActivity(BaseSettingActivity.class);
        // The title bar's third child is the menu entry, and this page shows it; clicking it opens
        // the confirmation dialog.
        View menu = child(page.findViewById(R.id.id_title_bar), 2);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        // The positive button confirms, and press idles the main looper so the reset handler runs
        // before the checks.
        SettingTabTest.press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(1, DataUtil.getNormalDelayTime(mApp));
        assertEquals(1, DataUtil.getRunTip(mApp));
        assertEquals(50, DataUtil.getFloatPoint(mApp));
        assertFalse(DataUtil.getCloseAllVibrate(mApp) || DataUtil.getHideFloat(mApp) || DataUtil.getLockStop(mApp));
        assertTrue(DataUtil.getPauseCall(mApp) && DataUtil.getClickView(mApp));
        // The reset also refreshes the open page, not only the stored values: the delay label, the
        // checked radio button and the call switch follow the new defaults.
        assertEquals("1秒", text(page.findViewById(R.id.id_delaytime)));
        assertTrue(((RadioButton) page.findViewById(R.id.id_bt1)).isChecked());
        assertTrue(((CompoundButton) child(page.findViewById(R.id.id_call_layout), 2)).isChecked());
    }

    // By autoID, without the row ids: a restored row gets a new one.
    private static String json(List<AutoBean> list) {
        // Sorts the caller's list in place; a null autoID would make compareTo throw
        // NullPointerException.
        Collections.sort(list, new Comparator<AutoBean>() {
            @Override
            public int compare(AutoBean a, AutoBean b) {
                return a.getAutoID().compareTo(b.getAutoID());
            }
        });
        // The pattern requires the opening quote followed by lower-case id, so keys such as
        // "autoID" and "actionID" survive. For example, {"id":4,"autoID":"a1"} becomes
        // {"autoID":"a1"}.
        return new Gson().toJson(list).replaceAll("\"id\":\\d+,?", "");
    }

    @Test
    public void backupThenRestoreGivesTheSameAutomations() throws Exception {
        // Both storage permissions are granted before the page is built, so the backup and restore
        // rows can act.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gson gson = new Gson();
        AutoBeanSqlUtil sql = AutoBeanSqlUtil.getInstance();
        // Gson parses leniently, so unquoted keys and single-quoted values are accepted; a1 has
        // one click action and repeatNum 2, while a2 has an empty action list and no repeatNum.
        sql.add(gson.fromJson("{autoID:'a1',autoName:'开灯',repeatNum:2,actionList:[{actionID:'x',actionType:'click',delayTime:3}]}", AutoBean.class));
        sql.add(gson.fromJson("{autoID:'a2',autoName:'回家',actionList:[]}", AutoBean.class));
        // This snapshot is taken before the backup and compared with the restored data at the end.
        String saved = json(sql.searchAll());

        BaseSettingActivity page = Robolectric.setupActivity(BaseSettingActivity.class);
        page.findViewById(R.id.id_savefile_layout).performClick();
        SettingTabTest.press(DialogInterface.BUTTON_POSITIVE);
        // Only the toast prefix is checked, because the rest of the text is not fixed here.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("备份成功："));

        // After the backup, a1 is deleted and a2 is added again under another name, so the final
        // comparison passes only if restore brings back a1 and a2's first name.
        sql.delByID("a1");
        sql.add(gson.fromJson("{autoID:'a2',autoName:'改名',actionList:[]}", AutoBean.class));
        page.findViewById(R.id.id_backfile_layout).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(picker).getItems();
        // Picks the first list item that ends in .tsm; if no item does, the index runs past the
        // array and throws ArrayIndexOutOfBoundsException.
        int tsm = 0;
        while (!items[tsm].toString().endsWith(".tsm")) {
            tsm++;
        }
        shadowOf(picker).clickOnItem(tsm);
        // Restore finishes asynchronously, so this loop sleeps 10 ms and drains the main looper up
        // to 500 times, about 5 seconds, until the success toast appears; a timeout shows up as
        // the mismatch in the assertion below.
        for (int i = 0; i < 500 && !"数据恢复成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("数据恢复成功", ShadowToast.getTextOfLatestToast());
        // The comparison ignores order, since both sides are sorted by autoID, and ignores row
        // ids, which restore assigns anew.
        assertEquals(saved, json(sql.searchAll()));
    }

    private static String state(BasePerSetting page, int row) {
        // A permission row's second child (index 1) is the text that shows its status.
        return text(child(page.findViewById(row), 1));
    }

    @Test
    public void permissionRowStatesFollowThePermissions() {
        // Only CALL_PHONE and overlay drawing are granted, so only the call and float rows read as
        // on. The accessibility and overlay rows use one pair of status words and the
        // runtime-permission rows use another.
        shadowOf(mApp).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowSettings.setCanDrawOverlays(true);
        BasePerSetting page = Robolectric.setupActivity(BasePerSetting.class);
        assertEquals("未开启", state(page, R.id.id_per_as));
        assertEquals("已开启", state(page, R.id.id_per_float));
        assertEquals("未授权", state(page, R.id.id_per_sd));
        assertEquals("未授权", state(page, R.id.id_per_camera));
        assertEquals("已授权", state(page, R.id.id_per_call));
        assertEquals("未授权", state(page, R.id.id_per_location));
    }

    @Test
    public void permissionRowsOpenTheirSettingsOrRequest() {
        BasePerSetting page = Robolectric.setupActivity(BasePerSetting.class);
        // The rows for system-level permissions start the matching Settings screen instead of
        // making a runtime request.
        page.findViewById(R.id.id_per_as).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(mApp).getNextStartedActivity().getAction());
        page.findViewById(R.id.id_per_float).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(mApp).getNextStartedActivity().getAction());

        page.findViewById(R.id.id_per_camera).performClick();
        // The camera row starts HelperActivity instead. The test builds that activity from the
        // same intent and answers its permission request by hand.
        Intent ask = shadowOf(mApp).getNextStartedActivity();
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class, ask).setup().get();
        // The permission is granted on the shadow before the result callback, so when the page
        // checks the state again it sees CAMERA as granted.
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA);
        helper.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The main looper is idled before the toast and the row status are read.
        ShadowLooper.idleMainLooper();
        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已授权", state(page, R.id.id_per_camera));

        // The title bar's first child is the back control, and it finishes the page.
        child(page.findViewById(R.id.id_title_bar), 0).performClick();
        assertTrue(page.isFinishing());
    }
}

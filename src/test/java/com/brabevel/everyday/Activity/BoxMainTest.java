/*
 * Robolectric tests for the Box MainActivity. Commands are saved through ActionBeanSqlUtil, then
 * grid taps, long-press menus, dialogs, drawer rows, the floating ball and the dev pages are
 * driven. Each test then checks the started intents, toasts and stored rows. The @Before step
 * marks the application debuggable before any activity is built. Started activities are read from
 * the application's shadow, and each read consumes one intent, so reads follow launch order. The
 * static helpers are shared with BoxAddTest.
 */
package com.brabevel.everyday.Activity;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ShortcutManager;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.AD.ADSDK;
import com.brabevel.everyday.Action.BoxActionEnum;
import com.brabevel.everyday.BasicView.IntentActivity;
import com.brabevel.everyday.Bean.SQL.ActionBean;
import com.brabevel.everyday.Bean.SQL.ActionBeanSqlUtil;
import com.brabevel.everyday.Deving.DevHostActivity;
import com.brabevel.everyday.Deving.DevRichActivity;
import com.brabevel.everyday.Deving.DevSettingActivity;
import com.brabevel.everyday.Deving.DevVideoControlActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.wxapi.AboutUsActivity;
import com.brabevel.everyday.wxapi.DelUserActivity;
import com.brabevel.everyday.wxapi.PayVIPActivity;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Box home screen. Every test starts behind the signature check: the app is marked debuggable,
 * the branch the check itself leaves to debug builds (the YYSDK stand-in still refuses every signature).
 */
@RunWith(RobolectricTestRunner.class)
public class BoxMainTest {
    private Application app;

    @Before
    public void debuggable() {
        app = RuntimeEnvironment.getApplication();
        // ORs the flag into the live ApplicationInfo, so every later read of it in this test sees
        // a debuggable app. This must happen before any activity is set up.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    static String toast() {
        // Idles first so a toast posted to the looper has been shown before its text is read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    static void save(String id, BoxActionEnum type, DetailBean detail) {
        // The name comes from the enum's action name and the type from its constant name; detail
        // may be null.
        ActionBeanSqlUtil.getInstance().add(new ActionBean(null, id, type.getActionName(), type.toString(), "", "", 0, "", detail));
    }

    static View cell(android.app.Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.id_gridview);
        // Asks the adapter for a fresh view with no recycled one, so no layout pass is needed.
        // Clicks on it work because the tests rely on the adapter setting listeners on the item
        // view itself.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** The first view under root showing text (or of the given class when text is null). */
    static View find(View root, String text, Class<?> cls) {
        // With non-null text, cls is ignored and only a TextView with exactly that text matches.
        // With null text, any instance of cls matches, e.g. the first EditText of a dialog.
        if (text == null ? cls.isInstance(root) : root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void clickInDialog(String text) {
        // Throws NullPointerException when no view in the latest dialog shows the text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, null).performClick();
    }

    /** Lets the main looper and background threads run until the app starts an activity. */
    static Intent awaitStarted(Application app) throws InterruptedException {
        Intent intent = null;
        // Up to 250 rounds with 20 ms sleeps, about 5 seconds in all. Returns null if nothing was
        // started by then.
        for (int i = 0; i < 250 && intent == null; i++) {
            ShadowLooper.idleMainLooper();
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) Thread.sleep(20);
        }
        return intent;
    }

    private String started() {
        // Consumes the next started intent; throws NullPointerException when none is left.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gridShowsTheSavedCommandsOrTheEmptyView() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_empty).getVisibility());
        save("a", BoxActionEnum.TOOL_WX_FU, null);
        // Calling the event handler directly reloads the grid from the store without posting on
        // EventBus.
        main.onMessageEvent(new com.brabevel.everyday.Bean.ChangeActionBean());
        assertEquals(View.GONE, main.findViewById(R.id.id_empty).getVisibility());
        assertEquals("微信付款码", ((TextView) cell(main, 0).findViewById(R.id.id_name)).getText().toString());
    }

    @Test
    public void tappingACommandOpensItsEntryOrRunsItThroughTheEngine() throws Exception {
        save("wx", BoxActionEnum.TOOL_WX_FU, null);
        save("set", BoxActionEnum.SYSTEM_GOTO_SETTING, null);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Clears intents left over from setup so the next one read comes from the tap.
        shadowOf(app).clearNextStartedActivities();
        cell(main, 0).performClick();
        // The first command starts its intent synchronously during the click.
        Intent wx = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.ShortCutDispatchAction", wx.getAction());
        assertEquals("launch_type_offline_wallet", wx.getStringExtra("LauncherUI.Shortcut.LaunchType"));
        assertEquals("com.tencent.mm", wx.getPackage());

        cell(main, 1).performClick();
        // The settings command goes through the engine and starts later, so it is awaited.
        assertEquals(Settings.ACTION_SETTINGS, awaitStarted(app).getAction());

        save("voice", BoxActionEnum.TOOL_WX_AUDIO, null);
        save("video", BoxActionEnum.TOOL_WX_VIDEO, null);
        // Reloaded so the two new commands appear at positions 2 and 3, in the order saved.
        main.onMessageEvent(new com.brabevel.everyday.Bean.ChangeActionBean());
        cell(main, 2).performClick();
        assertEquals("launch_type_voip_audio", shadowOf(app).getNextStartedActivity().getStringExtra("LauncherUI.Shortcut.LaunchType"));
        cell(main, 3).performClick();
        assertEquals("launch_type_voip", shadowOf(app).getNextStartedActivity().getStringExtra("LauncherUI.Shortcut.LaunchType"));
    }

    @Test
    public void longPressRenamesChangesTheIconAndDeletes() throws Exception {
        save("a", BoxActionEnum.TOOL_WX_FU, null);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        cell(main, 0).performLongClick();
        clickInDialog("修改名称");
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, EditText.class)).setText("付款");
        clickInDialog("确定");
        // The new name is written to the store, not only to the grid.
        assertEquals("付款", ActionBeanSqlUtil.getInstance().searchAll().get(0).getActionName());

        // A new icon from an app's icon is saved, not only shown.
        cell(main, 0).performLongClick();
        clickInDialog("修改图片");
        // The current menu is remembered, so the loop below waits until a different dialog, the
        // app list, has replaced it. The wait is at most about 5 seconds.
        Dialog menu = ShadowDialog.getLatestDialog();
        clickInDialog("应用图标");
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == menu; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Picking the first app stores its icon, so the saved image is no longer empty.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertNotEquals("", ActionBeanSqlUtil.getInstance().searchAll().get(0).getActionImg());

        cell(main, 0).performLongClick();
        clickInDialog("删除指令");
        // After confirming and idling, the store is empty and the empty view shows again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ActionBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_empty).getVisibility());
    }

    @Test
    public void homeScreenShortcutRunsItsCommand() throws Exception {
        DetailBean detail = new DetailBean();
        detail.setText("imeituan://www.meituan.com/scanQRCode");
        save("mt", BoxActionEnum.TOOL_MT_SAO, detail);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        cell(main, 0).performLongClick();
        clickInDialog("发送到桌面");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("发送成功！", toast());

        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(IntentActivity.class.getName(), shortcut.getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        // Launching IntentActivity with the pinned shortcut's intent runs the command, which
        // starts a view intent carrying the saved scheme.
        Robolectric.buildActivity(IntentActivity.class, shortcut).setup();
        assertEquals("imeituan://www.meituan.com/scanQRCode", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void addButtonOpensTheTypeChooserUntilAnUnpaidUserHasEight() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.bt_add_action).performClick();
        assertEquals(BoxChoseTypeActivity.class.getName(), started());
        for (int i = 0; i < 8; i++) {
            save("id" + i, BoxActionEnum.TOOL_WX_FU, null);
        }
        // The grid is not reloaded before this tap, so the test expects the limit of eight to be
        // counted from the stored rows. Reaching it opens the pay screen and shows a toast instead
        // of the chooser.
        main.findViewById(R.id.bt_add_action).performClick();
        assertEquals(PayVIPActivity.class.getName(), started());
        assertEquals("非会员最多只能绑定8个动作哦！", toast());
    }

    @Test
    public void drawerShowsTheLoggedOutAccountAndOpensItsRows() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.bt_left).performClick();
        DrawerLayout drawer = main.findViewById(R.id.id_drawlayout);
        // Nothing draws here, so the slide is finished by hand once its time has passed.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Without drawing, the drawer's settle step only happens when computeScroll is called by
        // hand.
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals("登录账号", ((TextView) main.findViewById(R.id.id_user_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.id_login_out).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id_vip_layout).getVisibility());

        main.findViewById(R.id.id_about_us).performClick();
        // The about screen is built from the started intent to check that its version label starts
        // with "版本：".
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.id_version)).getText().toString().startsWith("版本："));
        main.findViewById(R.id.id_del_user).performClick();
        assertEquals(DelUserActivity.class.getName(), started());
        main.findViewById(R.id.id_server).performClick();
        // The service row opens a page whose "url" extra is built from ADSDK.HOST.
        assertEquals(ADSDK.HOST + "/server.html", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        main.findViewById(R.id.id_bt_quetion).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        main.findViewById(R.id.id_bt_update).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        // ANDROID_ID is set so the copy row has a known value to put on the clipboard.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "user-1");
        main.findViewById(R.id.id_user_id_copy).performClick();
        assertEquals("user-1", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        main.findViewById(R.id.bt_more).performClick();
        assertEquals(BoxSettingActivity.class.getName(), started());
        // A long press on the login area opens the dev page.
        main.findViewById(R.id.id_login_layout).performLongClick();
        assertEquals(yylifetoolDevActivity001.class.getName(), started());
    }

    @Test
    public void ballSwitchNeedsOverlayPermissionAndTheBallShowsAtStart() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Switch ball = (Switch) find(main.findViewById(R.id.id_open_layout), null, Switch.class);
        // Without overlay permission, the click shows a toast, opens the overlay permission
        // settings, leaves the switch off and saves nothing.
        ball.performClick();
        assertEquals("请先打开悬浮权限！", toast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(ball.isChecked());
        assertFalse(DataUtil.getShowBall(app));

        // Once overlays are allowed, the click saves the setting, and a newly started MainActivity
        // attaches the ball, found under the tag "locationMove".
        ShadowSettings.setCanDrawOverlays(true);
        ball.performClick();
        assertTrue(DataUtil.getShowBall(app));
        Robolectric.setupActivity(MainActivity.class);
        View floatView = YYFloatViewSDK.getInstance().getView("locationMove");
        assertTrue(floatView.isAttachedToWindow());
        // A tap on the ball opens the command grid.
        shadowOf(app).clearNextStartedActivities();
        ((ViewGroup) floatView).getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), started());
        // The ball is destroyed here because the SDK instance returned by getInstance outlives
        // this activity.
        YYFloatViewSDK.getInstance().destroy("locationMove");
    }

    @Test
    public void devPageGoesBackAndTheDevingScreensOpenByExplicitIntent() {
        yylifetoolDevActivity001 dev = Robolectric.setupActivity(yylifetoolDevActivity001.class);
        ((ViewGroup) dev.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(dev.isFinishing());
        // These screens are only set up, so each must build without throwing.
        Robolectric.setupActivity(DevRichActivity.class);
        Robolectric.setupActivity(DevSettingActivity.class);
        Robolectric.setupActivity(DevVideoControlActivity.class);
        DevHostActivity shell = Robolectric.setupActivity(DevHostActivity.class);
        // An empty send shows a toast. Sending "ls" clears the input, and the clear button resets
        // the output to "shell$:".
        shell.findViewById(R.id.bt_send).performClick();
        assertEquals("发送内容不能为空！", toast());
        ((EditText) shell.findViewById(R.id.id_edit)).setText("ls");
        shell.findViewById(R.id.bt_send).performClick();
        assertEquals("", ((EditText) shell.findViewById(R.id.id_edit)).getText().toString());
        shell.findViewById(R.id.id_clear).performClick();
        assertEquals("shell$:", ((TextView) shell.findViewById(R.id.id_result)).getText().toString());
    }
}

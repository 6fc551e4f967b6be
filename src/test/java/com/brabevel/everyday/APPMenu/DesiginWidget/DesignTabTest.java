/*
 * Robolectric tests for the Design tab of AppMainActivity. Automations are written straight into
 * AutoBeanSqlUtil, the activity is built, and rows, row menus and dialogs are tapped through
 * static helpers that walk view trees and advance the paused main looper. Order matters. setUp
 * runs launch() before any activity exists. save must come before start so the first load sees the
 * rows, or else be followed by a pause and resume to reload. start fills the shared fields main
 * and list, which next, menu and opened read. The static helpers are package or public so
 * DesignEditorTest can call them.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.Activity.AutoAdapter;
import com.brabevel.everyday.Activity.ToolActivity;
import com.brabevel.everyday.BasicView.AppMainActivity;
import com.brabevel.everyday.BasicView.IntentActivity;
import com.brabevel.everyday.NoteBean.DoAutoBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Design tab's list (DesignFragment, AutoAdapter). Its helpers serve DesignEditorTest too. */
@RunWith(RobolectricTestRunner.class)
public class DesignTabTest {

    /**
     * Advances the main looper's clock by 500 ms and runs every task due in that window, delayed
     * ones included, so dialogs, toasts and list refreshes posted by a click exist before anything
     * is asserted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Idling after the click is what makes its posted work visible. Without it, the latest dialog
     * or toast would still be the previous one.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Depth-first pre-order search that returns the first view that is an instance of type and,
     * when text is non-null, is a TextView whose shown text equals text exactly. A Button is a
     * TextView, so button labels match too. Returns null when nothing matches.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // The loop condition doubles as the ViewGroup check, so a leaf view simply runs zero
        // iterations and falls through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the most recently shown dialog, so it must be called right after the click that opened
     * the dialog wanted.
     */
    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * If no item has that text, find returns null and click throws NullPointerException, failing
     * the test at the missing item.
     */
    public static void choose(String text) {
        click(find(dialogView(), TextView.class, text));
    }

    /**
     * button is one of AlertDialog.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL and is
     * pressed on the newest AlertDialog.
     */
    static void answer(int button) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
     * bound rows can be read. Otherwise itemView throws.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * valueOf throws IllegalArgumentException for a name that is not an ActionEnum constant. The
     * action name and the isAs flag come from the enum and the ID is "x" plus the type, e.g.
     * "xACTION_BACK", so two actions of one type share an ID.
     */
    static ActionBean action(String type, String jsonDetail) {
        ActionEnum e = ActionEnum.valueOf(type);
        return new ActionBean("x" + type, type, e.getActionName(), "", null, 1, false, 0, "t", true, e.isAs(), jsonDetail, "");
    }

    /** Made by another user ("u"): editable only without a password. */
    static void save(String autoID, String name, String password, ActionBean... actions) {
        // The fixed time string is what the row's time field later shows. Wrapping Arrays.asList
        // in an ArrayList gives the bean a resizable list.
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, autoID, "", name, "", "", "", "", 1, false, true, false,
                "2024-05-01 08:00:00", "u", password, 1, null, null, new ArrayList<>(Arrays.asList(actions)), true, ""));
    }

    /** As AppFirstActivity does once the agreement is accepted. */
    static void launch() {
        BaseApp.getInstance().init();
    }

    /**
     * Returns the latest toast's text even if an earlier click produced it; ShadowToast.reset
     * clears it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The fragment as the system gives it back when its activity is recreated: a new one, from the empty
     * constructor. Then the screen is left and opened again, as the store's pages fill in on a resume on screen.
     */
    public static Fragment recreated(Fragment fragment) {
        // setup() drives the host through create, start and resume, and commitNow attaches the
        // fragment synchronously before recreate.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // recreate destroys the activity and builds a new one, so the fragment manager restores a
        // fresh fragment through the empty constructor. The returned fragment is that new
        // instance, not the argument.
        host.recreate().pause().resume();
        idle();
        return host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Set only by start(); tests that read main or list must call start or startWithOne first.
     */
    private AppMainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        launch();
    }

    private void start() {
        main = Robolectric.setupActivity(AppMainActivity.class);
        idle();
        list = main.findViewById(R.id.recycler_view);
    }

    private void startWithOne() {
        // One automation "auto1" with one action, so it is row 0 and its menu items act on it.
        save("auto1", "早上", "", action("ACTION_BACK", "null"));
        start();
    }

    private void opened(Class<?> screen) {
        // Consumes one started intent per call, so calls must follow the order in which the screen
        // started activities.
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    private void menu(int position, String item) {
        // Tapping a row opens its menu dialog, then the item with the given text is picked from
        // it.
        click(row(list, position));
        choose(item);
    }

    private Intent next() {
        // Returns null when nothing more was started, which the locked-automation test relies on.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listShowsSavedAutomationsAgainOnResume() {
        // Built through a controller, not setupActivity, so the same activity can later be paused
        // and resumed. With an empty store the empty view shows and the list is hidden.
        ActivityController<AppMainActivity> controller = Robolectric.buildActivity(AppMainActivity.class).setup();
        main = controller.get();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recycler_view).getVisibility());

        save("auto1", "早上", "", action("ACTION_BACK", "null"), action("ACTION_HOME", "null"));
        save("auto2", "晚上", "", action("TOOL_GIF", "null"));
        // The rows were saved after creation, so only the resume can make them appear; this shows
        // the tab reloads on resume.
        controller.pause().resume();
        idle();
        list = main.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, main.findViewById(R.id.id_empty).getVisibility());
        View first = row(list, 0);
        assertEquals("早上", text(first, R.id.id_name));
        // auto1 was saved with two actions, hence "2个动作".
        assertEquals("包含：2个动作", text(first, R.id.id_action_num));
        assertEquals("2024-05-01 08:00:00", text(first, R.id.id_time));
        // Only the first row shows the id_as icon. Its actions differ from the second row's
        // TOOL_GIF, and action() passes each enum's isAs flag into the bean.
        assertEquals(View.VISIBLE, first.findViewById(R.id.id_as).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.id_as).getVisibility());
        click(first.findViewById(R.id.id_as));
        assertEquals("出现该图标，说明此动作需要开启无障碍！", toast());
    }

    @Test
    public void addButtonAndTitleBarOpenTheEditorAndTools() {
        start();
        click(main.findViewById(R.id.id_add));
        Intent add = next();
        assertEquals(DesignMyWidgetActivity.class.getName(), add.getComponent().getClassName());
        // No autoID extra marks the editor as opened for a new automation.
        assertNull(add.getStringExtra("autoID"));

        TitleBarView bar = main.findViewById(R.id.id_title_bar);
        // Children 0 and 2 are positions inside TitleBarView; child 2 must be visible to be
        // tapped.
        click(bar.getChildAt(0));
        opened(DesignMyWidgetActivity.class);
        assertEquals(View.VISIBLE, bar.getChildAt(2).getVisibility());
        click(bar.getChildAt(2));
        opened(ToolActivity.class);
    }

    public static class RunCatcher {
        DoAutoBean got;

        @Subscribe
        public void on(DoAutoBean bean) {
            got = bean;
        }
    }

    @Test
    public void playPostsTheRunAndPencilOpensTheEditorOnIt() {
        startWithOne();
        RunCatcher catcher = new RunCatcher();
        // Registered only around the click. EventBus's default thread mode delivers on the posting
        // thread, so got is set by the time click returns.
        EventBus.getDefault().register(catcher);
        click(row(list, 0).findViewById(R.id.bt_play));
        EventBus.getDefault().unregister(catcher);
        // The play button's event is expected to carry type 101 and the row's AutoBean.
        assertEquals(101, catcher.got.getType());
        assertEquals("auto1", catcher.got.getAutoBean().getAutoID());

        click(row(list, 0).findViewById(R.id.id_edit));
        Intent edit = next();
        assertEquals(DesignMyWidgetActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("auto1", edit.getStringExtra("autoID"));
        assertEquals("早上", edit.getStringExtra("autoName"));
    }

    @Test
    public void rowMenuCopiesSharesAndDeletesAfterConfirming() throws Exception {
        startWithOne();
        // The copy is appended as a second row with "_副本" added to the name and a new autoID, so
        // index 1 in both the store and the list.
        menu(0, "复制");
        List<AutoBean> all = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(2, all.size());
        assertEquals("早上_副本", all.get(1).getAutoName());
        assertNotEquals("auto1", all.get(1).getAutoID());
        assertEquals("早上_副本", text(row(list, 1), R.id.id_name));

        menu(0, "分享文件");
        // Sharing starts a chooser; the actual send intent sits inside its EXTRA_INTENT, with the
        // file Uri as EXTRA_STREAM.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.brabevel.everyday.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("早上.tsm"));
        // The "\\A" delimiter makes Scanner return the whole stream as one token, i.e. the full
        // file text, expected to be a JSON array holding auto1.
        String json = new Scanner(main.getContentResolver().openInputStream(uri), "UTF-8").useDelimiter("\\A").next();
        assertTrue(json.startsWith("[") && json.contains("\"autoID\":\"auto1\""));

        menu(1, "删除自动化");
        // The negative button keeps both rows; only the positive one deletes the copy at row 1,
        // leaving auto1 first.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getItemCount());
        menu(1, "删除自动化");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("删除成功！", toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("auto1", AutoBeanSqlUtil.getInstance().searchAll().get(0).getAutoID());
    }

    @Test
    public void sendToHomeScreenPinsAShortcutThatRunsTheAutomation() {
        startWithOne();
        click(row(list, 0).findViewById(R.id.bt_shortcut));
        // Confirming pins a shortcut, which Robolectric's ShortcutManager records so
        // getPinnedShortcuts can read it back.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("发送成功！", toast());
        List<ShortcutInfo> pinned = main.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals("早上", pinned.get(0).getShortLabel().toString());
        Intent run = pinned.get(0).getIntent();
        assertEquals(IntentActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("executeAuto", run.getStringExtra("flag"));
        assertEquals("auto1", run.getStringExtra("autoID"));

        // Built on the application context, which the adapter's share branch allows for.
        SwipeMenuRecyclerView appList = new SwipeMenuRecyclerView(BaseApp.getContext());
        // The adapter is built and bound by hand, for view type 0 and position 0, because this
        // list is never laid out.
        AutoAdapter adapter = new AutoAdapter(BaseApp.getContext(), appList, AutoBeanSqlUtil.getInstance().searchAll());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(appList, 0);
        adapter.onBindViewHolder(holder, 0);
        // Cleared so the next assert cannot pass on the toast left by the first send.
        ShadowToast.reset();
        click(holder.itemView.findViewById(R.id.bt_shortcut));
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("发送成功！", toast());

        // 前往开启: the app's own settings page, where the shortcut permission is.
        menu(0, "发送到桌面");
        // The negative button starts the settings screen from the application, so the intent is
        // read from BaseApp's shadow rather than main's.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("package:com.brabevel.everyday", shadowOf(BaseApp.getInstance()).getNextStartedActivity().getDataString());
    }

    @Test
    public void recreatedTabOpensTheEditorAndTheOldOneLeavesTheBus() {
        // After recreation the original instance must no longer be registered on EventBus, and the
        // restored fragment's add button must still start the editor.
        DesignFragment first = new DesignFragment(BaseApp.getContext());
        Fragment tab = recreated(first);
        assertFalse(EventBus.getDefault().isRegistered(first));
        click(tab.getView().findViewById(R.id.id_add));
        assertEquals(DesignMyWidgetActivity.class.getName(), shadowOf(BaseApp.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedAutomationOfAnotherUserIsNotOpenedFromTheMenu() {
        // A password on another user's automation blocks editing: a toast shows and next() stays
        // null because nothing was started.
        save("auto1", "别人的", "1234", action("ACTION_BACK", "null"));
        start();
        menu(0, "编辑");
        assertEquals("加密脚本不能被编辑哦！", toast());
        assertNull(next());
    }
}

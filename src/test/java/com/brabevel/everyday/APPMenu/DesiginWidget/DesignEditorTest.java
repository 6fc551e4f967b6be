/*
 * Drives the automation editor DesignMyWidgetActivity and the action picker ChoseActionActivity
 * end to end under Robolectric, on a screen 2000dp tall. Each test opens the editor for a new or a
 * saved automation. It adds actions by building the picker from the intent the editor started and
 * clicking a named entry on a group's tab. It edits rows through their buttons and menu, then
 * presses done and reads back the first stored AutoBean. Camera, album and file choices are
 * answered by building HelperActivity from the started intent and feeding it a result. Saved
 * automations, row lookup, dialog access and looper idling come from DesignTabTest helpers.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.BasicView.AppMainActivity;
import com.brabevel.everyday.FloattingView.BaseFloatEnum;
import com.brabevel.everyday.NoteBean.AppBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.BackgroundExecutor;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.StateBarUtil;
import com.brabevel.everyday.View.SwipeView;
import com.brabevel.yypermissionlibrary.SDK.HelperActivity;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static com.brabevel.everyday.APPMenu.DesiginWidget.DesignTabTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The editor (DesignMyWidgetActivity, BaseActionAdapter) and the action picker with its dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DesignEditorTest {

    /**
     * The editor under test, replaced by each call to open.
     */
    private DesignMyWidgetActivity dmw;
    /**
     * The editor's action list; row positions used by the helpers below index into it.
     */
    private RecyclerView actions;

    @Before
    public void setUp() throws Exception {
        launch();
        // The copied action is held statically, so it is cleared to make paste start with nothing
        // copied, as the paste test expects for its first step.
        DataUtil.mCopyAction = null;
        // Camera and storage permissions are granted up front for the icon and picture pickers.
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A null autoID opens a new automation and an id loads the saved one; the idle lets loaded
     * rows appear before the action list is read.
     */
    private void open(String autoID) {
        Intent intent = new Intent(BaseApp.getContext(), DesignMyWidgetActivity.class).putExtra("autoID", autoID);
        dmw = Robolectric.buildActivity(DesignMyWidgetActivity.class, intent).setup().get();
        idle();
        actions = dmw.findViewById(R.id.id_action_listview);
    }

    /**
     * Clicks the add button and builds the picker from the intent the editor started, idling so
     * its pages are set up.
     */
    private ChoseActionActivity picker() {
        click(dmw.findViewById(R.id.id_add_action));
        ChoseActionActivity caa = Robolectric.buildActivity(ChoseActionActivity.class, shadowOf(dmw).getNextStartedActivity()).setup().get();
        idle();
        return caa;
    }

    /**
     * The page index equals the GroupEnum ordinal; the pager is moved there first so that page's
     * fragment has a view whose list can be read.
     */
    private ListView tab(ChoseActionActivity caa, GroupEnum group) {
        ViewPager pager = caa.findViewById(R.id.id_view_pager);
        pager.setCurrentItem(group.ordinal());
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(group.ordinal()).getView().findViewById(R.id.id_listview);
    }

    /**
     * Clicks every entry whose name text matches, and returns the picker so tests can check
     * whether it finished.
     */
    private ChoseActionActivity add(GroupEnum group, String name) {
        ChoseActionActivity caa = picker();
        ListView list = tab(caa, group);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (name.equals(text(item, R.id.id_name))) {
                click(item);
            }
        }
        return caa;
    }

    /**
     * Clicks the row to open its menu, then picks the entry with the given text.
     */
    private void menu(int position, String item) {
        click(row(actions, position));
        choose(item);
    }

    private String name(int position) {
        return text(row(actions, position), R.id.id_name);
    }

    private String detail(int position) {
        return text(row(actions, position), R.id.id_detail_text);
    }

    private void type(int id, String text) {
        ((EditText) dialogView().findViewById(id)).setText(text);
    }

    /**
     * Presses done and returns the automation at index 0, so callers rely on only one automation
     * being stored.
     */
    private AutoBean saved() {
        click(dmw.findViewById(R.id.id_done));
        return AutoBeanSqlUtil.getInstance().searchAll().get(0);
    }

    /**
     * Unwraps the icon view's RoundedDrawable to its source bitmap so tests can compare bitmaps
     * and read their size.
     */
    private Bitmap icon() {
        return ((RoundedDrawable) ((RoundedImageView) dmw.findViewById(R.id.auto_icon)).getDrawable()).getSourceBitmap();
    }

    /**
     * Registers a package and a launcher activity named pkg + ".Main" with the given label, so
     * launcher queries (ACTION_MAIN with CATEGORY_LAUNCHER) return it.
     */
    private static void installApp(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(BaseApp.getContext().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.nonLocalizedLabel = label;
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(BaseApp.getContext().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as PNG and returns the same file, so calls
     * can be nested.
     */
    private static File png(File file, int width, int height) throws Exception {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return file;
    }

    /** The camera or gallery, started through the picture stand-in's HelperActivity, answers. */
    private static Intent answerPicker(File written, Intent data) throws Exception {
        // The editor starts HelperActivity from the application; building it from that intent
        // makes it start the camera or gallery request, which is read next.
        Activity helper = Robolectric.buildActivity(HelperActivity.class, shadowOf(BaseApp.getInstance()).getNextStartedActivity()).setup().get();
        Intent asked = shadowOf(helper).getNextStartedActivity();
        // When a file is given, a 90x150 picture is written where the EXTRA_OUTPUT uri points,
        // mapping the path under the external_files root into the app's external files folder.
        if (written != null) {
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            png(new File(BaseApp.getContext().getExternalFilesDir(null), out.getPath().replace("/external_files/", "")), 90, 150);
        }
        // RESULT_OK with the given data goes back to the helper, and the idle lets the editor
        // receive the chosen picture.
        shadowOf(helper).receiveResult(asked, Activity.RESULT_OK, data);
        idle();
        return asked;
    }

    @Test
    public void newAutomationNeedsAnActionAndThenSavesWithADefaultName() {
        open(null);
        // Done with no actions only shows a toast and stores nothing.
        click(dmw.findViewById(R.id.id_done));
        assertEquals("您还没添加动作哦！", toast());
        assertTrue(AutoBeanSqlUtil.getInstance().searchAll().isEmpty());

        // Picking an entry finishes the picker and adds a row whose name carries its index prefix,
        // 0 for the first row.
        assertTrue(add(GroupEnum.ACTION, "返回键").isFinishing());
        assertEquals("0:返回键", name(0));
        // With no name typed, the automation is saved under a default name; after the success
        // toast the editor starts the main screen and finishes.
        AutoBean auto = saved();
        assertTrue(auto.getAutoName().startsWith("新自动化"));
        assertEquals("ACTION_BACK", auto.getActionList().get(0).getActionType());
        assertEquals("保存成功！", toast());
        assertEquals(AppMainActivity.class.getName(), shadowOf(dmw).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dmw.isFinishing());
    }

    @Test
    public void iconComesFromAnAppAnEditTheAlbumOrTheCamera() throws Exception {
        // An installed app gives the app-icon list an entry to pick.
        installApp("com.tencent.mm", "微信");
        open(null);
        click(dmw.findViewById(R.id.auto_icon));
        // Before any icon is set, the icon menu has no edit entry.
        assertNull(find(dialogView(), View.class, "编辑图片"));
        choose("应用图标");
        // The app list loads in the background, so the test polls up to 100 times, 20 ms apart and
        // idling each time, for about 2 s at most.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        AlertDialog apps = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < apps.getListView().getCount(); i++) {
            if ("微信".equals(((AppBean) apps.getListView().getItemAtPosition(i)).getAppName())) {
                shadowOf(apps).clickOnItem(i);
            }
        }
        idle();
        Bitmap appIcon = icon();

        click(dmw.findViewById(R.id.auto_icon));
        choose("编辑图片");
        // Editing replaces the app icon with a new bitmap 100 px wide.
        assertNotEquals(appIcon, icon());
        assertEquals(100, icon().getWidth());

        click(dmw.findViewById(R.id.auto_icon));
        choose("选择相册");
        // A 200x120 album picture is chosen; the resulting icon is 100 px high.
        answerPicker(null, new Intent().setData(Uri.fromFile(png(new File(dmw.getCacheDir(), "wide.png"), 200, 120))));
        Bitmap album = icon();
        assertEquals(100, album.getHeight());

        click(dmw.findViewById(R.id.auto_icon));
        choose("前往拍照");
        // The camera option asks the helper for ACTION_IMAGE_CAPTURE, and the 90x150 picture
        // written to its output replaces the album icon.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, answerPicker(new File(""), null).getAction());
        assertNotEquals(album, icon());
        add(GroupEnum.ACTION, "返回键");
        // The icon is stored as a string that decodes back to a bitmap 100 px high.
        assertEquals(100, ImgUtil.stringToBitMap(saved().getAutoIcon()).getHeight());
    }

    @Test
    public void existingAutomationsRowEditsAreSavedUnderItsId() {
        // The saved automation has three rows: back, home and recent.
        save("auto1", "早上", "", action("ACTION_BACK", "null"), action("ACTION_HOME", "null"), action("ACTION_RECENT", "null"));
        open("auto1");
        assertEquals("早上", ((EditText) dmw.findViewById(R.id.id_edit_name)).getText().toString());
        // Deleting row 1 (home) renumbers the rest, so recent moves up to index 1.
        click(row(actions, 1).findViewById(R.id.id_del));
        assertEquals("删除成功！", toast());
        assertEquals("1:任务键", name(1));

        // The delay dialog opens with the stored value 1, and its field has a width, so the dialog
        // has been laid out.
        click(row(actions, 0).findViewById(R.id.id_time_layout));
        assertEquals("1", ((EditText) dialogView().findViewById(R.id.editText)).getText().toString());
        assertTrue(dialogView().findViewById(R.id.editText).getWidth() > 0);
        // An empty delay is refused with a toast, so the dialog is opened again for the next
        // value.
        type(R.id.editText, "");
        click(dialogView().findViewById(R.id.tv_sure));
        assertEquals("请输入内容", toast());
        click(row(actions, 0).findViewById(R.id.id_time_layout));
        type(R.id.editText, "300");
        ((CheckBox) dialogView().findViewById(R.id.tv_check)).setChecked(true);
        // With the unit box ticked the delay of 300 is kept in milliseconds, and the row shows it
        // that way.
        click(dialogView().findViewById(R.id.tv_sure));
        assertEquals("300毫秒", text(row(actions, 0), R.id.id_time));

        // The mark entry takes a remark from the dialog's text field, and the row shows it as its
        // detail.
        menu(0, "标记动作");
        find(dialogView(), EditText.class, null).setText("先返回");
        choose("确定");
        assertEquals("先返回", detail(0));

        // The disable entry dims the row to alpha 0.3 and saves it with isEnable false.
        menu(1, "屏蔽动作");
        assertEquals(0.3f, row(actions, 1).getAlpha(), 0.01f);
        // Saving keeps the same id, so there is still one automation; it has two actions with the
        // delay, unit and remark kept.
        List<ActionBean> list = saved().getActionList();
        assertEquals(1, AutoBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(2, list.size());
        assertEquals(300, list.get(0).getDelayTime());
        assertTrue(list.get(0).isMsUnit());
        assertEquals("先返回", list.get(0).getActionRemark());
        assertFalse(list.get(1).isEnable());
    }

    @Test
    public void pasteGoesAfterTheRowCopyToEndAppendsAndInsertPlacesTheNextPick() {
        save("auto1", "早上", "", action("ACTION_BACK", "null"), action("ACTION_HOME", "null"));
        open("auto1");
        // With nothing copied, paste only shows a toast.
        menu(0, "粘贴动作");
        assertEquals("请先复制一个动作到剪切板", toast());
        // Row 0 (back) is copied and pasted after row 1, giving back, home, back.
        menu(0, "复制动作");
        menu(1, "粘贴动作");
        assertEquals("2:返回键", name(2));
        // Copy-to-end of row 1 appends home, giving back, home, back, home.
        menu(1, "复制到最后");
        assertEquals("3:Home键", name(3));
        // Insert is marked on row 0, so the next pick lands at index 1, giving back, recent, home,
        // back, home.
        menu(0, "插入动作");
        add(GroupEnum.ACTION, "任务键");
        assertEquals("1:任务键", name(1));
        // Insert marked on the last row, which is then deleted: the next pick is appended.
        menu(4, "插入动作");
        // Deleting the marked last row leaves four rows, so the pick that follows is appended as
        // the fifth.
        click(row(actions, 4).findViewById(R.id.id_del));
        add(GroupEnum.ACTION, "Home键");
        assertEquals(5, actions.getAdapter().getItemCount());

        // The saved order matches the list, and each sortNum equals its index.
        List<ActionBean> list = saved().getActionList();
        String[] types = {"ACTION_BACK", "ACTION_RECENT", "ACTION_HOME", "ACTION_BACK", "ACTION_HOME"};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], list.get(i).getActionType());
            assertEquals(i, list.get(i).getSortNum());
        }
        // The pasted copy at index 3 gets an action id of its own, distinct from the original at
        // index 0.
        assertNotEquals(list.get(0).getActionID(), list.get(3).getActionID());
    }

    @Test
    public void dragSortsTheRowsAndTheirButtonsFollow() {
        save("auto1", "早上", "", action("ACTION_BACK", "null"), action("ACTION_HOME", "null"), action("ACTION_RECENT", "null"));
        open("auto1");
        // Touch coordinates are relative to the list, so the handle's window position minus the
        // list's, plus 5 px, lands inside row 0's sort handle.
        int[] list = new int[2];
        int[] handle = new int[2];
        actions.getLocationInWindow(list);
        row(actions, 0).findViewById(R.id.id_sort).getLocationInWindow(handle);
        // Each event moves 0.8 row height further, capped at two steps: DOWN at 0, then MOVE at
        // 0.8h, then 1.6h for the last two moves and UP, which drags row 0 past row 1.
        float step = row(actions, 0).getHeight() * 0.8f;
        int[] moves = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < moves.length; i++) {
            long now = SystemClock.uptimeMillis();
            actions.dispatchTouchEvent(MotionEvent.obtain(now, now, moves[i], handle[0] - list[0] + 5, handle[1] - list[1] + 5 + step * Math.min(i, 2), 0));
        }
        idle();
        // The drag swapped back and home, and the index prefixes follow the new order.
        assertEquals("0:Home键", name(0));
        assertEquals("1:返回键", name(1));
        // Delete on the new row 0 removes home, so the buttons act on the row now shown there;
        // back and recent are saved.
        click(row(actions, 0).findViewById(R.id.id_del));
        assertEquals("0:返回键", name(0));
        List<ActionBean> saved = saved().getActionList();
        assertEquals("ACTION_BACK", saved.get(0).getActionType());
        assertEquals("ACTION_RECENT", saved.get(1).getActionType());
    }

    @Test
    public void editingADetailReopensItsDialogWithTheSavedValues() {
        // The volume action is saved with a progress of 30 in its detail JSON.
        save("auto1", "早上", "", action("ACTION_BACK", "null"), action("SYSTEM_VOLUME_NUM", "{\"progress\":30}"));
        open("auto1");
        // An action with no attributes only shows a toast.
        menu(0, "编辑属性");
        assertEquals("此动作无属性可编辑！", toast());
        menu(1, "编辑属性");
        // The volume dialog reopens at the saved 30; setting 70 updates the row's detail.
        SeekBar bar = dialogView().findViewById(R.id.id_seekbar);
        assertEquals(30, bar.getProgress());
        bar.setProgress(70);
        choose("确定");
        assertEquals("音量大小：70", detail(1));
    }

    @Test
    public void pickerHasATabPerGroupAndTheAppTabSearchesInstalledApps() throws Exception {
        // Two installed apps give the app tab two entries before the search narrows them.
        installApp("com.tencent.mm", "微信");
        installApp("com.eg.android.AlipayGphone", "支付宝");
        open(null);
        ChoseActionActivity caa = picker();
        TabLayout tabs = caa.findViewById(R.id.id_tablayout);
        // There is one tab per GroupEnum value, in ordinal order and titled with its group name.
        assertEquals(GroupEnum.values().length, tabs.getTabCount());
        for (GroupEnum group : GroupEnum.values()) {
            assertEquals(group.getGroupName(), tabs.getTabAt(group.ordinal()).getText().toString());
        }
        ListView apps = tab(caa, GroupEnum.APP);
        // The app list's adapter is set only after the background load finishes, so the test polls
        // up to about 2 s.
        for (int i = 0; i < 100 && apps.getAdapter() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(apps.getAdapter().getCount() >= 2);
        // Typing one character in the search view narrows the list to the one matching app.
        find(((View) apps.getParent()).findViewById(R.id.id_search_view), EditText.class, null).setText("微");
        assertEquals(1, apps.getAdapter().getCount());
        // Picking the app finishes the picker and adds an open-app row whose name and detail carry
        // the app's label.
        click(apps.getAdapter().getView(0, null, apps));
        assertTrue(caa.isFinishing());
        assertEquals("0:打开APP_微信", name(0));
        assertEquals("打开应用【微信】", detail(0));
    }

    @Test
    public void bottomDialogsReturnTheDetailTheyWereGiven() {
        open(null);
        // The click-text dialog refuses an empty text with a toast and stays open.
        add(GroupEnum.ACTION, "点击文字");
        choose("确定");
        assertEquals("内容不能为空!", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The detail built from these fields combines the text, the repeat count of 2 and the text
        // source.
        type(R.id.text, "登录");
        type(R.id.text_repeat, "2");
        type(R.id.text_time, "50");
        type(R.id.text_offset_x, "0");
        type(R.id.text_offset_y, "0");
        choose("确定");
        assertEquals("点击文字：登录,2次(原生文字)", detail(0));

        // The volume dialog's seekbar value of 80 becomes the row's detail.
        add(GroupEnum.SYSTEM, "音量大小");
        ((SeekBar) dialogView().findViewById(R.id.id_seekbar)).setProgress(80);
        choose("确定");
        assertEquals("音量大小：80", detail(1));

        // The wait-for-text detail carries the text and the 3000 ms timeout.
        add(GroupEnum.ACTION, "等待文字出现");
        type(R.id.text, "完成");
        type(R.id.view_timeout_edit, "3000");
        choose("确定");
        assertEquals("全屏等待文字：完成,超时时间:3000ms(原生文字)", detail(2));

        // The input-text detail carries the text and the 2nd input box.
        add(GroupEnum.ACTION, "输入文字");
        type(R.id.text, "你好");
        type(R.id.input_num, "2");
        choose("确定");
        assertEquals("输入文字：你好(不覆盖),第2个输入框", detail(3));

        // The web-page dialog's single text field becomes the row's detail.
        add(GroupEnum.TOOL, "打开网页");
        find(dialogView(), EditText.class, null).setText("https://m.example.com");
        choose("确定");
        assertEquals("打开网页：https://m.example.com", detail(4));
    }

    @Test
    public void waitForTextDialogsShowTheNumberFieldForTheNumberLimit() {
        open(null);
        // For both wait-for-text variants, selecting spinner position 2 shows the number layout
        // and its edit field.
        for (String wait : new String[]{"等待文字出现", "等待文字出现后马上点击"}) {
            add(GroupEnum.ACTION, wait);
            ((Spinner) dialogView().findViewById(R.id.limit_spinner)).setSelection(2);
            idle();
            assertEquals(View.VISIBLE, dialogView().findViewById(R.id.id_limit_value_layout).getVisibility());
            assertEquals(View.VISIBLE, dialogView().findViewById(R.id.limit_edit).getVisibility());
        }
    }

    @Test
    @Config(qualifiers = "+land")
    public void swipePointsStartOnTheLandscapeScreen() {
        // In landscape the swipe view starts at one eighth of the width and half the height and
        // ends at seven eighths of the width; for a width of 800 that is x0 100 and x1 700.
        DisplayMetrics screen = BaseApp.getContext().getResources().getDisplayMetrics();
        SwipeView swipe = (SwipeView) View.inflate(BaseApp.getContext(), R.layout.view_swipe, null);
        assertEquals(screen.widthPixels / 8, swipe.getCenterX0());
        assertEquals(screen.heightPixels / 2, swipe.getCenterY0());
        assertEquals(screen.widthPixels * 7 / 8, swipe.getCenterX1());
    }

    @Test
    public void pickerOutlivesRecreationWhileAppsLoadAndTheClosedEditorLeavesTheBus() {
        installApp("com.tencent.mm", "微信");
        // The app lists load on held tasks, run once the first picker's pages are gone.
        final List<Runnable> held = new ArrayList<>();
        // The executor is static and shared by later tests, so the original is kept and restored
        // in finally.
        ExecutorService pool = ReflectionHelpers.getStaticField(BackgroundExecutor.class, "mExecutor");
        // This pool's execute only records tasks, so no app list loads until the loop below runs
        // them.
        ReflectionHelpers.setStaticField(BackgroundExecutor.class, "mExecutor", new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
            @Override
            public void execute(Runnable task) {
                held.add(task);
            }
        });
        try {
            ActivityController<DesignMyWidgetActivity> editor = Robolectric.buildActivity(DesignMyWidgetActivity.class).setup();
            click(editor.get().findViewById(R.id.id_add_action));
            ActivityController<ChoseActionActivity> picker = Robolectric.buildActivity(ChoseActionActivity.class,
                    shadowOf(editor.get()).getNextStartedActivity()).setup();
            // Recreation destroys the first picker's pages before the held tasks run, so their
            // results must still reach the recreated pages.
            picker.recreate();
            for (Runnable task : held) {
                task.run();
            }
            idle();
            // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the
            // recreated picker's APP page is found by that tag.
            ListView apps = picker.get().getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.id_view_pager + ":" + GroupEnum.APP.ordinal()).getView().findViewById(R.id.id_listview);
            assertEquals("微信", text(apps.getAdapter().getView(0, null, apps), R.id.id_name));

            // Running the editor through pause, stop and destroy must unregister it from the event
            // bus.
            editor.pause().stop().destroy();
            assertFalse(EventBus.getDefault().isRegistered(editor.get()));
        } finally {
            ReflectionHelpers.setStaticField(BackgroundExecutor.class, "mExecutor", pool);
        }
    }

    @Test
    public void switchChoiceIsAddedAndACancelledOneIsNot() {
        open(null);
        // The wifi entry opens an on/off menu, and the chosen option becomes the row's detail.
        add(GroupEnum.SYSTEM, "wifi控制");
        choose("关闭wifi");
        assertEquals("关闭wifi", detail(0));
        ChoseActionActivity caa = add(GroupEnum.SYSTEM, "wifi控制");
        // Cancelling the menu still finishes the picker but adds no row, so there is still only
        // one.
        choose("取消");
        assertTrue(caa.isFinishing());
        assertEquals(1, actions.getAdapter().getItemCount());
    }

    @Test
    public void fileAndPicturePickersReturnThePathChosen() throws Exception {
        // An mp3 file in external storage is offered as item 0 of the file list, and picking it
        // puts its absolute path in the detail.
        File song = new File(Environment.getExternalStorageDirectory(), "song.mp3");
        song.createNewFile();
        open(null);
        add(GroupEnum.TOOL, "播放指定音乐");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("播放音乐：" + song.getAbsolutePath(), detail(0));

        add(GroupEnum.TOOL, "显示一张图片");
        // The picture action asks with ACTION_GET_CONTENT, and the detail holds the path of the
        // chosen file in the cache folder.
        Intent asked = answerPicker(null, new Intent().setData(Uri.fromFile(png(new File(dmw.getCacheDir(), "p.png"), 20, 20))));
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertTrue(detail(1).startsWith("显示图片：" + dmw.getCacheDir()));
    }

    @Test
    public void pointPickerNeedsTheOverlayAndReturnsThePlacedPoint() {
        open(null);
        // Without overlay permission the point action shows a toast and sends the user to the
        // overlay settings screen.
        ShadowSettings.setCanDrawOverlays(false);
        add(GroupEnum.ACTION, "点击");
        assertEquals("请先打开悬浮权限！", toast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(BaseApp.getInstance()).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // With permission the point overlay is shown; a touch at 120,200 places the point and the
        // confirm button returns it.
        add(GroupEnum.ACTION, "点击");
        View overlay = BaseFloatEnum.pointPlusView.getView();
        long now = SystemClock.uptimeMillis();
        overlay.findViewById(R.id.id_pointview).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120, 200, 0));
        click(overlay.findViewById(R.id.id_sure));
        // The returned y adds the status bar height to the touch y; with a 24 px bar the detail
        // would show 120,224.
        int y = 200 + StateBarUtil.getStatusBarHeight(BaseApp.getContext());
        assertEquals("位置120," + y + ",1次,0ms", detail(0));
    }
}

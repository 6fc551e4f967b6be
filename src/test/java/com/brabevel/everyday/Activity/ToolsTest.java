/*
 * Drives the tool grid screen and three of the screens its cells open, under Robolectric with
 * native graphics so bitmaps hold real pixels. Each test starts through open, which builds the
 * grid, taps a cell by its label and starts the target screen from the intent the tap sent. The
 * click, setText and looper helpers then act on that screen and let posted work run. Toasts,
 * content resolver inserts, started intents, the note database and EventBus posts are read back to
 * check each outcome. The stopwatch test also waits in real time, because its clock line comes
 * from a timer thread.
 */
package com.brabevel.everyday.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.everyday.BasicView.NoteCompileActivity;
import com.brabevel.everyday.BasicView.NotepadActivity;
import com.brabevel.everyday.NoteBean.SQL.AutoNoteBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.UpdateTimeUtil;
import com.brabevel.yypermissionlibrary.SDK.HelperActivity;
import com.google.zxing.BinaryBitmap;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tool grid (ToolActivity, opened from the Design tab) and the screens its cells open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {

    /**
     * The same three permissions serve two uses: their denial is handed to the helper screen as
     * its result, and later they are granted to the application so that save and share can go
     * ahead.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Runs every message already due on the main looper without moving the clock on; it follows
     * each click so that handlers posted by the click have run before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Second by second: a message due at once ends one long idleFor early.
    private static void idleFor(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Taps the grid cell with this name and starts the screen from the intent the tap sends.
     */
    private static <T extends Activity> ActivityController<T> open(String name, Class<T> cls) {
        // setupActivity takes the grid through create, start and resume and makes it visible; the
        // idle then lets the three cells asserted below exist as child views.
        ToolActivity tools = Robolectric.setupActivity(ToolActivity.class);
        idle();
        GridView grid = (GridView) tools.findViewById(R.id.id_tool_gridview);
        assertEquals(3, grid.getChildCount());
        // Each cell is checked against the label; if none matches, nothing is started,
        // getNextStartedActivity returns null and the test fails at getComponent.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.id_tool_name)).getText().toString())) {
                cell.performClick();
            }
        }
        Intent intent = shadowOf(tools).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The target screen is built from the very intent the tap sent, so any extras the grid put
        // in it reach the screen; setup takes it to resumed and visible.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Joins the minutes and seconds views, e.g. "00" and "03" give "00:03", so a whole display can
     * be compared in one assertion.
     */
    private static String shown(Activity watch) {
        View root = watch.getWindow().getDecorView();
        return text(root, R.id.mint) + ":" + text(root, R.id.sec);
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void qrCodeMadeFromTextDecodesBackToIt() throws Exception {
        QuickActivity qr = open("二维码生成", QuickActivity.class).get();
        ImageView image = (ImageView) qr.findViewById(R.id.id_qr_image);
        // With the text field still empty, generate must refuse: a warning toast appears and the
        // image stays hidden.
        click(qr, R.id.id_qr_generate);
        assertEquals("生成失败，请输入内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, image.getVisibility());

        // Non-ASCII characters and URL punctuation make the round trip check the encoding, not
        // only plain letters.
        String content = "二维码 https://example.org/?a=1";
        setText(qr, R.id.id_qr_edit, content);
        click(qr, R.id.id_qr_generate);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image view must hold a BitmapDrawable; its pixels are copied into an ARGB array with
        // the width w as the row stride, the form RGBLuminanceSource takes.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer turns the luminance into black and white for QRCodeReader; decode throws
        // if no code is found, which fails the test.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(content, new QRCodeReader().decode(binary).getText());
    }

    @Test
    public void saveAndShareRunOnlyWithThePermissionsAndAMadeCode() {
        QuickActivity qr = open("二维码生成", QuickActivity.class).get();
        // Not granted: the helper asks; a refusal saves nothing.
        click(qr, R.id.id_qr_save);
        // With nothing granted, save starts the permission helper screen instead of saving.
        Intent ask = shadowOf(qr).getNextStartedActivity();
        assertEquals(HelperActivity.class.getName(), ask.getComponent().getClassName());
        // The helper is built from that intent and given a denial of all three permissions under
        // request code 1, as the system would report after a refusal.
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class, ask).setup().get();
        helper.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // No toast and no insert into the content resolver show that the refusal stopped the save.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, shadowOf(qr.getContentResolver()).getInsertStatements().size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        click(qr, R.id.id_qr_save);
        // Even with the permissions granted, save fails with a toast while no code has been made.
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        setText(qr, R.id.id_qr_edit, "abc");
        click(qr, R.id.id_qr_generate);
        click(qr, R.id.id_qr_save);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // The image went into MediaStore's external images table, the first insert the resolver
        // recorded.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(qr.getContentResolver()).getInsertStatements().get(0).getUri());

        click(qr, R.id.id_qr_share);
        // Share starts a chooser that wraps the real ACTION_SEND intent in EXTRA_INTENT; its
        // stream is a content URI from the app's file provider authority.
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.brabevel.everyday.fileprovider", stream.getAuthority());
    }

    @Test
    public void stopwatchCountsPausesResetsAndShowsTheClock() throws Exception {
        ActivityController<SecondActivity> controller = open("秒表", SecondActivity.class);
        SecondActivity watch = controller.get();
        // Frames would move the test clock on; the ticks alone should.
        ShadowChoreographer.setPaused(true);
        TextView start = (TextView) watch.findViewById(R.id.start);
        click(watch, R.id.start);
        assertEquals("暂停", start.getText().toString());
        idleFor(3);
        assertEquals("00:03", shown(watch));
        click(watch, R.id.start);
        assertEquals("开始", start.getText().toString());
        idleFor(5);
        // Paused for five seconds, the display stays at three seconds.
        assertEquals("00:03", shown(watch));
        click(watch, R.id.start);
        idleFor(62);
        // Resumed for 62 more seconds: 3 + 62 = 65 seconds, which shows as 01:05.
        assertEquals("01:05", shown(watch));
        click(watch, R.id.reset);
        idleFor(2);
        // Reset zeroes the display and stops counting, so two more idle seconds leave it at 00:00
        // with the button back to its start label.
        assertEquals("00:00", shown(watch));
        assertEquals("开始", start.getText().toString());

        // The clock line comes once a second from a Timer thread through EventBus.
        TextView clock = (TextView) watch.findViewById(R.id.id_second_time);
        // The first post needs the Timer thread to run, so real time has to pass: up to 40 rounds
        // of 100 ms, about 4 s, each followed by an idle so that work posted to the main looper
        // runs.
        for (int i = 0; i < 40 && clock.getText().length() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        // Once set, the line reads as three two-digit fields separated by colons.
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // Resumed again, the screen keeps one clock timer: about one post a second.
        controller.pause().resume().pause().resume();
        // Registered only now, the counter sees the posts of the next 2.5 s; a single timer gives
        // two or three, while each extra timer left behind by the resumes would add more.
        EventBus.getDefault().register(this);
        Thread.sleep(2500);
        assertTrue(clockPosts.get() <= 3);

        // Left while running, the stopwatch stops ticking.
        click(watch, R.id.start);
        controller.pause().stop().destroy();
        idleFor(2);
        assertEquals("00:00", shown(watch));
    }

    /**
     * A plain subscriber method runs on the posting thread, here the Timer thread, so the count is
     * kept atomic.
     */
    private final AtomicInteger clockPosts = new AtomicInteger();

    @Subscribe
    public void clockPosted(UpdateTimeUtil time) {
        clockPosts.incrementAndGet();
    }

    private static void saveNote(NoteCompileActivity editor) {
        // The third child of the editor's title bar acts as the save control, and it must be
        // visible before it is clicked.
        View menu = ((ViewGroup) editor.findViewById(R.id.id_title_compile)).getChildAt(2);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        idle();
    }

    private static NoteCompileActivity editor(NotepadActivity notepad) {
        // The editor is built from the intent the notepad just started, so it sees that intent's
        // extras, e.g. the note to edit.
        Intent intent = shadowOf(notepad).getNextStartedActivity();
        return Robolectric.buildActivity(NoteCompileActivity.class, intent).setup().get();
    }

    /**
     * Swipes the list's first row open and clicks the menu entry with this text.
     */
    private static void swipeMenu(NotepadActivity notepad, String entry) {
        SwipeMenuLayout row = (SwipeMenuLayout) ((RecyclerView) notepad.findViewById(R.id.id_npte_list)).getChildAt(0);
        // Opening animates through a scroller: a second of looper time lets it run, and
        // computeScroll applies the scroller's position to the row so that the menu entries are in
        // place before the click.
        row.smoothOpenRightMenu();
        idleFor(1);
        row.computeScroll();
        ((View) find(row, entry).getParent()).performClick();
        idle();
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * given text, or null if the subtree has none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView reload(ActivityController<NotepadActivity> controller) {
        // Cycles the notepad through pause and resume and idles a second so the screen can refresh
        // its list; the list view is then looked up again.
        controller.pause().resume();
        idleFor(1);
        return (RecyclerView) controller.get().findViewById(R.id.id_npte_list);
    }

    @Test
    public void noteAddedEditedAndDeletedThroughTheScreens() {
        ActivityController<NotepadActivity> controller = open("记事本", NotepadActivity.class);
        NotepadActivity notepad = controller.get();
        click(notepad, R.id.id_notepad_add);
        NoteCompileActivity add = editor(notepad);
        // The title is checked before the content: an empty form reports the missing title, a
        // title alone reports missing content, and the editor stays open in both cases.
        saveNote(add);
        assertEquals("保存失败，请输入标题！", ShadowToast.getTextOfLatestToast());
        setText(add, R.id.id_compile_title, "购物");
        saveNote(add);
        assertEquals("保存失败，请输入内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        setText(add, R.id.id_compile_matter, "牛奶");
        saveNote(add);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Only a successful save finishes the editor.
        assertTrue(add.isFinishing());
        RecyclerView list = reload(controller);
        assertEquals(1, list.getChildCount());
        assertEquals("购物", text(list.getChildAt(0), R.id.id_item_title));

        // Edit opens the editor filled with the note; saving changes that note, adding none.
        swipeMenu(notepad, "编辑");
        NoteCompileActivity edit = editor(notepad);
        assertEquals("购物", text(edit.getWindow().getDecorView(), R.id.id_compile_title));
        assertEquals("牛奶", text(edit.getWindow().getDecorView(), R.id.id_compile_matter));
        setText(edit, R.id.id_compile_matter, "面包");
        saveNote(edit);
        assertTrue(edit.isFinishing());
        list = reload(controller);
        assertEquals(1, AutoNoteBeanSqlUtil.getInstance().searchAll().size());
        assertEquals("面包", text(list.getChildAt(0), R.id.id_item_matter));

        // Delete asks first: cancel keeps the note, confirm removes it.
        swipeMenu(notepad, "删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(1, AutoNoteBeanSqlUtil.getInstance().searchAll().size());
        swipeMenu(notepad, "删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming posts work to the looper; a second of idling lets the toast, the database
        // removal and the list update happen before the checks.
        idleFor(1);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AutoNoteBeanSqlUtil.getInstance().searchAll().size());
        // The list view returned by the last reload now has no rows.
        assertEquals(0, list.getChildCount());
    }
}

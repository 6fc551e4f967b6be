package com.brabevel.everyday.AD;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.AutomationUtils.BaseAutoUtils;
import com.brabevel.everyday.AutomationUtils.UpdateUiBean;
import com.brabevel.everyday.BasicView.IntentActivity;
import com.brabevel.everyday.FloattingView.BaseFloatEnum;
import com.brabevel.everyday.NoteBean.DoActionBean;
import com.brabevel.everyday.NoteBean.DoAutoBean;
import com.brabevel.everyday.NoteBean.ShowImgBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.ToolOCR.OcrTextResultActivity;
import com.brabevel.everyday.Util.ClickUtils;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.LoopUtils;
import com.brabevel.yypermissionlibrary.SDK.HelperActivity;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.ClickViewBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.AsService;
import com.xiaoyi.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The engine as the app drives it: DoAutoBean / DoActionBean -> BaseApp -> BaseAutoThread -> BaseDoActionUtils ->
 * the intentsdk stand-in, with the pause bar and the tool actions handed back to BaseApp.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    private BaseApp app;
    private AsService service;
    private final List<ClickViewBean> clicks = Collections.synchronizedList(new ArrayList<ClickViewBean>());
    private final CountDownLatch shown = new CountDownLatch(1);
    private ShowImgBean img;

    @Subscribe
    public void on(ClickViewBean bean) {
        clicks.add(bean);
    }

    @Subscribe
    public void on(ShowImgBean bean) {
        img = bean;
        shown.countDown();
    }

    @Before
    public void setUp() {
        app = (BaseApp) RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        app.init();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().post(new DoAutoBean(104, null));
        idle();
        AsService.mService = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowAccessibilityService connect() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AsService.class).flattenToString());
        service = Robolectric.setupService(AsService.class);
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        return shadowOf(service);
    }

    private AccessibilityNodeInfo root(String pkg, String text) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setPackageName(pkg);
        node.setText(text);
        node.setEditable(true);
        shadowOf(service).setRootInActiveWindow(node);
        return node;
    }

    private static ActionBean step(ActionEnum type, int sort, int delayMs, String json) {
        return new ActionBean("s" + sort, type.name(), type.getActionName(), "", "a1", delayMs, true, sort, "",
                true, type.isAs(), json, "");
    }

    private static AutoBean auto(int repeat, ActionBean... steps) {
        return new AutoBean(null, "a1", "", "测试", "", "", "", "", repeat, false, true, false, "", "", "", 0, null,
                null, new ArrayList<>(Arrays.asList(steps)), true, null);
    }

    private BaseAutoThread start(AutoBean bean) {
        EventBus.getDefault().post(new DoAutoBean(101, bean));
        return ReflectionHelpers.getField(app, "mBaseAutoThread");
    }

    /**
     * Joins the run while idling the main looper; gestures the stand-in dispatched are reported done.
     */
    private void finish(Thread thread) throws InterruptedException {
        int done = 0;
        for (int i = 0; i < 1000 && thread.isAlive(); i++) {
            thread.join(10);
            if (service != null) {
                List<ShadowAccessibilityService.GestureDispatch> list = shadowOf(service).getGesturesDispatched();
                for (; done < list.size(); done++) {
                    list.get(done).callback().onCompleted(list.get(done).description());
                }
            }
            idle();
        }
        idle();
        assertFalse(thread.isAlive());
    }

    private static void await(Thread thread, Thread.State state) throws InterruptedException {
        for (int i = 0; i < 300 && thread.getState() != state; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(state, thread.getState());
    }

    private View bar(int id) {
        return ((View) BaseFloatEnum.pause.getView()).findViewById(id);
    }

    @Test
    public void shortcutRunsEveryEnabledStepInSortOrderToTheEnd() throws Exception {
        ShadowAccessibilityService as = connect();
        AccessibilityNodeInfo field = root("com.other", "");
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        ActionBean off = step(ActionEnum.ACTION_RECENT, 0, 0, "{}");
        off.setEnable(false);
        AutoBeanSqlUtil.getInstance().add(auto(0,
                step(ActionEnum.ACTION_HOME, 3, 0, "{}"),
                step(ActionEnum.ACTION_CLICK_PLUS, 1, 0, "{\"pointX0\":100,\"pointY0\":200,\"offsetY\":-20,\"repeat\":2,\"druation\":50}"),
                off,
                step(ActionEnum.ACTION_BACK, 2, 0, "{}"),
                step(ActionEnum.TEXT_INPUT, 4, 0, "{\"value\":1,\"text\":\"你好\",\"isCover\":true}"),
                step(ActionEnum.TOOL_WEB, 5, 0, "{\"text\":\"https://example.org\"}"),
                step(ActionEnum.SYSTEM_VOLUME_NUM, 6, 0, "{\"progress\":50}"),
                step(ActionEnum.SYSTEM_MODEL_VIBRARY, 7, 0, "{}"),
                step(ActionEnum.TOOL_MUSIC_NEXT, 8, 0, "{}"),
                step(ActionEnum.ACTION_SCREEN_LOCK, 9, 0, "{}"),
                step(ActionEnum.TOOL_MUSIC_PAUSE, 10, 0, "{}"),
                step(ActionEnum.TOOL_MUSIC_PRE, 11, 0, "{}")));

        Robolectric.buildActivity(IntentActivity.class, new Intent().putExtra("flag", "executeAuto").putExtra("autoID", "a1")).setup();
        BaseAutoThread thread = ReflectionHelpers.getField(app, "mBaseAutoThread");
        finish(thread);

        assertEquals(2, clicks.size());
        assertEquals(100, clicks.get(1).getX());
        assertEquals(180, clicks.get(1).getY());
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME,
                AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), as.getGlobalActionsPerformed());
        Bundle typed = shadowOf(field).getPerformedActionsWithArgs().get(0).second;
        assertEquals("你好", typed.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        assertEquals(Uri.parse("https://example.org"), shadowOf(app).getNextStartedActivity().getData());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        List<KeyEvent> keys = shadowOf(audio).getDispatchedMediaKeyEvents();
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(0).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, keys.get(2).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PREVIOUS, keys.get(4).getKeyCode());
        // The run posted 104 itself: the pause bar is gone and nothing runs any more.
        idle();
        assertFalse(SDK.isRunning);
        assertFalse(BaseFloatEnum.pause.getView().isAttachedToWindow());
    }

    @Test
    public void repeatZeroRunsOncePositiveNTimesMinusOneUntilStopped() throws Exception {
        ShadowAccessibilityService as = connect();
        finish(start(auto(0, step(ActionEnum.ACTION_BACK, 1, 0, "{}"))));
        assertEquals(1, as.getGlobalActionsPerformed().size());
        finish(start(auto(3, step(ActionEnum.ACTION_BACK, 1, 0, "{}"))));
        assertEquals(4, as.getGlobalActionsPerformed().size());

        BaseAutoThread loop = start(auto(-1, step(ActionEnum.ACTION_BACK, 1, 20, "{}")));
        for (int i = 0; i < 300 && as.getGlobalActionsPerformed().size() < 10; i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(as.getGlobalActionsPerformed().size() >= 10);
        EventBus.getDefault().post(new DoAutoBean(104, null));
        finish(loop);
    }

    @Test
    public void pauseBarShowsTipAndStepThenPausesAndResumes() throws Exception {
        ShadowAccessibilityService as = connect();
        DataUtil.setHideFloat(app, true);
        YYFloatButton.show(app);
        // The long press holds the run (the stand-in waits for the gesture) until the test reports it done.
        BaseAutoThread thread = start(auto(0, step(ActionEnum.ACTION_CLICK_PLUS, 1, 0, "{\"repeat\":1,\"druation\":10000}"),
                step(ActionEnum.ACTION_HOME, 2, 0, "{}")));
        for (int i = 0; i < 300 && as.getGesturesDispatched().isEmpty(); i++) {
            Thread.sleep(10);
        }
        idle();
        assertEquals("执行：点击", ((TextView) bar(R.id.id_tip)).getText().toString());
        assertTrue(BaseFloatEnum.pause.getView().isAttachedToWindow());

        bar(R.id.id_pause).performClick();
        assertEquals("暂停中：测试", ((TextView) bar(R.id.id_tip)).getText().toString());
        assertEquals("1/2", ((TextView) bar(R.id.id_step)).getText().toString());
        assertEquals(View.VISIBLE, bar(R.id.id_play).getVisibility());
        ShadowAccessibilityService.GestureDispatch tap = as.getGesturesDispatched().get(0);
        tap.callback().onCompleted(tap.description());
        await(thread, Thread.State.WAITING);
        assertTrue(as.getGlobalActionsPerformed().isEmpty());
        assertFalse(YYFloatButton.isShowing());

        bar(R.id.id_play).performClick();
        assertEquals("恢复执行：测试", ((TextView) bar(R.id.id_tip)).getText().toString());
        finish(thread);
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_HOME), as.getGlobalActionsPerformed());
        assertTrue(YYFloatButton.isShowing());
    }

    @Test
    public void stopWhilePausedEndsTheThread() throws Exception {
        ShadowAccessibilityService as = connect();
        BaseAutoThread thread = start(auto(0, step(ActionEnum.ACTION_BACK, 1, 1500, "{}"), step(ActionEnum.ACTION_HOME, 2, 0, "{}")));
        EventBus.getDefault().post(new DoAutoBean(102, null));
        await(thread, Thread.State.WAITING);
        EventBus.getDefault().post(new DoAutoBean(104, null));
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertFalse(as.getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_HOME));
    }

    @Test
    public void resumeThatComesBeforeTheWaitLetsTheRunGoOn() throws Exception {
        BaseAutoThread run = new BaseAutoThread(null, null);
        run.pauseThread();
        // The run saw the pause flag; the resume arrives before it starts to wait.
        run.resumeThread();
        Thread waiting = new Thread(run::onPause);
        waiting.start();
        waiting.join(2000);
        assertFalse(waiting.isAlive());
    }

    @Test
    public void screenOffStopsTheRunOnlyWhenLockStopIsOn() throws Exception {
        connect();
        BaseAutoThread loop = start(auto(-1, step(ActionEnum.ACTION_BACK, 1, 20, "{}")));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertTrue(SDK.isRunning);
        DataUtil.setLockStop(app, true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertFalse(SDK.isRunning);
        finish(loop);
    }

    @Test
    public void accessibilityGateOpensSettingsAndStartsNothing() {
        start(auto(0, step(ActionEnum.ACTION_BACK, 1, 0, "{}")));
        idle();
        assertEquals("请先开启无障碍！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(SDK.isRunning);
        assertNull(ReflectionHelpers.getField(app, "mBaseAutoThread"));
    }

    @Test
    public void vipGateRefusesUnpaidThenTextWaitRunsItsNestedSteps() throws Exception {
        ShadowAccessibilityService as = connect();
        root("com.other", "登录成功");
        String nested = new Gson().toJson(Collections.singletonList(step(ActionEnum.ACTION_BACK, 1, 0, "{}")));
        AutoBean bean = auto(0, step(ActionEnum.TEXT_WAIT, 1, 0, "{\"text\":\"登录\",\"timeout\":500,\"mActionBeanList\":" + nested + "}"));
        assertNull(start(bean));
        idle();
        assertEquals("部分动作需要VIP才可以执行哦！", ShadowToast.getTextOfLatestToast());

        app.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("Vip", true).commit();
        finish(start(bean));
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK), as.getGlobalActionsPerformed());
    }

    @Test
    public void denyListedForegroundAppRunsNoStep() throws Exception {
        ShadowAccessibilityService as = connect();
        root("com.bank.app", "");
        app.getSharedPreferences("DataUtil_1", 0).edit().putString("DenyList", "com.pay.app,com.bank.app").commit();
        finish(start(auto(0, step(ActionEnum.ACTION_BACK, 1, 0, "{}"), step(ActionEnum.ACTION_HOME, 2, 0, "{}"))));
        assertTrue(as.getGlobalActionsPerformed().isEmpty());
        assertEquals("当前APP受保护哦，暂时无法使用本软件，抱歉！", ShadowToast.getTextOfLatestToast());
        assertFalse(SDK.isRunning);
    }

    @Test
    public void singleActionPassesTheSameGateAndRuns() throws Exception {
        ActionBean home = step(ActionEnum.ACTION_HOME, 1, 0, "{}");
        EventBus.getDefault().post(new DoActionBean(home));
        idle();
        assertEquals("请先开启无障碍！", ShadowToast.getTextOfLatestToast());

        ShadowAccessibilityService as = connect();
        SDK.allActionNum = 3; // left by an earlier run of three steps
        EventBus.getDefault().post(new DoActionBean(home));
        finish(ReflectionHelpers.<Thread>getField(app, "mBaseAutoThread"));
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_HOME), as.getGlobalActionsPerformed());
        assertEquals("1/1", ((TextView) bar(R.id.id_step)).getText().toString());
        assertFalse(SDK.isRunning);
    }

    /**
     * Answers the picture picker that the picture stand-in opens through HelperActivity.
     */
    private void pick(Intent data) {
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(helper).receiveResult(shadowOf(helper).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        idle();
    }

    private File png(String name, Bitmap bitmap) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrScanStepReadsThePickedCodeAndCopiesIt() throws Exception {
        File qr = png("qr.png", ZxingSdk.createQRCode("https://example.org/qr", 300, null));
        finish(start(auto(0, step(ActionEnum.TOOL_ZXING_RESLOVE, 1, 0, "{}"))));
        pick(new Intent().setData(Uri.fromFile(qr)));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("https://example.org/qr", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/qr", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gifStepWritesTheChosenPicturesAsFramesAndShowsTheFile() throws Exception {
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap blue = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(png("a.png", red)));
        clip.addItem(new ClipData.Item(Uri.fromFile(png("b.png", blue))));
        EventBus.getDefault().post(new UpdateUiBean(ActionEnum.TOOL_GIF, null));
        Intent data = new Intent();
        data.setClipData(clip);
        pick(data);

        assertTrue(shown.await(10, TimeUnit.SECONDS));
        assertTrue(img.isGif());
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new File(img.getImgPath())));
        assertEquals(2, reader.getNumImages(true));
        BufferedImage second = reader.read(1);
        assertEquals(40, second.getWidth());
        assertEquals(0x0000FF, second.getRGB(20, 15) & 0xFFFFFF);
        // The new GIF is drawn in the picture dialog.
        ImageView picture = null;
        for (int i = 0; i < 100 && (picture == null || picture.getDrawable() == null || picture.getHeight() == 0); i++) {
            Thread.sleep(50);
            idle();
            picture = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        }
        assertNotNull(picture.getDrawable());
        assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0);
    }

    @Test
    public void ocrResultPageShowsTheTextAndCopiesIt() {
        DataUtil.OCRResult = "识别的文字";
        OcrTextResultActivity activity = Robolectric.setupActivity(OcrTextResultActivity.class);
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("识别的文字", ((TextView) page.getChildAt(0)).getText().toString());
        page.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("识别的文字", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cancelledCropOfTheCopyTextToolShowsNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        EventBus.getDefault().post(new UpdateUiBean(ActionEnum.TOOL_COPY_RECT_RAMDON, null));
        idle();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View crop = views.get(views.size() - 1);
        crop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        crop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void stoppingTheMusicStepReleasesItsPlayer() throws Exception {
        File song = new File(app.getFilesDir(), "song.mp3");
        song.createNewFile();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        DetailBean detail = new DetailBean();
        detail.setText(song.getPath());
        EventBus.getDefault().post(new UpdateUiBean(ActionEnum.TIP_MUSIC, detail));
        idle();
        MediaPlayer player = ReflectionHelpers.getStaticField(ClickUtils.class, "mediaPlayerVoice");
        assertTrue(player.isPlaying());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aLateCaptureAnswerEndsOnlyItsOwnWait() throws Exception {
        Thread first = new Thread(LoopUtils::cutFull);
        first.start();
        // The capture is asked for on the main looper, which the test has not run yet: the wait times out.
        for (int i = 0; i < 100 && first.isAlive(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            first.join(20);
        }
        assertFalse(first.isAlive());
        Thread second = new Thread(() -> LoopUtils.cutRect(new Rect(0, 0, 10, 10)));
        second.start();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).runOneTask();
        second.join(300);
        assertTrue(second.isAlive());
        idle();
        second.join(2000);
        assertFalse(second.isAlive());
    }

    @Test
    public void actionOfAFlowThatIsNotSavedCountsAsTheFirst() {
        assertEquals(0, BaseAutoUtils.getActionNum(step(ActionEnum.ACTION_BACK, 1, 0, "{}")));
    }
}

/*
 * Starts IntentActivity with different values of its "flag" extra and checks what each one does:
 * the events it posts on EventBus, its toasts, the intent it starts and whether it finishes. The
 * test instance subscribes to DoAutoBean events before each test and collects them in mPosted.
 * start builds the intent, creates the activity and runs the main looper so posted work is done
 * before the assertions. Database rows and package manager entries are set up first wherever a
 * flag depends on them.
 */
package com.brabevel.everyday.BasicView;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetEnum;
import com.brabevel.everyday.NoteBean.DoAutoBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBean;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBeanSqlUtil;
import com.brabevel.everyday.R;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntentActivityTest {

    /**
     * Filled by onEvent on the posting thread, and cleared by hand where one test checks two
     * launches.
     */
    private final List<DoAutoBean> mPosted = new ArrayList<>();
    private Application mApp;

    @Subscribe
    public void onEvent(DoAutoBean bean) {
        mPosted.add(bean);
    }

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the default bus, which outlives each test, from delivering events to
        // a finished test instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null key means no extra besides the flag; any extra value is always put as a String.
     */
    private IntentActivity start(String flag, String key, String value) {
        Intent intent = new Intent(mApp, IntentActivity.class).putExtra("flag", flag);
        if (key != null) {
            intent.putExtra(key, value);
        }
        // Only create runs, not start or resume, so the checks see what onCreate did; the idle
        // then runs anything it posted.
        IntentActivity activity = Robolectric.buildActivity(IntentActivity.class, intent).create().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void autoStopInitsTheAppAndPostsStop() {
        // mHasInit starts out false, so this flag's launch itself must set off the app's
        // initialisation.
        assertFalse(BaseApp.getInstance().mHasInit);
        assertTrue(start("auto_stop", null, null).isFinishing());
        assertTrue(BaseApp.getInstance().mHasInit);
        assertEquals(1, mPosted.size());
        assertEquals(104, mPosted.get(0).getType());
    }

    @Test
    public void floatViewFlagsShowAndHideTheBall() {
        // Each flag is its own launch, and the float button's shown state carries over from one
        // launch to the next.
        start("show_floatview", null, null);
        assertTrue(YYFloatButton.isShowing());
        start("hide_floatview", null, null);
        assertFalse(YYFloatButton.isShowing());
    }

    @Test
    public void executeAutoPostsTheAutomationOrWarnsWhenItIsGone() {
        // An accessibility step: with the service off the engine stops at its check, so nothing runs.
        List<ActionBean> steps = new ArrayList<>();
        steps.add(new ActionBean("x1", "ACTION_CLICK_PLUS", "点击", "", "a1", 1, false, 0, "t", true, true, "{}", ""));
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "a1", "", "早上", "", "", "", "", 1, false, true, false,
                "t", "user", "", 1, null, null, steps, true, ""));
        assertTrue(start("executeAuto", "autoID", "a1").isFinishing());
        assertEquals(1, mPosted.size());
        assertEquals(101, mPosted.get(0).getType());
        assertEquals("a1", mPosted.get(0).getAutoBean().getAutoID());

        mPosted.clear();
        // An ID with no stored automation posts nothing and shows a warning toast, yet the
        // activity still finishes.
        assertTrue(start("executeAuto", "autoID", "gone").isFinishing());
        assertTrue(mPosted.isEmpty());
        assertEquals(mApp.getString(R.string.ff10), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatScanOpensWeChatsScannerOrWarnsWhenMissing() {
        // No app is installed for the package yet, so the launch warns instead.
        start("bt01", null, null);
        assertEquals(mApp.getString(R.string.not_wx), ShadowToast.getTextOfLatestToast());

        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Registering the activity and giving it a MAIN/LAUNCHER filter makes it resolvable like
        // an installed app's launcher screen.
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(wx);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(wx, launcher);
        IntentActivity activity = start("bt01", null, null);
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", scan.getComponent().getPackageName());
        // The started intent targets that package and carries the shortcut extra set to true.
        assertTrue(scan.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));
    }

    @Test
    public void alipayFlagsOpenTheirPagesOrWarnWhenMissing() {
        // Each pair is a flag and the saId that its deep-link URI must carry.
        String[][] pages = {{"bt02", "10000007"}, {"bt03", "20000123"}, {"bt04", "20000056"}};
        for (String[] page : pages) {
            IntentActivity activity = start(page[0], null, null);
            assertEquals("alipayqr://platformapi/startapp?saId=" + page[1],
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // From here on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device without the app; the activity answers with the
        // warning toast.
        shadowOf(mApp).checkActivities(true);
        start("bt03", null, null);
        assertEquals(mApp.getString(R.string.not_zfb), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void widgetFlagLooksUpTheWidgetAndFinishesAnEmptyFlagStaysOpen() {
        MyWidgetBeanSqlUtil.getInstance().add(new MyWidgetBean(5, WidgetEnum.Size31_Wx01, null));
        // The intent is built by hand because start would put the widget ID as a String, and here
        // it must be the int 5 that matches the stored widget.
        Intent intent = new Intent(mApp, IntentActivity.class).putExtra("flag", "appWidgetId").putExtra("appWidgetId", 5);
        assertTrue(Robolectric.buildActivity(IntentActivity.class, intent).create().get().isFinishing());
        // An empty flag matches no case: the activity stays open, shows nothing and posts nothing.
        assertFalse(start("", null, null).isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(mPosted.isEmpty());
    }
}

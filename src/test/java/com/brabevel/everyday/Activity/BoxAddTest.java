/*
 * Robolectric tests of the Box add screens. Each one taps a tile in an activity's grid through
 * BoxMainTest's helpers, then reads the newest stored ActionBean to check what the tap saved.
 * saved() and last() query the whole table on every call, so last() always reflects the most
 * recent tap. Tiles backed by a dialog are answered through clickInDialog. The app screen fills
 * its grid in the background and is polled until the adapter appears.
 */
package com.brabevel.everyday.Activity;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.brabevel.everyday.Bean.SQL.ActionBean;
import com.brabevel.everyday.Bean.SQL.ActionBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static com.brabevel.everyday.Activity.BoxMainTest.cell;
import static com.brabevel.everyday.Activity.BoxMainTest.clickInDialog;
import static com.brabevel.everyday.Activity.BoxMainTest.find;
import static com.brabevel.everyday.Activity.BoxMainTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The add flow of the Box version: the type chooser, each add screen's tiles and the auto-back
 * setting.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxAddTest {

    private static List<ActionBean> saved() {
        // A fresh query each call, with no caching between taps.
        return ActionBeanSqlUtil.getInstance().searchAll();
    }

    private static ActionBean last() {
        // Assumes searchAll returns rows in insertion order, so the newest save is last. Throws
        // IndexOutOfBoundsException when nothing is stored.
        return saved().get(saved().size() - 1);
    }

    @Test
    public void chooserShowsSixKindsAndOpensTheTappedOne() {
        BoxChoseTypeActivity chooser = Robolectric.setupActivity(BoxChoseTypeActivity.class);
        // The chooser's grid has six entries; tile 4 is the one labelled "支付宝".
        assertEquals(6, ((GridView) chooser.findViewById(R.id.id_gridview)).getAdapter().getCount());
        View tile = cell(chooser, 4);
        assertEquals("支付宝", ((TextView) tile.findViewById(R.id.id_name)).getText().toString());
        tile.performClick();
        assertEquals(BoxAddZfbActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        // The chooser finishes itself after starting the chosen screen.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void systemTilesSaveAtOnceOrAfterTheirDialog() {
        BoxAddSystemActivity sys = Robolectric.setupActivity(BoxAddSystemActivity.class);
        // Tile 8 saves at once. The settings screen stays open because this test never turns
        // auto-back on.
        cell(sys, 8).performClick();
        assertEquals("保存成功！", toast());
        ActionBean settings = last();
        assertEquals("SYSTEM_GOTO_SETTING", settings.getActionID());
        assertEquals("SYSTEM_GOTO_SETTING", settings.getActionType());
        assertEquals("进入系统设置", settings.getActionName());
        assertFalse(settings.getActionImg().isEmpty());
        assertFalse(sys.isFinishing());

        // Wi-Fi asks on or off first; a cancelled dialog saves nothing.
        cell(sys, 0).performClick();
        // Cancelling and then idling lets the dismissal run; the count stays at 1, only the
        // earlier settings entry.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, saved().size());
        cell(sys, 0).performClick();
        // Choosing the "on" item stores isOpen true in the saved detail.
        clickInDialog("打开wifi");
        assertEquals("SYSTEM_WIFI", last().getActionType());
        assertTrue(last().getDetailBean().isOpen());
    }

    @Test
    public void wxAndScanTilesSaveTheirEntry() {
        BoxAddWxActivity wx = Robolectric.setupActivity(BoxAddWxActivity.class);
        // Tile 1 saves no detail bean, while tile 2 stores its URL scheme as the detail text.
        cell(wx, 1).performClick();
        assertEquals("TOOL_WX_FU", last().getActionType());
        assertNull(last().getDetailBean());
        cell(wx, 2).performClick();
        assertEquals("TOOL_URL_SCHEME", last().getActionType());
        assertEquals("粤康码", last().getActionName());
        assertEquals("weixin://dl/business/?t=QDZVQEO2z9f", last().getDetailBean().getText());

        BoxAddZxingActivity zxing = Robolectric.setupActivity(BoxAddZxingActivity.class);
        cell(zxing, 2).performClick();
        assertEquals("TOOL_MT_SAO", last().getActionType());
        assertEquals("imeituan://www.meituan.com/scanQRCode", last().getDetailBean().getText());
        // Tile 0 of the scan screen is checked by action ID rather than type.
        cell(zxing, 0).performClick();
        assertEquals("TOOL_WX_SAO", last().getActionID());
    }

    @Test
    public void alipayTilesSaveTheirLinkAndTheMiniProgramEntryAsksForIt() {
        BoxAddZfbActivity zfb = Robolectric.setupActivity(BoxAddZfbActivity.class);
        cell(zfb, 0).performClick();
        assertEquals("TOOL_URL_SCHEME", last().getActionType());
        assertEquals("alipayqr://platformapi/startapp?saId=10000007", last().getDetailBean().getText());

        // The add layout opens a dialog with two inputs. The first EditText takes the name, and
        // the ID field is child 2 of that EditText's parent.
        zfb.findViewById(R.id.layout_add).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(dialog, null, EditText.class)).setText("健康码");
        ((EditText) ((ViewGroup) find(dialog, null, EditText.class).getParent()).getChildAt(2)).setText("2021000000000001");
        clickInDialog("确定");
        ActionBean xiao = last();
        assertEquals("TOOL_ZFB_XIAO", xiao.getActionType());
        assertEquals("健康码", xiao.getActionName());
        // The typed ID is appended after "appId=" in the stored link, and the target package name
        // is saved with it.
        assertEquals("alipays://platformapi/startapp?appId=2021000000000001", xiao.getDetailBean().getText());
        assertEquals("com.eg.android.AlipayGphone", xiao.getDetailBean().getPackName());
    }

    @Test
    public void appScreenListsSearchesAndSavesAnInstalledApp() throws Exception {
        // Robolectric's package manager answers no icon unless one is set, as a device always has.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getDrawable(R.drawable.icon));
        // Only created here so the search text can be typed before start and resume begin loading
        // the list.
        ActivityController<BoxAddAppActivity> controller = Robolectric.buildActivity(BoxAddAppActivity.class).create();
        BoxAddAppActivity apps = controller.get();
        // Typed while the list is still loading.
        EditText search = (EditText) find(apps.findViewById(R.id.edit_view), null, EditText.class);
        search.setText("日");
        controller.start().resume().visible();
        GridView grid = apps.findViewById(R.id.id_gridview);
        // Polls at most 250 times with 20 ms sleeps, about 5 seconds, idling the main looper so
        // background results can post the adapter.
        for (int i = 0; i < 250 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The text typed during loading already filters the list down to one app.
        assertEquals(1, grid.getAdapter().getCount());
        // The filter applies synchronously on setText, so the count changes without idling.
        search.setText("没有这个");
        assertEquals(0, grid.getAdapter().getCount());
        search.setText("日常");
        assertEquals(1, grid.getAdapter().getCount());
        cell(apps, 0).performClick();
        assertEquals("APP_OPEN_NEW", last().getActionType());
        // The saved name is "打开：" followed by the app's label.
        assertEquals("打开：日常小组件", last().getActionName());
        assertEquals(apps.getPackageName(), last().getDetailBean().getPackName());
    }

    @Test
    public void autoBackSettingClosesAnAddScreenAfterItSaves() {
        BoxSettingActivity setting = Robolectric.setupActivity(BoxSettingActivity.class);
        ((Switch) find(setting.findViewById(R.id.id_auto_back), null, Switch.class)).performClick();
        assertTrue(DataUtil.getAutoBack(setting));
        Activity tool = Robolectric.setupActivity(BoxAddToolActivity.class);
        cell(tool, 9).performClick();
        assertEquals("TOOL_WX_FU", last().getActionType());
        // With auto-back on, the add screen finishes itself once tile 9 has saved.
        assertTrue(tool.isFinishing());
    }
}

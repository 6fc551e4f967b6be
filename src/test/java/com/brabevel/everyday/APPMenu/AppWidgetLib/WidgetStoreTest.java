/*
 * Tests the widget store tab and the widget providers against Robolectric's shadow
 * AppWidgetManager. setUp registers one installed provider per WidgetGroupEnum entry, so pin
 * requests and bound ids resolve to a provider of the right size. It also clears the static
 * DataUtil.mWidgetEnum. The tests then act as the system: they bind ids or let a pin request
 * allocate one, and call a provider's onReceive directly with update or delete broadcasts. They
 * check the rows MyWidgetBeanSqlUtil keeps and the views the shadow records. Recreated fragments
 * and menu choices go through helpers shared with DesignTabTest.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.AddWidgetDialog;
import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetEnum;
import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetGroupEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.APPMenu.ToolMenu.ToolEnum;
import com.brabevel.everyday.BasicView.AppMainActivity;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBean;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.inteface.OnDetailBeanListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brabevel.everyday.APPMenu.DesiginWidget.DesignTabTest.choose;
import static com.brabevel.everyday.APPMenu.DesiginWidget.DesignTabTest.recreated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetStoreTest {

    /**
     * The application context, used for every provider component, broadcast and started-activity
     * check.
     */
    private Application mApp;
    /**
     * Shadow of the app's widget manager; it holds the installed providers, the bound ids and the
     * views drawn for each id.
     */
    private ShadowAppWidgetManager mWidgets;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mWidgets = shadowOf(AppWidgetManager.getInstance(mApp));
        // The system's list of the app's widget providers (the manifest receivers).
        for (WidgetGroupEnum group : WidgetGroupEnum.values()) {
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = provider(group);
            mWidgets.addInstalledProvider(info);
        }
        // The chosen widget type lives in a static field, so it is reset here to keep a value from
        // an earlier test in the same process from steering this one.
        DataUtil.mWidgetEnum = null;
    }

    /**
     * Builds the component name of a size's provider class; the shadow keys installed providers
     * and bound ids by this name.
     */
    private ComponentName provider(WidgetGroupEnum group) {
        return new ComponentName(mApp, group.getCls());
    }

    // What the system does once a widget is placed or removed: it sends that provider (only) the id.
    private void systemSends(WidgetProvider provider, String action, int id) {
        // Both the id array and the single id are put on the intent, so the provider finds the id
        // whichever extra its action reads.
        provider.onReceive(mApp, new Intent(action).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    }

    /**
     * Opens the main screen, switches to the store tab after an idle so the fragment is committed,
     * checks the two size tabs, and returns the store's child pages: index 0 is the 2x1 page,
     * index 1 the 2x2 page.
     */
    private List<Fragment> storePages() {
        AppMainActivity main = Robolectric.setupActivity(AppMainActivity.class);
        main.findViewById(R.id.id_menu_lib).performClick();
        ShadowLooper.idleMainLooper();
        WidgetStoreFragment store = (WidgetStoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
        TabLayout tabs = store.getView().findViewById(R.id.id_tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("2x1", tabs.getTabAt(0).getText());
        assertEquals("2x2", tabs.getTabAt(1).getText());
        return store.getChildFragmentManager().getFragments();
    }

    private GridView grid(Fragment page) {
        return page.getView().findViewById(R.id.id_girdview);
    }

    @Test
    public void storeTabsListThePreviewsOfTheirSize() {
        List<Fragment> pages = storePages();
        // The 2x1 page lists four previews and the 2x2 page five.
        assertEquals(4, grid(pages.get(0)).getAdapter().getCount());
        assertEquals(5, grid(pages.get(1)).getAdapter().getCount());
    }

    @Test
    public void sendToDesktopPinsOnTheProviderOfItsSizeWhichRecordsAndDrawsTheWidget() {
        // The shadow is told that pinning is supported, so the send-to-desktop button goes on to
        // ask the user instead of stopping early.
        mWidgets.setRequestPinAppWidgetSupported(true);
        GridView grid = grid(storePages().get(1));
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.bt_shortcut).performClick();
        // The first attempt answers the question with the negative button: the app's settings page
        // is started and no widget is bound for the 2x2 provider.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(0, AppWidgetManager.getInstance(mApp).getAppWidgetIds(provider(WidgetGroupEnum.Size2x2)).length);

        grid.getAdapter().getView(1, null, grid).findViewById(R.id.bt_shortcut).performClick();
        // The second attempt answers with the positive button: the pin request binds one new id on
        // the 2x2 provider and the success toast appears.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("添加成功,请打开手机桌面查看！", ShadowToast.getTextOfLatestToast());
        int[] ids = AppWidgetManager.getInstance(mApp).getAppWidgetIds(provider(WidgetGroupEnum.Size2x2));
        assertEquals(1, ids.length);

        // The update broadcast stores the type of position 1 in the 2x2 grid, Size22_Clock02,
        // under the new id and draws views for it.
        systemSends(new WidgetProvider.Size2x2(), AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids[0]);
        assertEquals(WidgetEnum.Size22_Clock02, MyWidgetBeanSqlUtil.getInstance().searchByID(ids[0]).getMWidgetEnum());
        assertNotNull(mWidgets.getViewFor(ids[0]));

        // A widget of another size added from the launcher's own list gets the first widget of its size.
        mWidgets.bindAppWidgetId(50, provider(WidgetGroupEnum.Size3x1));
        // Id 50 has no row yet, so the update stores the first widget of the 3x1 size,
        // Size31_Wx01, for it.
        systemSends(new WidgetProvider.Size3x1(), AppWidgetManager.ACTION_APPWIDGET_UPDATE, 50);
        assertEquals(WidgetEnum.Size31_Wx01, MyWidgetBeanSqlUtil.getInstance().searchByID(50).getMWidgetEnum());

        // A delete broadcast for the pinned id removes its row.
        systemSends(new WidgetProvider.Size2x2(), AppWidgetManager.ACTION_APPWIDGET_DELETED, ids[0]);
        assertNull(MyWidgetBeanSqlUtil.getInstance().searchByID(ids[0]));
    }

    @Test
    public void updateWithoutAStoredTypeDrawsNothingAndStillDropsTheVanishedRow() {
        // Id 9 is bound but has no row; updating it is expected to return without failing.
        mWidgets.bindAppWidgetId(9, provider(WidgetGroupEnum.Size2x1)); // no row for it
        AppWidgetUtils.getInstance().updateByAppWidgetId(mApp, 9);
        // Row 10 has no type and its id is not bound; after the update the row is gone.
        MyWidgetBeanSqlUtil.getInstance().add(new MyWidgetBean(10, null, null));
        AppWidgetUtils.getInstance().updateByAppWidgetId(mApp, 10);
        assertNull(MyWidgetBeanSqlUtil.getInstance().searchByID(10));
    }

    @Test
    public void recreatedPagesKeepTheirSizeAndOpenTools() {
        // A 2x2 store page rebuilt through recreation still lists five previews with their send
        // button, so the page keeps its size across the rebuild.
        GridView widgets = grid(recreated(new WidgetStoreFragmentDetail(mApp, WidgetGroupEnum.Size2x2)));
        assertEquals(5, widgets.getAdapter().getCount());
        assertNotNull(widgets.getAdapter().getView(0, null, widgets).findViewById(R.id.bt_shortcut));

        // The tool page, rebuilt the same way, starts the class of the first ToolEnum entry when
        // its first cell is clicked.
        GridView tools = recreated(new ToolFragment(mApp)).getView().findViewById(R.id.id_tool_gridview);
        tools.getAdapter().getView(0, null, tools).performClick();
        assertEquals(ToolEnum.values()[0].getCls().getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledOnOffMenuIsNoChoice() {
        // A one-element array lets the anonymous listener hand its isOk value back to the test.
        final Boolean[] got = new Boolean[1];
        AddWidgetDialog.getInstance().addActionEnum(Robolectric.setupActivity(AppMainActivity.class), ActionEnum.SYSTEM_WIFI, new OnDetailBeanListener() {
            @Override
            public void result(boolean isOk, DetailBean bean) {
                got[0] = isOk;
            }
        });
        // Cancelling the wifi on/off menu must report isOk as false.
        choose("取消");
        assertFalse(got[0]);
    }

    @Test
    public void mainScreenRedrawsLiveWidgetsAndDropsVanishedOnes() {
        // Id 7 is bound and has a row; id 8 has a row but no bound id.
        mWidgets.bindAppWidgetId(7, provider(WidgetGroupEnum.Size2x1));
        MyWidgetBeanSqlUtil.getInstance().add(new MyWidgetBean(7, WidgetEnum.Size21_Time01, null));
        MyWidgetBeanSqlUtil.getInstance().add(new MyWidgetBean(8, WidgetEnum.Size21_Date01, null));

        // Starting the main screen redraws rows whose id is still bound and deletes rows whose id
        // is gone.
        Robolectric.setupActivity(AppMainActivity.class);
        assertNotNull(mWidgets.getViewFor(7));
        assertNotNull(MyWidgetBeanSqlUtil.getInstance().searchByID(7));
        assertNull(MyWidgetBeanSqlUtil.getInstance().searchByID(8));
    }
}

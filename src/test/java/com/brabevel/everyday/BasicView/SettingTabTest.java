/*
 * Robolectric tests of the Settings tab inside AppMainActivity and of the screens it opens. Before
 * each test, openTab builds the main activity, clicks the settings menu entry, idles the main
 * looper, and then takes the tab's root view from the fragment in id_main_framelayout. The click
 * helper clicks a view in that root, idles, and returns the next started intent, or null if none
 * was started. Opened screens are built from that captured intent with Robolectric.buildActivity,
 * so they read exactly the extras the tab wrote. The package-visible detail and press helpers are
 * also used by SettingScreensTest.
 */
package com.brabevel.everyday.BasicView;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

import static com.brabevel.everyday.APPMenu.DesiginWidget.DesignTabTest.recreated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Settings tab of the main screen and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTabTest {

    private Application mApp;
    private AppMainActivity mMain;
    /**
     * Root view of the settings fragment; recreatedTabStillOpensItsScreens replaces it with the
     * view of a recreated fragment, and click then works on that view.
     */
    private View mTab;

    @Before
    public void openTab() {
        mApp = RuntimeEnvironment.getApplication();
        BaseApp.getInstance().init();
        mMain = Robolectric.setupActivity(AppMainActivity.class);
        mMain.findViewById(R.id.id_menu_setting).performClick();
        // The fragment is looked up only after the main looper has processed the tab switch.
        ShadowLooper.idleMainLooper();
        mTab = mMain.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout).getView();
    }

    /**
     * Reads the second child (index 1) of a row as text; for the update row this is "当前版本：1.0".
     */
    static String detail(View row) {
        return ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString();
    }

    // Dialog buttons answer through the main looper.
    static void press(int button) {
        // Acts on the most recently shown AlertDialog, so it must follow directly the click that
        // opened that dialog; getButton gives null for a button the dialog lacks, and the click
        // then throws NullPointerException.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent click(int id) {
        mTab.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Returns null when the click started nothing; the encourage-row check relies on this.
        return shadowOf(mApp).getNextStartedActivity();
    }

    @Test
    public void rowsShowVersionAndOpenMailShareAgreementPrivacyAndPermissions() {
        assertEquals("当前版本：1.0", detail(mTab.findViewById(R.id.id_bt_update)));
        assertEquals(Build.BRAND, ((TextView) mTab.findViewById(R.id.id_nickname)).getText().toString());

        Intent mail = click(R.id.id_bt_quetion);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@app-vendor.example", mail.getDataString());
        // The subject is the bmd string followed by the version name 1.0, and the body includes
        // the device model.
        assertEquals(mApp.getString(R.string.bmd) + "1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Build.MODEL));

        Intent share = click(R.id.id_bt_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share action is wrapped in a chooser, and the SEND intent it carries is stored under
        // EXTRA_INTENT.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=com.brabevel.everyday", text.getStringExtra(Intent.EXTRA_TEXT));

        Intent server = click(R.id.id_server);
        // Both agreement rows open H5WebViewActivity and pass the page through the url and title
        // extras; the service page comes from the app's assets.
        assertEquals(H5WebViewActivity.class.getName(), server.getComponent().getClassName());
        assertEquals("file:///android_asset/server.html", server.getStringExtra("url"));
        Intent privacy = click(R.id.id_private);
        assertEquals("《隐私政策》", privacy.getStringExtra("title"));
        assertEquals("https://www.app-vendor.example/download/everyday/privateb.html", privacy.getStringExtra("url"));

        assertEquals(JurisdictionActivity.class.getName(), click(R.id.id_bt_jurisdiction).getComponent().getClassName());

        // The ad stand-in answers at once and nothing opens.
        assertEquals(View.VISIBLE, mTab.findViewById(R.id.id_bt_encourage).getVisibility());
        assertNull(click(R.id.id_bt_encourage));
    }

    @Test
    public void recreatedTabStillOpensItsScreens() {
        // From here on, click acts on the views of the fragment returned by recreated.
        mTab = recreated(new BaseSettingFragment(mMain)).getView();
        assertEquals(JurisdictionActivity.class.getName(), click(R.id.id_bt_jurisdiction).getComponent().getClassName());
        assertEquals(Intent.ACTION_CHOOSER, click(R.id.id_bt_share).getAction());
    }

    @Test
    public void mailWithoutMailAppWarns() {
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves an intent; the tab answers with the pnsp toast instead of failing.
        shadowOf(mApp).checkActivities(true);
        click(R.id.id_bt_quetion);
        assertEquals(mApp.getString(R.string.pnsp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cacheIsClearedOnlyAfterConfirmation() throws Exception {
        File junk = new File(mApp.getCacheDir(), "junk");
        // Writes 4096 zero bytes into the cache directory, so there is something to clear.
        new FileOutputStream(junk).write(new byte[4096]);
        click(R.id.id_bt_cache);
        // Cancelling leaves the file in place; only the positive button deletes it.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(junk.exists());

        click(R.id.id_bt_cache);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(junk.exists());
        assertEquals("清除数据成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the cache row shows the size with two decimals and a KB unit.
        assertEquals("0.00KB", detail(mTab.findViewById(R.id.id_bt_cache)));
    }

    @Test
    public void exitOnlyAfterConfirmation() {
        // System.exit would end the test run: it is refused and only recorded.
        final boolean[] exited = {false};
        // checkPermission is overridden with an empty body, so installing and later removing the
        // manager, and every other checked operation, are allowed; only exits are refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The flag is set before the throw, so a refused exit is still recorded.
                exited[0] = true;
                throw new SecurityException("exit");
            }
        });
        try {
            click(R.id.id_bt_exit);
            press(DialogInterface.BUTTON_NEGATIVE);
            // Cancelling neither finishes the activity nor attempts an exit.
            assertFalse(mMain.isFinishing() || exited[0]);
            click(R.id.id_bt_exit);
            press(DialogInterface.BUTTON_POSITIVE);
        } finally {
            // The manager is removed even when a click or assertion throws, so later tests run
            // without it.
            System.setSecurityManager(null);
        }
        assertTrue(mMain.isFinishing());
        // The positive answer both finishes the main activity and attempts a process exit.
        assertTrue(exited[0]);
    }

    @Test
    public void jurisdictionRowOpensAppDetailsAndBackFinishes() {
        JurisdictionActivity page = Robolectric.buildActivity(JurisdictionActivity.class, click(R.id.id_bt_jurisdiction)).setup().get();
        ListView list = page.findViewById(R.id.id_jurisdiction_list);
        // getView is called for position 0 with no convertView, so the row is inflated on its own.
        // Its open button starts the app-details settings screen with a package: URI for this
        // app's package.
        list.getAdapter().getView(0, null, list).findViewById(R.id.id_jurisdiction_open).performClick();
        Intent details = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.brabevel.everyday", details.getDataString());
        ((ViewGroup) page.findViewById(R.id.id_jurisdiction)).getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageShowsTitleAndLoadsInPlaceWithDialogUntilLoaded() {
        H5WebViewActivity page = Robolectric.buildActivity(H5WebViewActivity.class, click(R.id.id_server)).setup().get();
        ViewGroup bar = page.findViewById(R.id.id_title_bar);
        // The title extra written by the tab is shown in the title bar's second child.
        assertEquals("《服务协议》", ((TextView) bar.getChildAt(1)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/server.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The loading dialog is the latest shown dialog, and it stays visible until
        // onPageFinished.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true keeps navigation inside this WebView: the client loads the URL itself
        // instead of handing it to another app.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.app-vendor.example/b.html"));
        assertEquals("https://www.app-vendor.example/b.html", shadowOf(web).getLastLoadedUrl());
        client.onPageFinished(web, "https://www.app-vendor.example/b.html");
        // onPageFinished dismisses the loading dialog.
        assertFalse(loading.isShowing());
    }
}

/*
 * Checks the start-up flow under Robolectric: the agreement dialog that AppFirstActivity shows on
 * a fresh install, the guide screen after it, and the main screen with its float button and tabs.
 * The tests never navigate for real. They read the intent each screen started and build the next
 * activity from it. Flags that DataUtil persists decide which screens appear. That is why the
 * first test expects a second launch to go straight to the main screen once the agreement and
 * guide are done.
 */
package com.brabevel.everyday.AD;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.brabevel.everyday.APPMenu.AppWidgetLib.WidgetStoreFragment;
import com.brabevel.everyday.APPMenu.DesiginWidget.DesignFragment;
import com.brabevel.everyday.BasicView.AppMainActivity;
import com.brabevel.everyday.BasicView.BaseSettingFragment;
import com.brabevel.everyday.BasicView.H5WebViewActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the latest dialog Robolectric recorded and fails at once if it is not showing; the
     * first screen is expected to have opened the agreement dialog during setup.
     */
    private Dialog agreement(AppFirstActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreementAcceptedStoresFlagAndOpensGuideThenMain() {
        AppFirstActivity first = Robolectric.setupActivity(AppFirstActivity.class);
        Dialog dialog = agreement(first);
        ((CheckBox) dialog.findViewById(R.id.id_checkbox)).setChecked(true);
        dialog.findViewById(R.id.tv_sure).performClick();

        // Accepting with the box ticked clears the first-launch tip flag and marks the app
        // initialised; the first screen then starts the guide and finishes itself.
        assertFalse(DataUtil.getFirstTip(first));
        assertTrue(BaseApp.getInstance().mHasInit);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(APPGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The guide is built from the captured intent, so it runs with whatever extras the first
        // screen sent.
        APPGuideActivity guide = Robolectric.buildActivity(APPGuideActivity.class, next).setup().get();
        guide.findViewById(R.id.id_start).performClick();
        assertTrue(DataUtil.getHasShowGuide(guide));
        assertEquals(AppMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // A later launch skips the dialog and the guide: the unpaid user passes the ad stand-in to the main screen.
        AppFirstActivity again = Robolectric.setupActivity(AppFirstActivity.class);
        assertEquals(AppMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementWithBoxUntickedOnlyWarns() {
        AppFirstActivity first = Robolectric.setupActivity(AppFirstActivity.class);
        // Confirming without ticking the box only shows the warning toast; the first-tip flag
        // stays set and the activity stays open.
        agreement(first).findViewById(R.id.tv_sure).performClick();
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        assertTrue(DataUtil.getFirstTip(first));
        assertFalse(first.isFinishing());
    }

    @Test
    public void agreementDeclinedClosesAndStoresNothing() {
        AppFirstActivity first = Robolectric.setupActivity(AppFirstActivity.class);
        Dialog dialog = agreement(first);
        // The privacy link opens the in-app web page with its heading passed in the "title" extra,
        // and the dialog stays up, so cancel can still be clicked afterwards.
        dialog.findViewById(R.id.tv_private).performClick();
        Intent web = shadowOf(first).getNextStartedActivity();
        assertEquals(H5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("《隐私政策》", web.getStringExtra("title"));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(first.isFinishing());
        assertTrue(DataUtil.getFirstTip(first));
    }

    @Test
    public void mainScreenShowsTheFloatBallAndEachTabItsFragment() {
        // The overlay permission is granted before the activity starts, because the float button
        // can only be shown when overlays are allowed.
        ShadowSettings.setCanDrawOverlays(true);
        AppMainActivity main = Robolectric.setupActivity(AppMainActivity.class);
        // Idling the main looper runs the posted work, which includes showing the float button and
        // committing the first fragment transaction.
        ShadowLooper.idleMainLooper();
        assertTrue(YYFloatButton.isShowing());
        // The design page is the default content; each tab click replaces the fragment in the same
        // container, and the check follows a looper idle so the transaction has run.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout) instanceof DesignFragment);
        main.findViewById(R.id.id_menu_lib).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout) instanceof WidgetStoreFragment);
        main.findViewById(R.id.id_menu_setting).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout) instanceof BaseSettingFragment);
    }
}

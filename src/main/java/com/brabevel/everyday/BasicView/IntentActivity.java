/*
 * Trampoline activity started with a "flag" string extra. onCreate makes sure BaseApp is
 * initialised, then runs the action the flag names and finishes the activity. Actions include
 * stopping or starting an automation through EventBus events, showing or hiding the floating
 * button, opening other apps' scan or payment screens through intents, and running a stored
 * widget's action by its ID. No state carries across launches; each start reads only its own
 * intent.
 */
package com.brabevel.everyday.BasicView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.APPMenu.AppWidgetLib.AppWidgetUtils;
import com.brabevel.everyday.AutomationUtils.BaseActionData;
import com.brabevel.everyday.Bean.SQL.ActionBean;
import com.brabevel.everyday.Bean.SQL.ActionBeanSqlUtil;
import com.brabevel.everyday.NoteBean.DoAutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBean;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ClickUtils;
import com.brabevel.everyday.Util.LogUtil;
import com.brabevel.everyday.Util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于处理各种跳转事物
 */

public class IntentActivity extends BaseActivity {


    private static final String TAG = "IntentActivity00";

    private boolean mFlag = false;
    private Intent mIntent;
    private String mImgPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or Android throws; the window is
        // full screen and untitled for the short time the activity is visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intent);

        String flag = getIntent().getStringExtra("flag");
        // init runs before any database lookup or event post below depends on it; mHasInit keeps
        // it from running twice.
        if (!BaseApp.getInstance().mHasInit) {
            BaseApp.getInstance().init();
        }
        if (!TextUtils.isEmpty(flag)) {
            LogUtil.d(TAG, flag);
            switch (flag) {
                case "auto_stop":
                    // Posts a stop DoAutoBean with no bean attached, then finishes.
                    EventBus.getDefault().post(new DoAutoBean(BaseActionData.DOAUTO_TYPE_STOP, null));
                    finish();
                    break;
                case "show_floatview":
                    YYFloatButton.show(BaseApp.getContext());
                    finish();
                    break;
                case "hide_floatview":
                    YYFloatButton.hide();
                    finish();
                    break;
                case "executeAuto":
                    ClickUtils.Click(this);
                    String autoID = getIntent().getStringExtra("autoID");
                    LogUtil.d(TAG, autoID);
                    if (!BaseApp.getInstance().mHasInit) {
                        BaseApp.getInstance().init();
                    }
                    // An AutoBean with this ID wins. Only when none exists are the saved
                    // ActionBeans scanned, and the first matching actionID is posted and ends the
                    // search. With neither, a warning toast shows. For example, an ID matching
                    // both kinds starts the automation and never posts the action.
                    AutoBean bean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    if (bean != null) {
                        EventBus.getDefault().post(new DoAutoBean(BaseActionData.DOAUTO_TYPE_START, bean));
                        finish();
                    } else {
                        // A Box command's shortcut (Activity.MainActivity) carries the command's
                        // actionID here; BaseApp runs the posted command.
                        for (ActionBean box : ActionBeanSqlUtil.getInstance().searchAll()) {
                            if (box.getActionID().equals(autoID)) {
                                EventBus.getDefault().post(box);
                                finish();
                                return;
                            }
                        }
                        ToastUtil.warning(getString(R.string.ff10));
                        finish();
                    }
                    break;
                // The four bt cases each open another app's screen; their helper methods finish
                // the activity whether or not the launch succeeds.
                case "bt01":
                    openWxZxing();
                    finish();
                    break;
                case "bt02":
                    openZfbZxing();
                    finish();
                    break;
                case "bt03":
                    openZfbShou();
                    finish();
                    break;
                case "bt04":
                    openZfbCode();
                    finish();
                    break;
                case "appWidgetId":
                    // 0 is both the default for a missing extra and the value treated as "no
                    // widget", so such an intent just finishes. Otherwise the stored MyWidgetBean
                    // and the original intent go to AppWidgetUtils.doAction.
                    int appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
                    if (appWidgetId != 0) {
                        MyWidgetBean myWidgetBean = MyWidgetBeanSqlUtil.getInstance().searchByID(appWidgetId);
                        Log.d(TAG, "appWidgetId:" + new Gson().toJson(myWidgetBean));
                        AppWidgetUtils.getInstance().doAction(myWidgetBean, getIntent());
                    }
                    finish();
                    break;
                // An unrecognised flag finishes without doing anything.
                default:
                    finish();
                    break;
            }
        }


    }

    /**
     * 微信扫一扫
     */
    private void openWxZxing() {
        try {
            // getLaunchIntentForPackage returns null when that package is not installed, so
            // putExtra throws NullPointerException and the catch shows the not_wx toast.
            Intent intent = getPackageManager().
                    getLaunchIntentForPackage("com.tencent.mm");//是微信的包名
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            // NEW_TASK lets the other app start in its own task, and CLEAR_TOP drops activities
            // above the target if that app is already running.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_wx));
            finish();
        }
    }

    /**
     * 支付宝扫一扫
     */
    private void openZfbZxing() {

        try {
            // If no installed app handles the alipayqr scheme, startActivity throws
            // ActivityNotFoundException and the catch shows the not_zfb toast.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }

    }

    /**
     * Same launch-and-fallback path as openZfbZxing; only the saId in the URI differs.
     */
    private void openZfbShou() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000123");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }
    }

    /**
     * Same path again with its own saId; a failed launch shows the same not_zfb toast.
     */
    private void openZfbCode() {
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.not_zfb));
            finish();
        }

    }
}

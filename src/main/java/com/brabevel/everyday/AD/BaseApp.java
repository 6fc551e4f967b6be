/*
 * Serves as the process-wide Application. It keeps a static instance and context, registers itself
 * on the default EventBus, and turns posted beans into work on the main thread; init must be
 * called after onCreate to start the SDKs, databases, analytics and the screen-off listener.
 * Automation runs go through startAuto or startAction, which set the static SDK.isRunning and
 * SDK.pause flags and replace the one BaseAutoThread reference kept here. Clicks on the floating
 * pause panel post TopClickTypeBean events that come back into the handlers below. Other handlers
 * carry out floating-ball tools such as screenshots, OCR, QR scanning, media keys and sharing.
 */
package com.brabevel.everyday.AD;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.google.gson.Gson;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.Bean.TopClickType;
import com.xiaoyi.intentsdklibrary.Bean.TopClickTypeBean;
import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.xiaoyi.intentsdklibrary.ClickViewBean;
import com.xiaoyi.intentsdklibrary.PathViewBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.PathView;
import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.xiaoyi.intentsdklibrary.ScreenTextBean;
import com.brabevel.everyday.Util.StateBarUtil;
import com.brabevel.everyday.Action.BoxActionEnum;
import com.brabevel.everyday.Action.Core.SDKWxUrlScheme;
import com.brabevel.everyday.Activity.MainActivity;
import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.AutomationUtils.BaseActionData;
import com.brabevel.everyday.AutomationUtils.UpdateUiBean;
import com.brabevel.everyday.FloattingView.BaseFloatEnum;
import com.brabevel.everyday.NoteBean.AppBean;
import com.brabevel.everyday.NoteBean.DoActionBean;
import com.brabevel.everyday.NoteBean.DoAutoBean;
import com.brabevel.everyday.NoteBean.MediaTypeBean;
import com.brabevel.everyday.NoteBean.ResetBean;
import com.brabevel.everyday.NoteBean.ResolveViewBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.AutoNoteBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.FriendBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.GroupBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.NoticBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.RemoteDevBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.RemoteGroupBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.SearchBeanSqlUtil;
import com.brabevel.everyday.NoteBean.SQL.ShareBeanSqlUtil;
import com.brabevel.everyday.NoteBean.ShowImgBean;
import com.brabevel.everyday.NoteBean.TopTipBean;
import com.brabevel.everyday.R;
import com.brabevel.everyday.ToolGif.MakeGifUtil;
import com.brabevel.everyday.ToolOCR.OCRSDK;
import com.brabevel.everyday.ToolOCR.OcrTextResultActivity;
import com.brabevel.everyday.Util.ClickUtils;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.DpUtil;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.Util.LogUtil;
import com.brabevel.everyday.Util.LoopUtils;
import com.brabevel.everyday.Util.PhoneUtil;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yynoticlibrary.YYNoticSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseApp extends Application {
    private static final String TAG = "BaseApp";
    /**
     * Cleared by stopAuto. It is static and public, so other code can read it without the
     * instance.
     */
    public static boolean isRunAuto = false;
    /************************************** 基本 ***********************************************/
    private List<AppCompatActivity> activityList = new LinkedList<>();
    /**
     * Screen width and height in pixels, set once by setWidthAndHeight during init. They stay 0
     * until init runs and are not updated on rotation.
     */
    public static int mWidth;
    public static int mHeight;
    private Dialog mBottomDialog;
    /**
     * Set in onCreate, so getInstance returns null only before the Application has been created.
     */
    private static BaseApp instance;
    /**
     * Makes the three SDK inits at the top of init run only on the first call; every other step in
     * init runs again on each call.
     */
    private boolean mHasSet = false;
    public boolean mHasInit = false;
    /**
     * Application context, not an activity, so it can be kept in a static field for the life of
     * the process.
     */
    private static Context mContext;
    /**
     * The current automation thread, or null when none runs; pauseThread and resumeThread do
     * nothing while it is null.
     */
    private BaseAutoThread mBaseAutoThread;
    private Handler mHandler = new Handler();
    /**
     * Reused to start the OCR result page from the floating-ball menu.
     */
    private Intent mIntent;
    private Intent mFloatService;
    /************************************** 状态栏 ***********************************************/
    private View mPauseInflate;
    private ImageView mPauseColorBg;
    private ImageView mPausePause;
    private ImageView mPauseResume;
    private ImageView mPauseExit;
    private TextView mPauseTip;
    private TextView mPauseStep;
    /**
     * True only when startAuto hid the float button for this run; stopAuto reads it to show the
     * button again.
     */
    private boolean mIsResumeFloat;
    private Timer mTimer;
    private int mTimeNum;
    private TimerTask mTimerTask;
    private Timer mTimerPlus;
    private TimerTask mTimerTaskPlus;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the EventBus registration so that any handler reached through getInstance
        // finds a value.
        instance = this;
        mContext = getApplicationContext();
        // Registers every @Subscribe method of this class. Posts made before this line have no
        // subscriber here and are dropped.
        EventBus.getDefault().register(this);
    }

    //初始化app的sdk
    public void init() {
        // The flag is set before the calls, so a second init skips these SDK inits even if one of
        // them threw the first time.
        if (!mHasSet) {
            mHasSet = true;
            YYSDK.getInstance().init(this);
            YYNoticSDK.getInstance().init(this);
            YYPerUtils.initContext(this);
        }
        mHasInit = true;
        // A failure in ADUtils is only printed, so database setup and later steps still run.
        try {
            ADUtils.getInstance().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each SQL helper gets the application context, so the helpers hold no activity and stay
        // valid after screens close.
        AutoBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        GroupBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        NoticBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        AutoBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        FriendBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        ShareBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        RemoteDevBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        RemoteGroupBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        SearchBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        MyWidgetBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        AutoNoteBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        resolveProvideFile();
        // The last argument turns off the crash SDK's debug mode.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Must run before any code reads mWidth or mHeight.
        setWidthAndHeight();
        // Passes the phone brand as the channel name and marks the device as a phone.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", PhoneUtil.getBrand(), UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO mode lets the analytics SDK record page views itself, with no per-page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        // Installs the screen-off listener; until init runs, turning off the screen does not stop
        // automation.
        setListener();
        resolveProvideFile();
        // OCR needs this before any startOCR call made by the floating-ball tools.
        OCRSDK.getInstance().init();
        YYPerUtils.initContext(getContext());
    }

    private void setListener() {
        setScreenListener();
    }

    /**
     * Screen-off goes through EventBus instead of calling stopAuto directly, so the stop runs in
     * onMessageEv(DoAutoBean) on the main thread.
     */
    private void setScreenListener() {
        //锁屏时按设置停止自动化
        EvenSDK.getInstance().setOnScreenListener(getContext(), new EvenSDK.OnScreenEventListener() {
            @Override
            public void onResult(EvenSDK.ScreenType type) {
                switch (type) {
                    case SCREEN_OFF:
                        // Only stops when the user's lock-stop setting is on; other screen events
                        // are ignored.
                        if (DataUtil.getLockStop(getContext())) {
                            EventBus.getDefault().post(new DoAutoBean(BaseActionData.DOAUTO_TYPE_STOP, null));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Static access to the application context for code that holds no Context. Returns null before
     * onCreate.
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * Display.getWidth and getHeight give the size for the orientation at the time of the call.
     */
    private void setWidthAndHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    //单例模式中获取唯一的BaseApp实例
    public static BaseApp getInstance() {
        return instance;
    }

    //添加Activity到管理里面
    public void addActivity(AppCompatActivity activity) {
        activityList.add(activity);
    }

    //移除Activity从管理里面
    public void removeActivity(AppCompatActivity activity) {
        try {
            // LinkedList.remove returns false when the activity is absent, so removing an unknown
            // activity does nothing.
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //遍历所有的activity并finish它
    public void exit() {
        try {
            for (AppCompatActivity activity : activityList) {
                activity.finish();
            }
            for (AppCompatActivity activity : activityList) {
                activity.finish();
            }
            MobclickAgent.onProfileSignOff();
            YYNoticSDK.getInstance().destroy();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records the AutoBean so that pause and resume messages can show its name; a single-action
     * run passes null and gets no such message. It does not stop an earlier thread, which is why
     * startAuto and startAction call stopThread first.
     */
    public void startThread(AutoBean autoBean, ActionBean actionBean) {
        mAutoBeanNow = autoBean;
        mBaseAutoThread = new BaseAutoThread(autoBean, actionBean);
        mBaseAutoThread.start();
    }

    public void pauseThread() {
        if (mBaseAutoThread != null) {
            mBaseAutoThread.pauseThread();
        }
    }

    public void resumeThread() {
        if (mBaseAutoThread != null) {
            mBaseAutoThread.resumeThread();
        }
    }

    //停止循环线程
    public void stopThread() {
        try {
            if (mBaseAutoThread != null) {
                mBaseAutoThread.stopThread();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mBaseAutoThread = null;
        }

    }

    private void resolveProvideFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetBean bean) {
        LayoutDialogUtil.showSureDialog(getContext(),
                true, "温馨提示", "您的ID已经重置完成，请手动重启APP，谢谢～", true,
                true, "取消", "重启APP", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {
                            BaseApp.getInstance().exit();
                        }
                    }
                });
    }

    /**
     * Maps the float-point setting, 0 to 100, to 20 to 50 dp with integer division, then to
     * pixels. Example: 50 gives 20 + 1500 / 100 = 35 dp; 33 gives 20 + 990 / 100 = 29 dp.
     */
    private int getFloatPointWidth() {
        int per = DataUtil.getFloatPoint(getContext());
        int width = 20 + 30 * per / 100;
        return DpUtil.dip2px(getContext(), width);
    }

    //停止的控制view
    private void setFloatViewPause() {
        try {
            mPauseInflate = BaseFloatEnum.pause.getView();
            mPauseColorBg = mPauseInflate.findViewById(R.id.id_pause_color_img);
            mPausePause = mPauseInflate.findViewById(R.id.id_pause);
            mPauseResume = mPauseInflate.findViewById(R.id.id_play);
            mPauseExit = mPauseInflate.findViewById(R.id.id_exit);
            mPauseTip = mPauseInflate.findViewById(R.id.id_tip);
            mPauseStep = mPauseInflate.findViewById(R.id.id_step);
            // Switches the panel to its paused look at once (resume button shown, yellow tint) and
            // posts PAUSE; the PAUSE case in onMessageEvent(TopClickTypeBean) then calls
            // pauseAuto.
            mPausePause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.yellow));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                }
            });
            // Repeats the click behaviour. Returning true consumes the long press, so no extra
            // click and no second PAUSE follow.
            mPausePause.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.yellow));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                    return true;
                }
            });
            // Reverse of the pause click: shows the pause button, tints red and posts RESUME,
            // which reaches resumeAuto.
            mPauseResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPauseResume.setVisibility(View.GONE);
                    mPausePause.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
                }
            });
            mPauseResume.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPauseResume.setVisibility(View.GONE);
                    mPausePause.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
                    return true;
                }
            });

            // Does not hide the panel itself; the EXIT case hides it and calls stopAuto.
            mPauseExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                }
            });
            mPauseExit.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(List<AppBean> list) {
        // Passes the app list to LoopUtils' listener only when one is set; otherwise the list is
        // dropped.
        if (LoopUtils.mOnAppListListener != null)
            LoopUtils.mOnAppListListener.result(list);
    }

    //提示信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TopTipBean bean) {
        // Run-tip setting: 1 shows the tip on the pause panel, 2 shows a toast, 3 or any other
        // value shows nothing. Cases 1 and 2 act only while SDK.isRunning is true, so tips posted
        // after a stop are ignored.
        switch (DataUtil.getRunTip(BaseApp.this)) {
            case 1:
                //顶部红色TextView
                if (SDK.isRunning)
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, bean.getTip()));
                break;
            case 2:
                //仅弹出吐司
                if (SDK.isRunning)
                    ToastUtil.info(bean.getTip());
                break;
            case 3:
                //不提醒
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TopClickTypeBean typeBean) {
        switch (typeBean.getTopClickType()) {
            case SHOW:
                // The panel must be shown before setFloatViewPause, which reads its view from
                // BaseFloatEnum.pause.
                BaseFloatEnum.show(BaseFloatEnum.pause);
                setFloatViewPause();
                try {
                    if (mPauseInflate != null)
                        mPauseInflate.setVisibility(View.VISIBLE);
                    // Picks which button to show from SDK.pause, so a SHOW posted by pauseAuto or
                    // resumeAuto matches the thread's state.
                    if (!SDK.pause) {
                        if (mPauseResume != null)
                            mPauseResume.setVisibility(View.GONE);
                        if (mPausePause != null)
                            mPausePause.setVisibility(View.VISIBLE);
                    } else {
                        if (mPauseResume != null)
                            mPauseResume.setVisibility(View.VISIBLE);
                        if (mPausePause != null)
                            mPausePause.setVisibility(View.GONE);
                    }
                    if (mPauseTip != null)
                        mPauseTip.setText(typeBean.getMsg());
                    if (mPauseStep != null) {
                        // Converts the zero-based action index to one-based and caps it at the
                        // total. Example: nowActionNum 4 with allActionNum 5 gives "5/5";
                        // nowActionNum 7 also gives "5/5"; a total of 0 gives "0/0".
                        int now = SDK.nowActionNum + 1;
                        int size = SDK.allActionNum;
                        if (now >= size) {
                            mPauseStep.setText(size + "/" + size);
                        } else
                            mPauseStep.setText(now + "/" + size);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The finally makes pauseAuto run even when updating the views throws, so a UI error
            // cannot leave the thread running.
            case PAUSE:
                try {
                    if (mPausePause != null) {
                        mPausePause.setVisibility(View.GONE);
                    }
                    if (mPauseResume != null) {
                        mPauseResume.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    pauseAuto();
                }
                break;
            // resumeAuto also runs from the finally, whatever happens to the view updates.
            case RESUME:
                try {
                    if (mPauseResume != null) {
                        mPauseResume.setVisibility(View.GONE);
                    }
                    if (mPausePause != null) {
                        mPausePause.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    resumeAuto();
                }
                break;
            // stopAuto runs from the finally even when hiding the panel fails.
            case EXIT:
                try {
                    if (mPauseInflate != null)
                        mPauseInflate.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    stopAuto();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(DoAutoBean doAuto) {
        switch (doAuto.getType()) {
            case BaseActionData.DOAUTO_TYPE_START:
                //开始
                startAuto(doAuto);
                break;
            case BaseActionData.DOAUTO_TYPE_PAUSE:
                //暂停
                pauseAuto();
                break;
            case BaseActionData.DOAUTO_TYPE_RESUME:
                //恢复
                resumeAuto();
                break;
            case BaseActionData.DOAUTO_TYPE_STOP:
                //停止
                stopAuto();
                break;
        }
    }

    /**
     * Clears SDK.pause and SDK.isRunning, stops the thread, hides the pause panel and restores the
     * float button when startAuto hid it. Any exception is printed and skips the steps after it.
     */
    private void stopAuto() {
        try {
            SDK.pause = false;
            SDK.isRunning = false;
            Map<String, String> noticTextAutoList = DataUtil.getNoticTextAutoList();
            Map<String, String> screenTextAutoList = DataUtil.getScreenTextAutoList();
            // ClickUtils.Click runs once for each non-empty auto list, so twice when both lists
            // have entries.
            if (noticTextAutoList != null && noticTextAutoList.size() > 0) {
                ClickUtils.Click(this);
            }
            if (screenTextAutoList != null && screenTextAutoList.size() > 0) {
                ClickUtils.Click(this);
            }
            BaseApp.getInstance().stopThread();
            isRunAuto = false;
            LogUtil.d(TAG, "结束自动化");
            BaseFloatEnum.hide(BaseFloatEnum.pause);
            if (mIsResumeFloat) {
                DataUtil.setShowFloatButton(mContext, true);
                YYFloatButton.show(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(DoActionBean doActionBean) {
        // Runs one ActionBean on its own, reaching startAction below.
        startAction(doActionBean.getActionBean());
    }

    /**
     * Runs a single action. No VIP check and no float-button hiding happen here, unlike startAuto,
     * and the null AutoBean means pause and resume post no status text.
     */
    private void startAction(final ActionBean actionBean) {
        // When the action needs the accessibility service and it is off, the user is sent to the
        // settings page and nothing starts.
        if (actionBean.isAs() && !ActionAsSDK.getInstance().checkAs(getContext())) {
            ToastUtil.warning("请先开启无障碍！");
            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(getContext());
            return;
        }
        SDK.pause = false;
        // Stops any earlier run before the flags and the new thread are set, so only the new
        // thread's reference is kept.
        BaseApp.getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        SDK.isRunning = true;
        startThread(null, actionBean);
    }

    /**
     * Steps in order: accessibility check, VIP check, float-button hiding, stop of an earlier run,
     * service init, SDK.isRunning, screen wake-up, then the new thread. An early return in either
     * check leaves the flags and any running thread unchanged.
     */
    private void startAuto(DoAutoBean doAuto) {
        LogUtil.d(TAG, "开始自动化");
        AutoBean _autobean = doAuto.getAutoBean();
        if (checkAsAction(_autobean) && !ActionAsSDK.getInstance().checkAs(getContext())) {
            ToastUtil.warning("请先开启无障碍！");
            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(getContext());
            return;
        }
        if (checkVIPAction(_autobean)) {
            // The VIP check runs only when the AutoBean has at least one VIP action; the result is
            // unboxed to boolean.
            if (!(boolean) DataUtil.getVip(getContext())) {
                ToastUtil.warning("部分动作需要VIP才可以执行哦！");
                return;
            }
        }
        // The float button is hidden only if it is currently shown and the hide-during-run setting
        // is on. mIsResumeFloat remembers this so stopAuto can restore it.
        if (DataUtil.getShowFloatButton(mContext) && DataUtil.getHideFloat(getContext())) {
            mIsResumeFloat = true;
            DataUtil.setShowFloatButton(mContext, false);
            YYFloatButton.hide();
        } else {
            mIsResumeFloat = false;
        }
        SDK.pause = false;
        BaseApp.getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        SDK.isRunning = true;
        // Wakes the screen before the thread starts, so the first action does not run on an off
        // screen.
        ActionNormalSDK.getInstance().wakeUp(this);
        startThread(_autobean, null);
    }


    //判断自动化是否有无障碍动作
    private boolean checkAsAction(AutoBean autoBean) {
        List<ActionBean> actionList = autoBean.getActionList();
        for (ActionBean actionBean : actionList) {
            ActionEnum actionEnum = ActionEnum.valueOf(actionBean.getActionType());
            if (actionEnum != null && actionEnum.isAs()) {
                return true;
            }
        }
        return false;
    }

    //判断自动化是否有VIP动作
    private boolean checkVIPAction(AutoBean autoBean) {
        List<ActionBean> actionList = autoBean.getActionList();
        for (ActionBean actionBean : actionList) {
            ActionEnum actionEnum = ActionEnum.valueOf(actionBean.getActionType());
            if (actionEnum != null && actionEnum.isVip()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The AutoBean of the current run, set by startThread; null for single-action runs, which
     * leaves out the status text in pauseAuto and resumeAuto.
     */
    private AutoBean mAutoBeanNow;

    //恢复
    private void resumeAuto() {
        SDK.pause = false;
        LogUtil.d(TAG, "恢复自动化");
        BaseApp.getInstance().resumeThread();
        if (mAutoBeanNow != null)
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, "恢复执行：" + mAutoBeanNow.getAutoName()));
    }

    //暂停
    private void pauseAuto() {
        SDK.pause = true;
        LogUtil.d(TAG, "暂停自动化");
        BaseApp.getInstance().pauseThread();
        if (mAutoBeanNow != null)
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, "暂停中：" + mAutoBeanNow.getAutoName()));
    }


    //点击悬浮球状态改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickViewBean bean) {
        if (DataUtil.getClickView(this))
            BaseFloatEnum.showCenter(BaseFloatEnum.circleView, bean.getX(), bean.getY());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PathViewBean pathViewBean) {
        if (DataUtil.getClickView(this)) {
            PathView pathView = (PathView) BaseFloatEnum.pathView.getView();
            Path path = pathViewBean.getPath();
            if (ActionNormalSDK.getInstance().isScreenPortrait(getContext())) {
                path.offset(0, StateBarUtil.getStatusBarHeight(getContext()) * -1);
            } else {
                path.offset(0, StateBarUtil.getStatusBarHeight(getContext()) * -1);
            }
            pathView.setPath(path);
            BaseFloatEnum.updateView(BaseFloatEnum.pathView, pathView);
        }
    }

    //把屏幕文本转给监听器
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScreenTextBean textBean) {
        if (EvenSDK.mOnScreenTextListener != null)
            EvenSDK.mOnScreenTextListener.onResult(textBean);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NowActivityNameBean bean) {
        if (EvenSDK.mOnActivityNameListener != null)
            EvenSDK.mOnActivityNameListener.onResult(bean);
    }

    /**
     * When the accessibility service is off, shows setup steps and, on confirm, opens the
     * accessibility settings; the text differs when PhoneUtil reports one particular phone
     * company. When it is on, starts view picking over all view types, and the picked view is not
     * used here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResolveViewBean bean) {
        if (!ActionAsSDK.getInstance().checkAs(getContext())) {
            if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
                LayoutDialogUtil.showSureDialog(getContext(), true, "请先开启无障碍", "请按以下步骤开启:\n\n" +
                        "无障碍 > 已下载的服务 > Quicker > 把开关打开\n\n" +
                        "注：如果一直提示无法开启，请重启一次手机！", true, false,
                        "取消", "前往开启", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean sure) {
                                if (sure) {
                                    ToastUtil.warning("请找到：已下载的服务");
                                    ActionNormalSDK.getInstance().gotoAsSetting(getContext());
                                }
                            }
                        });
            } else {
                LayoutDialogUtil.showSureDialog(getContext(), true, "请先开启无障碍", "请按以下步骤开启:\n\n" +
                        "无障碍 > Quicker > 把开关打开\n\n" +
                        "注：如果一直提示无法开启，请重启一次手机！", true, false,
                        "取消", "前往开启", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean sure) {
                                if (sure) {
                                    ToastUtil.warning("找到日常小组件，然后打开！");
                                    ActionNormalSDK.getInstance().gotoAsSetting(getContext());
                                }
                            }
                        });
            }

        } else {
            NoteInfoViewSDK.getInstance().chose(getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                @Override
                public void result(ViewBean viewBean, String msg) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MediaTypeBean mediaTypeBean) {
        try {
            switch (mediaTypeBean.getMediaType()) {
                case paly:
                    playMusic();
                    break;
                case pause:
                    pauseOrPlayMusic();
                    break;
                case next:
                    nextMusic();
                    break;
                case pre:
                    preMusic();
                    break;
                case volume_up:
                    AudioManager am_up = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    am_up.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    break;
                case volume_down:
                    AudioManager am_down = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    am_down.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a press as a DOWN event followed by an UP event for the same key, the pair a hardware
     * media button produces; AudioManager passes both to the active media session.
     */
    public void playMusic() {
        KeyEvent key_down = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_MEDIA_PLAY);
        KeyEvent key_up = new KeyEvent(KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_MEDIA_PLAY);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .dispatchMediaKeyEvent(key_down);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .dispatchMediaKeyEvent(key_up);
    }

    /**
     * Same press pattern with the play/pause toggle key, so it pauses when playing and plays when
     * paused.
     */
    public void pauseOrPlayMusic() {
        KeyEvent key_down = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        KeyEvent key_up = new KeyEvent(KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .dispatchMediaKeyEvent(key_down);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .dispatchMediaKeyEvent(key_up);
    }

    public void nextMusic() {
        KeyEvent key_down = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_MEDIA_NEXT);
        KeyEvent key_up = new KeyEvent(KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_MEDIA_NEXT);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .dispatchMediaKeyEvent(key_down);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .dispatchMediaKeyEvent(key_up);
    }

    public void preMusic() {
        KeyEvent key_down = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        KeyEvent key_up = new KeyEvent(KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .dispatchMediaKeyEvent(key_down);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .dispatchMediaKeyEvent(key_up);
    }


    /**
     * Dismisses only a dialog that is showing, and drops the reference either way, so a second
     * call does nothing.
     */
    public void hideMenuDialog() {
        if (mBottomDialog != null) {
            if (mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
            mBottomDialog = null;
        }
    }

    /**
     * Shares one file through the system chooser. An empty path gives an error toast; any other
     * failure is printed with no message to the user.
     */
    public void shareImg(Context context, String imgPath) {
        try {
            if (TextUtils.isEmpty(imgPath)) {
                ToastUtil.err("分享失败！");
                return;
            }
            Uri imageUri = Uri.fromFile(new File(imgPath));
            // From Android 7.0 a content Uri from FileProvider is used; its authority, package
            // name plus ".fileprovider", must match the provider declared in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果是7.0以上，使用Provider
                imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(imgPath));
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);//传输图片或者文件 采用流的方式
            shareIntent.setType("*/*");//分享发送的数据类型
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. The
            // chooser intent is the one started, so it needs the flag too.
            if (context instanceof BaseApp) {
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Intent chooserIntent = Intent.createChooser(shareIntent, "分享到");
            if (context instanceof BaseApp) {
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点击了悬浮球菜单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUiBean updateUiBean) {
        DetailBean detailBean = updateUiBean.getDetailBean();
        // Actions not listed here are ignored. detailBean is read only by TIP_MUSIC and
        // TIP_DIALOG_IMG_ONE, which need it to be non-null.
        switch (updateUiBean.getActionEnum()) {
            // Both cases crop a region and run OCR on it. OCR opens a result page, passing the
            // text through the static DataUtil.OCRResult. RAMDON copies the text to the clipboard.
            // An empty result gives an error toast; a cancelled or failed crop does nothing.
            case TOOL_COPY_RECT_OCR:
            case TOOL_COPY_RECT_RAMDON:
                YYScreenCutSDK.getInstance().cutRect(getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean result, Bitmap bitmap) {
                        if (!result) {
                            return;
                        }
                        // The crop is saved as a JPG named by TimeUtils.createID, and that file
                        // path is what OCR reads.
                        OCRSDK.getInstance().startOCR(getContext(), ImgUtil.saveBitmapToAPPFileJPG(bitmap, TimeUtils.createID()), new OCRSDK.OnOCRResultListener() {
                            @Override
                            public void result(String ocrResult) {
                                if (!TextUtils.isEmpty(ocrResult)) {
                                    if (updateUiBean.getActionEnum().equals(ActionEnum.TOOL_COPY_RECT_OCR)) {
                                        DataUtil.OCRResult = ocrResult;
                                        mIntent = new Intent(getContext(), OcrTextResultActivity.class);
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getContext().startActivity(mIntent);
                                    } else {
                                        ActionNormalSDK.getInstance().setCopyText(getContext(), ocrResult);
                                        YYSDK.toast(YYSDK.YToastEnum.success, "复制到剪切板成功");
                                    }
                                } else {
                                    YYSDK.toast(YYSDK.YToastEnum.err, "文字内容为空！");
                                }
                            }
                        });
                    }
                });
                break;
            case TOOL_OCR:
                // Lets the user pick one picture; on confirm, OCR runs on the first path and a
                // dialog shows the result, even when the result is empty, with a button to copy
                // it.
                YYImgSDK.getInstance(getContext()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                    @Override
                    public void result(boolean sure, String arg, List<ImageBean> photo) {
                        if (sure) {
                            OCRSDK.getInstance().startOCR(getContext(), photo.get(0).getImagePath(), new OCRSDK.OnOCRResultListener() {
                                @Override
                                public void result(String ocrResult) {
                                    LayoutDialogUtil.showSureDialog(getContext(), true, "识别结果", ocrResult, true, false, "取消", "复制结果", new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean sure) {
                                            if (sure) {
                                                ActionNormalSDK.getInstance().setCopyText(getContext(), ocrResult);
                                                ToastUtil.success("复制成功！");
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
                break;
            case TOOL_GIF:
                // The GIF flow is handed over to MakeGifUtil as a whole.
                MakeGifUtil.choseGif(getContext());
                break;
            case TOOL_ZXING_RESLOVE:
                // A non-empty scan result opens a dialog with a copy button; an empty result shows
                // an error toast.
                ZxingSdk.getInstance(getContext()).startScan(true, new ZxingSdk.OnZxingResultListener() {
                    @Override
                    public void result(String r) {
                        if (!TextUtils.isEmpty(r)) {
                            LayoutDialogUtil.showSureDialog(getContext(), true, "识别结果", r, true, true, "返回", "复制结果", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean sure) {
                                    if (sure) {
                                        ActionNormalSDK.getInstance().setCopyText(getContext(), r);
                                        ToastUtil.success("复制成功！");
                                    }
                                }
                            });
                        } else {
                            ToastUtil.err("二维码识别错误！");
                        }
                    }
                });
                break;
            case TIP_MUSIC:
                // Plays the text held in the DetailBean, then shows a dialog whose confirm button
                // stops playback; the other button closes only the dialog.
                ClickUtils.playMusic(getContext(), detailBean.getText());
                LayoutDialogUtil.showSureDialog(getInstance(), false, "音乐播放中", detailBean.getText(), true, false, "隐藏", "退出播放", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {
                            ClickUtils.stopPlayMusic();
                        }
                    }
                });
                break;
            case TIP_DIALOG_IMG_NEW:
                // Takes the latest photo from ActionNormalSDK; its second element is cast to the
                // image path. Posting ShowImgBean brings it to onMessageEvent(ShowImgBean), which
                // shows the image in a bottom dialog.
                Pair last = ActionNormalSDK.getInstance().getLastPhoto(getContext());
                if (last != null)
                    EventBus.getDefault().post(new ShowImgBean(false, (String) last.second));
                break;
            case TIP_DIALOG_IMG_ONE:
                // Shows the image whose path is the DetailBean text, as a still image (not GIF).
                EventBus.getDefault().post(new ShowImgBean(false, detailBean.getText()));
                break;
            case TOOL_SHORTCUT_APP:
                // A full-screen capture is saved as a PNG and added to the gallery; a failed or
                // cancelled capture does nothing.
                YYScreenCutSDK.getInstance().cutFull(getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean result, Bitmap bitmap) {
                        if (result) {
                            noticSystem(ImgUtil.saveBitmapToAPPFilePng(bitmap,
                                    TimeUtils.createID()));
                            ToastUtil.success("截图成功！");
                        }
                    }
                });
                break;
            case TOOL_SHORTCUT_APP_SHARE:
                // Like TOOL_SHORTCUT_APP, then passes the saved path to shareImg.
                YYScreenCutSDK.getInstance().cutFull(getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean result, Bitmap bitmap) {
                        if (result) {
                            String path = ImgUtil.saveBitmapToAPPFilePng(bitmap, TimeUtils.createID());
                            noticSystem(path);
                            ToastUtil.success("截图成功！");
                            shareImg(getContext(), path);
                        }
                    }
                });
                break;
            case TOOL_SHORTCUT_RECT_SHARE:
                // Same as the full-screen share, but the user first selects a region.
                YYScreenCutSDK.getInstance().cutRect(getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean result, Bitmap bitmap) {
                        if (result) {
                            String path = ImgUtil.saveBitmapToAPPFilePng(bitmap, TimeUtils.createID());
                            noticSystem(path);
                            ToastUtil.success("截图成功！");
                            shareImg(getContext(), path);
                        }
                    }
                });
                break;
        }
    }


    /**
     * Adds the image to the system gallery, then sends a media-scan broadcast for the file. A
     * failed insert is only printed, so the broadcast is still sent; a null path makes new File
     * throw NullPointerException, which the outer catch handles.
     */
    public static void noticSystem(String path) {
        try {
            File file = new File(path);
            // 把文件插入到系统图库
            try {
                MediaStore.Images.Media.insertImage(getContext()
                        .getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowImgBean showImgBean) {
        // Opens the image in a bottom dialog; its click result is not used.
        LayoutDialogUtil.getInstance().bottomImgDialog(getContext(), showImgBean.isGif(), false, showImgBean.getImgPath(), new LayoutDialogUtil.OnImgMenuListener() {
            @Override
            public void result(boolean click) {

            }
        });
    }

    //Box 版本的悬浮球：按 DataUtil 的位置、大小和透明度登记为 "locationMove"，拖动后记下位置，点击打开指令列表
    public void showFloatView() {
        ImageView ball = new ImageView(getContext());
        ball.setImageResource(R.drawable.icon);
        // The stored alpha is divided by 1000, so 500 gives 0.5 and 1000 gives full opacity.
        ball.setAlpha(DataUtil.getAlpha(getContext()) / 1000f);
        ball.setClickable(true);
        // Removes any earlier ball with the same tag first, so calling this again replaces the
        // ball instead of adding a second one.
        YYFloatViewSDK.getInstance().destroy("locationMove");
        YYFloatViewSDK.getInstance().getBulider(getContext()).setTag("locationMove")
                .setStartX(DataUtil.getlocation(getContext(), "X"))
                .setStartY(DataUtil.getlocation(getContext(), "Y"))
                .setWidth(DataUtil.getSize(getContext()))
                .setHeight(DataUtil.getSize(getContext()))
                .setFloatType(YYFloatView.FloatType.Move)
                .setView(ball)
                .setOnMoveListener(new YYFloatView.OnMoveListener() {
                    @Override
                    public void onMove(int x, int y) {
                        // Saves every reported position, so the next showFloatView starts where
                        // the ball was left.
                        DataUtil.setlocation(getContext(), x, "X");
                        DataUtil.setlocation(getContext(), y, "Y");
                    }
                })
                .setOnViewClickListener(new YYFloatView.OnViewClickListener() {
                    @Override
                    public void onClick(String tag, View view) {
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        // Needed because this starts an activity from the application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .build();
    }

    //Box 版本点击的指令：与 ActionEnum 同名的交给引擎，其余打开详情里的 scheme 或应用，或 SDKWxUrlScheme 入口的 intent
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.brabevel.everyday.Bean.SQL.ActionBean boxBean) {
        // valueOf needs an exact constant name; an unknown action type throws here, before any
        // intent is built.
        BoxActionEnum type = BoxActionEnum.valueOf(boxBean.getActionType());
        DetailBean detail = boxBean.getDetailBean();
        if (type.getActionEnum() != null) {
            // Wraps the box action as an engine ActionBean with the box id, the enum name, the
            // action name, the current time, the accessibility flag of the mapped ActionEnum and
            // the DetailBean as JSON, then posts it as a DoActionBean to reach startAction.
            EventBus.getDefault().post(new DoActionBean(new ActionBean(boxBean.getActionID(), type.toString(),
                    boxBean.getActionName(), "", "", 0, false, 0, TimeUtils.getCurrentTime(), true,
                    type.getActionEnum().isAs(), new Gson().toJson(detail), "")));
            return;
        }
        Intent intent = null;
        // Order of choice: a non-empty DetailBean text is opened as a Uri with ACTION_VIEW;
        // otherwise a DetailBean opens its package's launch intent; with no DetailBean, the
        // SDKWxUrlScheme entries are scanned.
        if (detail != null && !TextUtils.isEmpty(detail.getText())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getText()));
        } else if (detail != null) {
            intent = getPackageManager().getLaunchIntentForPackage(detail.getPackName());
        } else {
            // The loop does not break, so when several entries match this type the last one wins;
            // if none match, intent stays null.
            for (SDKWxUrlScheme wx : SDKWxUrlScheme.values()) {
                if (wx.getActionEnum() == type) {
                    // With no jump activity, an implicit intent with the entry's action and one
                    // extra is built; otherwise an explicit component in the entry's package is
                    // used.
                    intent = TextUtils.isEmpty(wx.getJumpActivity())
                            ? new Intent(wx.getAction()).putExtra(wx.getExtraKey(), wx.getExtraValue())
                            : new Intent().setClassName(wx.getApkName(), wx.getJumpActivity());
                    intent.setPackage(wx.getApkName());
                }
            }
        }
        // An app that is not installed gives no launch intent (null) or no activity for the intent.
        try {
            // A null intent throws NullPointerException at addFlags and ends in this same catch,
            // as does a missing activity, so both show the install toast.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning("请先安装对应的应用！");
        }
    }

}

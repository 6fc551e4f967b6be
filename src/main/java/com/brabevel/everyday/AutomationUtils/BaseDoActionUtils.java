/*
 * Runs one stored automation step. The step's JSON detail is parsed into a DetailBean, and the
 * step's action type picks what happens: accessibility gestures and taps, system toggles, text or
 * OCR searches that poll the screen, or EventBus events that other code handles on the UI side.
 * doAction is the entry point: it checks the step against the goto range held in static SDK
 * fields, then hands it to doMethod, which runs it and then waits for the step's own delay. Text
 * waits and the list helpers call doAction again for nested steps, so nested steps get the same
 * range check and delay. Each loop checks the shared SDK.isRunning flag and the thread's pause
 * flag between steps, and progress messages go through tip, which posts only while running.
 */
package com.brabevel.everyday.AutomationUtils;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.example.hiaidevocrlibrary.HwOCRBean;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.xiaoyi.intentsdklibrary.Bean.TextBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.Accessibility;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.xiaoyi.intentsdklibrary.Utils.MathUtils;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.AD.BaseAutoThread;
import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.FloattingView.BaseFloatEnum;
import com.brabevel.everyday.NoteBean.DoAutoBean;
import com.brabevel.everyday.NoteBean.MediaTypeBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.TopTipBean;
import com.brabevel.everyday.Util.ClickUtils;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.LoopUtils;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.xiaoyi.intentsdklibrary.SDK.SDK.isRunning;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class BaseDoActionUtils {
    private static final String TAG = "BaseDoActionUtils";
    /**
     * Static intent shared by every call; it is set only in the do-not-disturb permission branch,
     * just before that settings screen is opened.
     */
    private static Intent intent;

    /**
     * Public entry for one step. Exceptions are printed and swallowed here, so the caller's loop
     * over steps keeps going even when a step fails.
     */
    public static void doAction(BaseAutoThread baseAutoThread, ActionBean actionBean) {
        try {
            // Steps of the insign list use gotoFlagInsign, and every other step uses gotoFlag, so
            // a jump set for one list never filters steps of the other.
            boolean insignAction = BaseAutoUtils.isInsignAction(actionBean);
            if (SDK.gotoFlag && !insignAction) {
                int nowActionNum = BaseAutoUtils.getActionNum(actionBean);
                // When the source position is at or after the destination, only steps between them
                // run, ends included. With src=5 and des=2, steps 2 to 5 run and steps 1 and 6 are
                // skipped.
                if (SDK.mGotoPositionSrc >= SDK.mGotoPositionDes) {
                    if (nowActionNum < SDK.mGotoPositionDes || nowActionNum > SDK.mGotoPositionSrc) {
                    } else {
                        doMethod(baseAutoThread, actionBean);
                    }
                } else {
                    // When the source is before the destination, the range wraps around. With
                    // src=2 and des=5, steps 1, 2, 5 and later run and steps 3 and 4 are skipped.
                    if (nowActionNum >= SDK.mGotoPositionDes || nowActionNum <= SDK.mGotoPositionSrc) {
                        doMethod(baseAutoThread, actionBean);
                    }
                }
            } else if (SDK.gotoFlagInsign && insignAction) {
                int nowActionNum = BaseAutoUtils.getActionNum(actionBean);
                if (SDK.mGotoPositionSrc >= SDK.mGotoPositionDes) {
                    if (nowActionNum < SDK.mGotoPositionDes || nowActionNum > SDK.mGotoPositionSrc) {
                    } else {
                        doMethod(baseAutoThread, actionBean);
                    }
                } else {
                    if (nowActionNum >= SDK.mGotoPositionDes || nowActionNum <= SDK.mGotoPositionSrc) {
                        doMethod(baseAutoThread, actionBean);
                    }
                }
            } else {
                // No goto is active for this kind of step, so it always runs.
                doMethod(baseAutoThread, actionBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Executes one step. A null bean returns silently. A disabled bean only shows a skip tip and
     * returns before the trailing delay, so skipped steps take no time.
     */
    private static void doMethod(BaseAutoThread baseAutoThread, ActionBean actionBean) {
        if (actionBean == null) {
            return;
        }
        if (!actionBean.isEnable()) {
            tip("跳过：" + actionBean.getActionName());
            return;
        }
        try {
            // The match uses String.contains on the whole stored deny-list text, not on single
            // entries. A foreground package name that appears anywhere inside that text counts as
            // denied.
            String denyListText = DataUtil.getDenyList(BaseApp.getContext());
            String nowPackName = ActionAsSDK.getInstance().findPackName();
            if (!TextUtils.isEmpty(nowPackName) && denyListText.contains(nowPackName)) {
                ToastUtil.err("当前APP受保护哦，暂时无法使用本软件，抱歉！");
                ToastUtil.err("当前APP受保护哦，暂时无法使用本软件，抱歉！");
                // Posts a stop request and returns before any action or delay runs. The automation
                // halts only where the stop event is handled.
                EventBus.getDefault().post(new DoAutoBean(BaseActionData.DOAUTO_TYPE_STOP, null));
                return;
            }
            String contentJson = actionBean.getJsonDetail();
            String actionTypeP = actionBean.getActionType();
            // The JSON detail is parsed on every run, so edits to the stored step take effect the
            // next time it runs.
            DetailBean detailBean = new ArrayGson().fromJson(contentJson, DetailBean.class);
            String tAction = actionBean.getActionRemark();
            // The remark, when present, is shown instead of the action name in the progress tip.
            if (!TextUtils.isEmpty(tAction)) {
                tip("执行：" + tAction);
            } else {
                tip("执行：" + actionBean.getActionName());
            }
            // An action type string that is not an ActionEnum constant makes valueOf throw
            // IllegalArgumentException. The catch at the end of this method handles it, so the
            // step is skipped along with its delay. Types with no case here do nothing but still
            // wait the trailing delay.
            switch (ActionEnum.valueOf(actionTypeP)) {
                //三种模式
                case SYSTEM_MODEL_QUEIT:
                case SYSTEM_MODEL_VIBRARY:
                case SYSTEM_MODEL_STANDER:
                    // From API N on, changing the ringer mode needs notification policy access.
                    // Without it, the settings page is opened and the method returns without
                    // changing the mode and without the trailing delay.
                    NotificationManager notificationManager = (NotificationManager) BaseApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                        //跳转到设置开启勿扰权限
                        intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApp.getContext().startActivity(intent);
                        ToastUtil.warning("请先找到日常小组件，然后打开免打扰权限！");
                        return;
                    }
                    // The second switch on the same type picks one of the three ringer modes. The
                    // outer cases only share the permission check.
                    switch (ActionEnum.valueOf(actionTypeP)) {
                        case SYSTEM_MODEL_QUEIT:
                            ActionNormalSDK.getInstance().noRingAndVibrateModel(BaseApp.getContext());
                            break;
                        case SYSTEM_MODEL_VIBRARY:
                            ActionNormalSDK.getInstance().vibrateModel(BaseApp.getContext());
                            break;
                        case SYSTEM_MODEL_STANDER:
                            ActionNormalSDK.getInstance().ringAndVibrateModel(BaseApp.getContext());
                            break;
                    }
                    break;
                //Common
                case ACTION_CLICK_PLUS://点按
                case ACTION_LONG_CLICK://长按
                    // A repeat of -1 means tap until isRunning turns false. The pause flag is
                    // checked before each tap. The tap lands at the stored point plus the offset:
                    // point (100,200) with offset (5,-10) taps (105,190), held for getDruation.
                    if (detailBean.getRepeat() == -1) {
                        while (isRunning) {
                            if (baseAutoThread.pause) {
                                baseAutoThread.onPause();
                            }
                            if (!isRunning) {
                                break;
                            }
                            ActionAsSDK.getInstance().clickXYDuration(detailBean.getPointX0() + detailBean.getOffsetX(), detailBean.getPointY0() + detailBean.getOffsetY(), detailBean.getDruation());
                            // The pause between taps is skipped when the delay is zero. mySleep
                            // only checks the stop flag while sleeping for delays above 1000 ms.
                            if (detailBean.getDelayTime() != 0) {
                                mySleep(baseAutoThread, detailBean.getDelayTime());
                            }
                        }
                        break;
                    }
                    // A repeat of 0, or any negative value other than -1, runs no iterations, so
                    // nothing is tapped.
                    for (int i = 0; i < detailBean.getRepeat(); i++) {
                        if (baseAutoThread.pause) {
                            baseAutoThread.onPause();
                        }
                        if (!isRunning) {
                            break;
                        }
                        ActionAsSDK.getInstance().clickXYDuration(detailBean.getPointX0() + detailBean.getOffsetX(), detailBean.getPointY0() + detailBean.getOffsetY(), detailBean.getDruation());
                        if (detailBean.getDelayTime() != 0) {
                            mySleep(baseAutoThread, detailBean.getDelayTime());
                        }
                    }
                    break;
                case ACTION_BACK://返回
                    ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionBack);
                    break;
                case ACTION_LEFT://左滑
                    // Each of the four swipe directions passes the fixed value 300 to the
                    // accessibility SDK.
                    ActionAsSDK.getInstance().swipeLeft(300);
                    break;
                case ACTION_RIGHT://右滑
                    ActionAsSDK.getInstance().swipeRight(300);
                    break;
                case ACTION_UP://上滑
                    ActionAsSDK.getInstance().swipeUp(300);
                    break;
                case ACTION_DOWN://下滑
                    ActionAsSDK.getInstance().swipeDown(300);
                    break;
                case ACTION_HOME://HOME
                    ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionHome);
                    break;
                case ACTION_RECENT://最近
                    ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionRecent);
                    break;
                case ACTION_POWER://电源
                    ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionLongPressPower);
                    break;
                case ACTION_NOTIC_DOWN://通知栏下拉
                    ActionNormalSDK.getInstance().expandNotification(BaseApp.getContext());
                    break;
                case ACTION_NOTIC_UP://关闭通知栏
                    ActionNormalSDK.getInstance().closeNotification(BaseApp.getContext());
                    break;
                // Opens the recent-apps screen and waits 2000 ms for it, in 10 ms slices, so stop
                // and pause are honoured. It then clicks by view id through clickViewIDLike with
                // "clear".
                case ACTION_CLEAR://清理后台
                    ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionRecent);
                    mySleep(baseAutoThread, 2000);
                    ActionAsSDK.getInstance().clickViewIDLike("clear");
                    break;
                case ACTION_SCREEN_ON://点亮屏幕
                    ActionNormalSDK.getInstance().wakeUp(BaseApp.getContext());
                    break;
                case ACTION_SCREEN_LOCK://锁屏
                    ActionAsSDK.getInstance().performAction(Accessibility.ActionType.ActionLockScreen);
                    break;
                case APP_OPEN://打开APP，包名。
                    // openAPp reports false when the package cannot be opened, and only a tip is
                    // shown. The step still waits its delay.
                    if (!ActionNormalSDK.getInstance().openAPp(BaseApp.getContext(), detailBean.getPackName(), true)) {
                        tip("应用不存在，包名：" + detailBean.getPackName());
                    }
                    break;
                case TEXT_CLICK://文字点击
                    if (detailBean.isOCR()) {//OCR
                        // The whole screen is saved as a JPG under the name "full", then OCR
                        // searches that file for the target text. A null result is treated like an
                        // empty list.
                        String fileName = ImgUtil.saveBitmapToAPPFileJPG(LoopUtils.cutFull(), "full");
                        List<HwOCRBean> hwOCRBeanList = LoopUtils.OCRTextByTargetText(fileName, detailBean.getText());
                        if (hwOCRBeanList == null) {
                            hwOCRBeanList = new ArrayList<>();
                        }
                        if (hwOCRBeanList.size() == 0) {
                            tip("没发现目标文字");
                            break;
                        }
                        // viewLimitType chooses which match is tapped: 0 taps the first, 1 the
                        // first inside the stored rectangle, 2 a 1-based position. Any other value
                        // taps nothing.
                        switch (detailBean.getViewLimitType()) {
                            case 0://默认
                                HwOCRBean hwOCRBean = hwOCRBeanList.get(0);
                                clickOcrTextBean(baseAutoThread, detailBean, hwOCRBean);
                                break;
                            case 1://指定区域
                                for (HwOCRBean hwOCRBeanTemp : hwOCRBeanList) {
                                    HwOCRBean.RectBean hwOCRBeantempRect = hwOCRBeanTemp.getRect();
                                    Rect hwOCRBeantempRectTemp = new Rect(hwOCRBeantempRect.getLeft(), hwOCRBeantempRect.getTop(),
                                            hwOCRBeantempRect.getRight(), hwOCRBeantempRect.getBottom());
                                    // Rect.contains(Rect) needs the whole text box inside the
                                    // stored area, so a box crossing the edge does not count. If
                                    // no box fits, nothing is tapped and no tip is shown.
                                    if (detailBean.getRect().contains(hwOCRBeantempRectTemp)) {
                                        clickOcrTextBean(baseAutoThread, detailBean, hwOCRBeanTemp);
                                        break;
                                    }
                                }
                                break;
                            case 2://指定
                                // The stored value is a 1-based position clamped into the list.
                                // "3" gives index 2, and "0", "1" or a value that does not parse
                                // to more than 1 gives index 0. With 4 matches, "10" is clamped to
                                // the last one, index 3.
                                int posT = MathUtils.getIntValue(detailBean.getViewLimitValue());
                                if (MathUtils.getIntValue(detailBean.getViewLimitValue()) - 1 <= 0) {
                                    posT = 0;
                                } else {
                                    posT = posT - 1;
                                }
                                if (posT > hwOCRBeanList.size() - 1) {
                                    HwOCRBean hwOCRBeanT = hwOCRBeanList.get(hwOCRBeanList.size() - 1);
                                    clickOcrTextBean(baseAutoThread, detailBean, hwOCRBeanT);
                                } else {
                                    HwOCRBean hwOCRBeanT = hwOCRBeanList.get(posT);
                                    clickOcrTextBean(baseAutoThread, detailBean, hwOCRBeanT);
                                }
                                break;
                        }
                    } else {//普通
                        // Without OCR, the text is looked up through the accessibility SDK, and
                        // each match carries its own click point. A null list and an empty list
                        // both just show the not-found tip.
                        List<TextBean> textBeanList = ActionAsSDK.getInstance().findTargetText(detailBean.getText());
                        if (textBeanList == null) {
                            tip("没发现目标文字");
                            break;
                        }
                        if (textBeanList.size() <= 0) {
                            tip("没发现目标文字");
                            break;
                        }
                        switch (detailBean.getViewLimitType()) {
                            case 0://默认
                                TextBean textBean = textBeanList.get(0);
                                clickNormalTextBean(baseAutoThread, detailBean, textBean);
                                break;
                            case 1://指定区域
                                for (TextBean textBeanT : textBeanList) {
                                    Rect rect = new Rect(textBeanT.getLeft(), textBeanT.getTop(), textBeanT.getRight(), textBeanT.getBottom());
                                    // As in the OCR branch, the match's bounds must lie fully
                                    // inside the stored rectangle, and only the first such match
                                    // is tapped.
                                    if (detailBean.getRect().contains(rect)) {
                                        clickNormalTextBean(baseAutoThread, detailBean, textBeanT);
                                        break;
                                    }
                                }
                                break;
                            case 2://指定
                                // Same 1-based, clamped position rule as the OCR branch. For
                                // example, "2" with 5 matches taps index 1.
                                int posT = MathUtils.getIntValue(detailBean.getViewLimitValue());
                                if (MathUtils.getIntValue(detailBean.getViewLimitValue()) - 1 <= 0) {
                                    posT = 0;
                                } else {
                                    posT = posT - 1;
                                }
                                if (posT > textBeanList.size() - 1) {
                                    TextBean textBeanT = textBeanList.get(textBeanList.size() - 1);
                                    clickNormalTextBean(baseAutoThread, detailBean, textBeanT);
                                } else {
                                    TextBean textBeanT = textBeanList.get(posT);
                                    clickNormalTextBean(baseAutoThread, detailBean, textBeanT);
                                }
                                break;
                        }

                    }
                    break;
                case TEXT_WAIT_CLICK://等待点击文字
                    if (detailBean.isOCR()) {//OCR
                        switch (detailBean.getViewLimitType()) {
                            case 0://默认
                                boolean isNextAction = false;//是否执行下一步操作
                                // The timeout is divided by 50 to get the number of polls, but
                                // each poll sleeps 100 ms plus capture and OCR time. A timeout of
                                // 3000 gives 60 polls and about 6 s or more of waiting. A timeout
                                // below 50 gives zero polls, so the text is never found.
                                int num0 = detailBean.getTimeout() / 50;
                                for (int i = 0; i < num0; i++) {
                                    if (baseAutoThread.pause) {
                                        baseAutoThread.onPause();
                                    }
                                    if (!isRunning) {
                                        break;
                                    }
                                    // Each poll saves a new full-screen capture under the same
                                    // name "full" and reads all its text with local OCR. The text
                                    // counts as found when the target appears anywhere in the
                                    // result.
                                    String fileName = ImgUtil.saveBitmapToAPPFileJPG(LoopUtils.cutFull(), "full");
                                    String text = LoopUtils.LocalOCRTextByImg(fileName);
                                    if (text.contains(detailBean.getText())) {
                                        isNextAction = true;
                                        tip("发现目标文字");
                                        break;
                                    }
                                    mySleep(baseAutoThread, 100);
                                    // The timeout tip appears only when the last poll also fails.
                                    // A stop request ends the loop without it.
                                    if (i == num0 - 1) {
                                        tip("等待超时");
                                    }
                                }
                                // In OCR mode this case does not tap the text. Finding it runs the
                                // step's nested action list, and failing runs the else list, each
                                // through doAction.
                                if (isNextAction) {
                                    doActionList(baseAutoThread, detailBean);
                                } else {
                                    doElseActionList(baseAutoThread, detailBean);
                                }
                                break;
                            case 1://指定区域
                                boolean isNextActionT = false;
                                int num1 = detailBean.getTimeout() / 50;
                                for (int i = 0; i < num1; i++) {
                                    if (baseAutoThread.pause) {
                                        baseAutoThread.onPause();
                                    }
                                    if (!isRunning) {
                                        break;
                                    }
                                    // Region mode captures only the stored rectangle and names
                                    // each capture with a newly created ID instead of "full".
                                    String fileName = ImgUtil.saveBitmapToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID());
                                    String text = LoopUtils.LocalOCRTextByImg(fileName);
                                    if (text.contains(detailBean.getText())) {
                                        isNextActionT = true;
                                        tip("发现目标文字");
                                        break;
                                    }
                                    mySleep(baseAutoThread, 100);
                                    if (i == num1 - 1) {
                                        tip("等待超时");
                                    }
                                }
                                if (isNextActionT) {
                                    doActionList(baseAutoThread, detailBean);
                                } else {
                                    doElseActionList(baseAutoThread, detailBean);
                                }
                                break;
                        }
                    } else {
                        // Without OCR, the accessibility text of the screen is polled instead of
                        // an image. There is no case for viewLimitType 2 here, so that value does
                        // nothing.
                        switch (detailBean.getViewLimitType()) {
                            case 0://默认
                                boolean isNextAction = false;//是否执行下一步操作
                                int num0 = detailBean.getTimeout() / 50;
                                for (int i = 0; i < num0; i++) {
                                    if (baseAutoThread.pause) {
                                        baseAutoThread.onPause();
                                    }
                                    if (!isRunning) {
                                        break;
                                    }
                                    // findAllText01 returns the screen's text as one string, so
                                    // the target matches even when it is split across several
                                    // views only if the joined text contains it.
                                    String text = ActionAsSDK.getInstance().findAllText01();
                                    if (text.contains(detailBean.getText())) {
                                        isNextAction = true;
                                        tip("发现目标文字");
                                        break;
                                    }
                                    mySleep(baseAutoThread, 100);
                                    if (i == num0 - 1) {
                                        tip("等待超时");
                                    }
                                }
                                // In non-OCR mode a found text is tapped with clickText, and a
                                // timeout does nothing. The nested and else lists are not used
                                // here.
                                if (isNextAction) {
                                    ActionAsSDK.getInstance().clickText(detailBean.getText());
                                }
                                break;
                            case 1://指定区域
                                boolean isNextActionT = false;
                                int num1 = detailBean.getTimeout() / 50;
                                for (int i = 0; i < num1; i++) {
                                    if (baseAutoThread.pause) {
                                        baseAutoThread.onPause();
                                    }
                                    if (!isRunning) {
                                        break;
                                    }
                                    // The region variant reads only the text of views within the
                                    // stored rectangle, as returned by findAllText01ByRect.
                                    String text = ActionAsSDK.getInstance().findAllText01ByRect(detailBean.getRect());
                                    if (text.contains(detailBean.getText())) {
                                        isNextActionT = true;
                                        tip("发现目标文字");
                                        break;
                                    }
                                    mySleep(baseAutoThread, 100);
                                    if (i == num1 - 1) {
                                        tip("等待超时");
                                    }
                                }
                                if (isNextActionT) {
                                    ActionAsSDK.getInstance().clickText(detailBean.getText());
                                }
                                break;
                        }
                    }
                    break;
                // Waits for text like the case above but never taps. The outcome picks the nested
                // list when found and the else list when not, in both OCR and non-OCR mode.
                case TEXT_WAIT://等待文字
                    if (detailBean.isOCR()) {
                        switch (detailBean.getViewLimitType()) {
                            case 0://默认
                                boolean isNextAction = false;
                                // Same poll count: timeout / 50 polls of at least 100 ms each. A
                                // timeout of 1000 gives 20 polls and at least 2 s of waiting.
                                int num0 = detailBean.getTimeout() / 50;
                                for (int i = 0; i < num0; i++) {
                                    if (baseAutoThread.pause) {
                                        baseAutoThread.onPause();
                                    }
                                    if (!isRunning) {
                                        break;
                                    }
                                    String fileName = ImgUtil.saveBitmapToAPPFileJPG(LoopUtils.cutFull(), "full");
                                    String text = LoopUtils.LocalOCRTextByImg(fileName);
                                    if (text.contains(detailBean.getText())) {
                                        isNextAction = true;
                                        tip("发现目标文字");
                                        break;
                                    }
                                    mySleep(baseAutoThread, 100);
                                    if (i == num0 - 1) {
                                        tip("等待超时");
                                    }
                                }
                                if (isNextAction) {
                                    doActionList(baseAutoThread, detailBean);
                                } else {
                                    doElseActionList(baseAutoThread, detailBean);
                                }
                                break;
                            case 1://指定区域
                                boolean isNextActionT = false;
                                int num1 = detailBean.getTimeout() / 50;
                                for (int i = 0; i < num1; i++) {
                                    if (baseAutoThread.pause) {
                                        baseAutoThread.onPause();
                                    }
                                    if (!isRunning) {
                                        break;
                                    }
                                    String fileName = ImgUtil.saveBitmapToAPPFileJPG(LoopUtils.cutRect(detailBean.getRect()), TimeUtils.createID());
                                    String text = LoopUtils.LocalOCRTextByImg(fileName);
                                    if (text.contains(detailBean.getText())) {
                                        isNextActionT = true;
                                        tip("发现目标文字");
                                        break;
                                    }
                                    mySleep(baseAutoThread, 100);
                                    if (i == num1 - 1) {
                                        tip("等待超时");
                                    }
                                }
                                if (isNextActionT) {
                                    doActionList(baseAutoThread, detailBean);
                                } else {
                                    doElseActionList(baseAutoThread, detailBean);
                                }
                                break;
                        }
                    } else {
                        switch (detailBean.getViewLimitType()) {
                            case 0://默认
                                // The non-OCR wait compares the joined accessibility text, so it
                                // reacts without the cost of a screen capture on each poll.
                                boolean isNextAction = false;
                                int num0 = detailBean.getTimeout() / 50;
                                for (int i = 0; i < num0; i++) {
                                    if (baseAutoThread.pause) {
                                        baseAutoThread.onPause();
                                    }
                                    if (!isRunning) {
                                        break;
                                    }
                                    String text = ActionAsSDK.getInstance().findAllText01();
                                    if (text.contains(detailBean.getText())) {
                                        isNextAction = true;
                                        tip("发现目标文字");
                                        break;
                                    }
                                    mySleep(baseAutoThread, 100);
                                    if (i == num0 - 1) {
                                        tip("等待超时");
                                    }
                                }
                                if (isNextAction) {
                                    doActionList(baseAutoThread, detailBean);
                                } else {
                                    doElseActionList(baseAutoThread, detailBean);
                                }
                                break;
                            case 1://指定区域
                                boolean isNextActionT = false;
                                int num1 = detailBean.getTimeout() / 50;
                                for (int i = 0; i < num1; i++) {
                                    if (baseAutoThread.pause) {
                                        baseAutoThread.onPause();
                                    }
                                    if (!isRunning) {
                                        break;
                                    }
                                    // Only text inside the stored rectangle is checked. A target
                                    // outside it leads to the else list after the timeout.
                                    String text = ActionAsSDK.getInstance().findAllText01ByRect(detailBean.getRect());
                                    if (text.contains(detailBean.getText())) {
                                        isNextActionT = true;
                                        tip("发现目标文字");
                                        break;
                                    }
                                    mySleep(baseAutoThread, 100);
                                    if (i == num1 - 1) {
                                        tip("等待超时");
                                    }
                                }
                                if (isNextActionT) {
                                    doActionList(baseAutoThread, detailBean);
                                } else {
                                    doElseActionList(baseAutoThread, detailBean);
                                }
                                break;
                        }
                    }
                    break;
                case TEXT_INPUT://文字输入
                    // isCover chooses between the Cover and NoCover input calls. Both get getValue
                    // and getText from the detail.
                    if (detailBean.isCover()) {
                        ActionAsSDK.getInstance().inputTextByPositionCover(detailBean.getValue(), detailBean.getText());
                    } else {
                        ActionAsSDK.getInstance().inputTextByPositionNoCover(detailBean.getValue(), detailBean.getText());
                    }
                    break;
                case TOOL_COPY_FULL://全局复制
                    // The pause floating view is hidden while the screen is captured and shown
                    // again afterwards. If the capture or OCR throws, the show call is skipped,
                    // because the exception goes to this method's catch.
                    BaseFloatEnum.hide(BaseFloatEnum.pause);
                    String nowCopyText = LoopUtils.BaiDuOCR(ImgUtil.saveBitmapToAPPFileJPG(LoopUtils.cutFull(), "full"));
                    // Only non-empty OCR text is put on the clipboard. An empty or null result
                    // shows a tip instead.
                    if (!TextUtils.isEmpty(nowCopyText)) {
                        ActionNormalSDK.getInstance().setCopyText(BaseApp.getContext(), nowCopyText);
                        YYSDK.toast(YYSDK.YToastEnum.success, "复制到剪切板成功");
                    } else {
                        tip("文字内容为空！");
                    }
                    BaseFloatEnum.show(BaseFloatEnum.pause);
                    break;
                // These tool actions need UI work, so they are posted as an UpdateUiBean for an
                // EventBus subscriber. This thread goes straight on to the step delay and does not
                // wait for them.
                case TOOL_COPY_RECT_OCR://区域复制（OCR）
                case TOOL_COPY_RECT_RAMDON://区域复制
                case TOOL_OCR://OCR菜单
                case TOOL_SHORTCUT_APP://快捷方式（APP）
                case TOOL_SHORTCUT_APP_SHARE://快捷方式（分享应用）
                case TOOL_SHORTCUT_RECT_SHARE://快捷方式（分享区域）
                case TOOL_ZXING_RESLOVE://二维码解析
                case TOOL_GIF://gif切割
                case TIP_MUSIC://发送音乐
                    uiMethod(detailBean, ActionEnum.valueOf(actionTypeP));
                    break;
                case TOOL_QQ://QQ chat
                    ActionNormalSDK.getInstance().talkQQ(BaseApp.getContext(), detailBean.getText());
                    break;
                case TOOL_CALL://这里是打电话
                    // Calling needs a permission. The phone number in getText is dialled only when
                    // the permission callback reports success.
                    YYPerUtils.call(new OnPerListener() {
                        @Override
                        public void result(boolean success, String whichPermission) {
                            if (success) {
                                ActionNormalSDK.getInstance().call(BaseApp.getContext(), detailBean.getText());
                            }
                        }
                    });
                    break;
                case TOOL_URL_SCHEME://url scheme
                    ActionNormalSDK.getInstance().openUrlScheme(BaseApp.getContext(), detailBean.getText());
                    break;
                case TOOL_SYS_INTENT://系统scheme
                    ActionNormalSDK.getInstance().openIntent(BaseApp.getContext(), detailBean.getText());
                    break;
                case TOOL_WEB://网址
                    ActionNormalSDK.getInstance().openWeb(BaseApp.getContext(), detailBean.getText());
                    break;
                case TOOL_WX_SAO://微信扫一扫
                    ActionNormalSDK.getInstance().toolWxZxing(BaseApp.getContext());
                    break;
                case TOOL_ZFB_SAO://支付宝扫一扫
                    ActionNormalSDK.getInstance().openZfbZxing(BaseApp.getContext());
                    break;
                case TOOL_ZFB_SHOU://支付宝收款
                    ActionNormalSDK.getInstance().openZfbShou(BaseApp.getContext());
                    break;
                case TOOL_ZFB_FU://支付宝付款
                    ActionNormalSDK.getInstance().toolZfbCode(BaseApp.getContext());
                    break;
                // The four music controls only post a MediaTypeBean on EventBus. A subscriber does
                // the playback work.
                case TOOL_MUSIC_PLAY://音乐播放
                    EventBus.getDefault().post(new MediaTypeBean(MediaTypeBean.MediaType.paly));
                    break;
                case TOOL_MUSIC_PAUSE://音乐暂停
                    EventBus.getDefault().post(new MediaTypeBean(MediaTypeBean.MediaType.pause));
                    break;
                case TOOL_MUSIC_PRE://上一首
                    EventBus.getDefault().post(new MediaTypeBean(MediaTypeBean.MediaType.pre));
                    break;
                case TOOL_MUSIC_NEXT://下一首
                    EventBus.getDefault().post(new MediaTypeBean(MediaTypeBean.MediaType.next));
                    break;
                case SYSTEM_WIFI://wifi管理
                    // isOpen carries the wanted on/off state for Wi-Fi, Bluetooth and the light
                    // toggle.
                    ActionNormalSDK.getInstance().controlWifi(BaseApp.getContext(), detailBean.isOpen());
                    break;
                case SYSTEM_BLUE://蓝牙管理
                    ActionNormalSDK.getInstance().controlBlueTooth(BaseApp.getContext(), detailBean.isOpen());
                    break;
                case SYSTEM_LIGHT://设置亮度
                    ActionNormalSDK.getInstance().controlLight(BaseApp.getContext(), detailBean.isOpen());
                    break;
                case SYSTEM_NOTC://通知栏
                    // isOpen picks between expanding and closing the notification shade.
                    if (detailBean.isOpen()) {
                        ActionNormalSDK.getInstance().expandNotification(BaseApp.getContext());
                    } else {
                        ActionNormalSDK.getInstance().closeNotification(BaseApp.getContext());
                    }
                    break;
                case SYSTEM_VOLUME_NUM://设置音量
                    // getProgress is passed as the volume value.
                    ActionNormalSDK.getInstance().controlVolume(BaseApp.getContext(), detailBean.getProgress());
                    break;
                case SYSTEM_SCREEN_NUM://设置亮度
                    // Changing brightness needs system-settings write permission. Without it, a
                    // warning is shown and the permission page opens, and the brightness stays as
                    // it is.
                    if (YYPerUtils.hasSystemSetting()) {
                        ActionNormalSDK.getInstance().saveBrightness(BaseApp.getContext(), detailBean.getProgress());
                    } else {
                        ToastUtil.warning("请先打开系统设置！");
                        ActionNormalSDK.getInstance().gotoSystemPermissionSetting(BaseApp.getContext());
                    }
                    break;
                case SYSTEM_GOTO_SETTING://跳转SYSTEM_SETTING
                    ActionNormalSDK.getInstance().gotoSystemSetting(BaseApp.getContext());
                    break;
                case SYSTEM_GOTO_WIFI://跳转WIFI设置
                    ActionNormalSDK.getInstance().gotoSetingWifi(BaseApp.getContext());
                    break;
                case SYSTEM_GOTO_FLY://跳转飞行模式
                    ActionNormalSDK.getInstance().gotoSetingFLy(BaseApp.getContext());
                    break;
                case SYSTEM_GOTO_DEV://跳转开发者界面
                    ActionNormalSDK.getInstance().gotoSettingDeveloper(BaseApp.getContext());
                    break;
                case SYSTEM_GOTO_TF://跳转存储空间
                    ActionNormalSDK.getInstance().gotoSettingMemory(BaseApp.getContext());
                    break;
                case SYSTEM_GOTO_APP://跳转应用列表
                    ActionNormalSDK.getInstance().gotoSettingAppList(BaseApp.getContext());
                    break;
                case SYSTEM_GOTO_AS://跳转无障碍
                    ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(BaseApp.getContext());
                    break;
                // The overlay image tips are also handed to the UI through EventBus, like the tool
                // actions above.
                case TIP_DIALOG_IMG_NEW://完成置顶新
                case TIP_DIALOG_IMG_ONE://完成置顶单个
                    uiMethod(detailBean, ActionEnum.valueOf(actionTypeP));
                    break;
                case TIP_SPEAK://语音提醒
                    ActionNormalSDK.getInstance().speakText(BaseApp.getContext(), detailBean.getText());
                    break;
                case TIP_RING://铃声提示
                    // getProgress is passed to playSound for the ring tip and to vibrate for the
                    // vibration tip.
                    ClickUtils.playSound(BaseApp.getContext(), detailBean.getProgress());
                    break;
                case TIP_VIBRARY://震动提示
                    ClickUtils.vibrate(BaseApp.getContext(), detailBean.getProgress());
                    break;
            }
            // The step delay runs after every handled case, even cases that broke early because no
            // text was found. With isMsUnit false, a delay of 3 means 3000 ms. Delays above 1000
            // ms are sliced, so stop and pause act during them.
            if (actionBean.isMsUnit()) {
                mySleep(baseAutoThread, actionBean.getDelayTime());
            } else {
                mySleep(baseAutoThread, actionBean.getDelayTime() * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the action whose case value matches the given text, with loose matching. A match runs
     * that one action through doAction, where the goto filter applies. No match runs the else
     * list. A null value only shows a failure tip.
     */
    private static void switchStringContain(BaseAutoThread baseAutoThread, DetailBean detailBean, String caseValue) {
        List<ActionBean> list = detailBean.getActionBeanList();
        if (caseValue != null) {
            tip("Switch判断值：" + caseValue);
            ActionBean actionBean = findCaseValueOfAction(false, caseValue, list);
            if (actionBean != null) {
                BaseDoActionUtils.doAction(baseAutoThread, actionBean);
            } else {
                BaseDoActionUtils.doElseActionList(baseAutoThread, detailBean);
            }
        } else {
            tip("获取屏幕文字失败！");
        }
    }

    /**
     * Posts the action type and its detail together as one event. The receiver decides what to
     * show.
     */
    private static void uiMethod(DetailBean detailBean, ActionEnum actionEnum) {
        EventBus.getDefault().post(new UpdateUiBean(actionEnum, detailBean));
    }

    /**
     * 按判断值查找动作
     *
     * @param deepEqual 是否要求完全相等，否则相等或包含即可
     */
    private static ActionBean findCaseValueOfAction(boolean deepEqual, String caseValue, List<ActionBean> list) {
        // An empty or null case value, or a null list, gives null. Otherwise the first action in
        // list order that matches is returned.
        if (!TextUtils.isEmpty(caseValue) && list != null) {
            if (list.size() <= 0) {
                return null;
            }
            for (ActionBean actionBean : list) {
                if (deepEqual) {
                    if (actionBean.getCaseValue().equals(caseValue)) {
                        return actionBean;
                    }
                } else {
                    // Loose mode also accepts an action whose case value is contained in the given
                    // value. Given "total 12", an action with case value "12" matches, and so
                    // would one with "1" if it came first.
                    if (caseValue.equals(actionBean.getCaseValue()) || caseValue.contains(actionBean.getCaseValue())) {
                        return actionBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Taps the centre of an OCR text box plus the stored offset. With left 100, right 201, top 40
     * and bottom 80, integer division gives x 150 and y 60. Unlike coordinate taps, there is no
     * delay between repeats.
     */
    private static void clickOcrTextBean(BaseAutoThread baseAutoThread, DetailBean detailBean, HwOCRBean hwOCRBean) {
        HwOCRBean.RectBean rectBean = hwOCRBean.getRect();
        int left = rectBean.getLeft();
        int right = rectBean.getRight();
        int top = rectBean.getTop();
        int bottom = rectBean.getBottom();
        int xT = left + (right - left) / 2;
        int yT = top + (bottom - top) / 2;
        // Repeat -1 taps until stopped. Other values tap that many times, and zero or a negative
        // value taps nothing. A stop request returns at once.
        if (detailBean.getRepeat() == -1) {
            while (isRunning) {
                if (baseAutoThread.pause) {
                    baseAutoThread.onPause();
                }
                if (!isRunning) {
                    return;
                }
                ActionAsSDK.getInstance().clickXYDuration(detailBean.getOffsetX() + xT, detailBean.getOffsetY() + yT, detailBean.getDruation());
            }
        } else {
            for (int i = 0; i < detailBean.getRepeat(); i++) {
                if (baseAutoThread.pause) {
                    baseAutoThread.onPause();
                }
                if (!isRunning) {
                    return;
                }
                ActionAsSDK.getInstance().clickXYDuration(detailBean.getOffsetX() + xT, detailBean.getOffsetY() + yT, detailBean.getDruation());
            }
        }
    }

    /**
     * 点击普通文字Bean
     */
    private static void clickNormalTextBean(BaseAutoThread baseAutoThread, DetailBean detailBean, TextBean textBeanT) {
        // Uses the text bean's own click point plus the stored offset, with the same repeat rule
        // as the OCR variant and no delay between taps.
        if (detailBean.getRepeat() == -1) {
            while (isRunning) {
                if (baseAutoThread.pause) {
                    baseAutoThread.onPause();
                }
                if (!isRunning) {
                    return;
                }
                ActionAsSDK.getInstance().clickXYDuration(textBeanT.getClickX() + detailBean.getOffsetX(), textBeanT.getClickY() + detailBean.getOffsetY(), detailBean.getDruation());
            }
        } else {
            for (int i = 0; i < detailBean.getRepeat(); i++) {
                if (baseAutoThread.pause) {
                    baseAutoThread.onPause();
                }
                if (!isRunning) {
                    return;
                }
                ActionAsSDK.getInstance().clickXYDuration(textBeanT.getClickX() + detailBean.getOffsetX(), textBeanT.getClickY() + detailBean.getOffsetY(), detailBean.getDruation());
            }
        }
    }

    /**
     * Runs the nested list in order. Each entry goes through doAction, so it gets the goto filter,
     * its own delay and further nesting. A null or empty list does nothing, and stop ends the list
     * before the next entry.
     */
    private static void doActionList(BaseAutoThread baseAutoThread, DetailBean detailBean) {
        List<ActionBean> list = detailBean.getActionBeanList();
        if (list != null && list.size() > 0) {
            for (ActionBean actionBean : list) {
                if (baseAutoThread.pause) {
                    baseAutoThread.onPause();
                }
                if (!isRunning) {
                    return;
                }
                BaseDoActionUtils.doAction(baseAutoThread, actionBean);
            }
        }
    }

    /**
     * Same as doActionList but for the else list, which runs when a wait fails or a switch finds
     * no match.
     */
    private static void doElseActionList(BaseAutoThread baseAutoThread, DetailBean detailBean) {
        List<ActionBean> list = detailBean.getElseActionBeanList();
        if (list != null && list.size() > 0) {
            for (ActionBean actionBean : list) {
                if (baseAutoThread.pause) {
                    baseAutoThread.onPause();
                }
                if (!isRunning) {
                    return;
                }
                BaseDoActionUtils.doAction(baseAutoThread, actionBean);
            }
        }
    }

    /**
     * 睡眠，单位毫秒
     */
    private static void mySleep(BaseAutoThread baseAutoThread, int ms) {
        // Sleeps above 1000 ms are cut into 10 ms slices so pause and stop take effect within one
        // slice. The remainder is dropped: 1505 ms gives 150 slices, or 1500 ms.
        if (ms > 1000) {
            try {
                int timePeriod = 10;
                int num = ms / timePeriod;
                for (int i = 0; i < num; i++) {
                    if (baseAutoThread.pause) {
                        baseAutoThread.onPause();
                    }
                    if (!isRunning) {
                        return;
                    }
                    Thread.sleep(timePeriod);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Sleeps of 1000 ms or less are one plain sleep that ignores pause and stop. A
            // negative value makes Thread.sleep throw IllegalArgumentException, which this catch
            // does not handle, so it reaches the caller's catch.
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 无条件循环
     */
    private static void doInsignAutoBean(BaseAutoThread baseAutoThread, int repeat, List<ActionBean> list) {
        // Resets the shared insign counters before looping: pass number 1, list size, current
        // index 0 and no insign goto. Readers of these static SDK fields see the progress of this
        // loop.
        SDK.repeatTimeInsign = 1;
        SDK.allActionNumInsign = list.size();
        SDK.nowActionNumInsign = 0;
        SDK.gotoFlagInsign = false;
        // Repeat -1 loops over the whole list until stopped. Any other value runs that many
        // passes, and zero runs none.
        if (repeat == -1) {
            //无限循环
            while (isRunning) {
                if (baseAutoThread.pause) {
                    baseAutoThread.onPause();
                }
                if (!isRunning) {
                    return;
                }
                try {
                    for (int i = 0; i < list.size(); i++) {
                        //保存当前动作
                        SDK.nowActionNumInsign = i;
                        if (baseAutoThread.pause) {
                            baseAutoThread.onPause();
                        }
                        if (!isRunning) {
                            return;
                        }
                        try {
                            ActionBean actionBean = list.get(i);
                            if (!isRunning) {
                                break;
                            }
                            BaseDoActionUtils.doAction(baseAutoThread, actionBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // The finally block increments the pass counter after every pass, even when
                    // the pass ended with return or break, so the counter may be one past the last
                    // pass that ran.
                    SDK.repeatTimeInsign++;
                }
            }
        } else {
            for (int j = 0; j < repeat; j++) {
                if (baseAutoThread.pause) {
                    baseAutoThread.onPause();
                }
                if (!isRunning) {
                    return;
                }
                try {
                    for (int i = 0; i < list.size(); i++) {
                        //保存当前动作
                        SDK.nowActionNumInsign = i;
                        if (baseAutoThread.pause) {
                            baseAutoThread.onPause();
                        }
                        if (!isRunning) {
                            return;
                        }
                        try {
                            ActionBean actionBean = list.get(i);
                            if (!isRunning) {
                                break;
                            }
                            BaseDoActionUtils.doAction(baseAutoThread, actionBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A failure outside the inner per-entry catch stops all remaining passes,
                    // unlike the endless loop, which returns.
                    e.printStackTrace();
                    break;
                } finally {
                    SDK.repeatTimeInsign++;
                }
            }
        }
    }

    /**
     * Progress messages are posted as a TopTipBean only while automation is running. Tips raised
     * after a stop, for example by a step skipped late, are dropped.
     */
    public static void tip(String tip) {
        if (isRunning) {
            EventBus.getDefault().post(new TopTipBean(tip));
        }
    }
}

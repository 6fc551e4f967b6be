/*
 * Lists every automation step a user can pick, each enum constant carrying the data needed to show
 * and gate it: its tab group, display name, remark, icon resource, whether it needs the
 * accessibility service, whether it is VIP-only, an Android version value and whether it opens a
 * second detail form. The constants are grouped by GroupEnum, and declaration order is the order
 * they appear in. Callers read the getters to build list items, such as ChoseActionBean, and to
 * decide the next screen. The fields are not final and have setters, so they can be changed after
 * class loading.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import com.brabevel.everyday.R;

/**
 * 动作枚举类
 */

public enum ActionEnum {

    //--------------行为枚举
    //点击
    ACTION_CLICK_PLUS(GroupEnum.ACTION,"点击","可自由设置点击坐标",R.drawable.click01,true,false,26,true),
    //长按
    ACTION_LONG_CLICK(GroupEnum.ACTION,"长按","可自由设置长按坐标,最长59秒",R.drawable.click02,true,false,26,true),
    //左滑
    ACTION_LEFT(GroupEnum.ACTION,"左滑","",R.drawable.direction_left,true,false,26,false),
    //右滑
    ACTION_RIGHT(GroupEnum.ACTION,"右滑","",R.drawable.direction_right,true,false,26,false),
    //上滑
    ACTION_UP(GroupEnum.ACTION,"上滑","",R.drawable.direction_up,true,false,26,false),
    //下滑
    ACTION_DOWN(GroupEnum.ACTION,"下滑","",R.drawable.direction_down,true,false,26,false),
    //返回
    ACTION_BACK(GroupEnum.ACTION,"返回键","",R.drawable.auto_back,true,false,26,false),
    //Home
    ACTION_HOME(GroupEnum.ACTION,"Home键","",R.drawable.auto_home,true,false,26,false),
    //任务键
    ACTION_RECENT(GroupEnum.ACTION,"任务键","",R.drawable.auot_task,true,false,26,false),
    //长按电源
    ACTION_POWER(GroupEnum.ACTION,"长按电源","",R.drawable.auto_power,true,false,26,false),
    //下拉通知栏
    ACTION_NOTIC_DOWN(GroupEnum.ACTION,"下拉通知栏","",R.drawable.inform_down,true,false,26,false),
    //关闭通知栏
    ACTION_NOTIC_UP(GroupEnum.ACTION,"关闭通知栏","",R.drawable.inform_up,true,false,26,false),

    //清除任务
    ACTION_CLEAR(GroupEnum.ACTION,"清除任务","模拟打开最近任务——然后点击清除",R.drawable.clear,true,false,26,false),
    //点亮屏幕
    ACTION_SCREEN_ON(GroupEnum.ACTION,"点亮屏幕","",R.drawable.screen_ligth,false,false,26,false),
    //模拟锁屏
    ACTION_SCREEN_LOCK(GroupEnum.ACTION,"模拟锁屏","",R.drawable.file_lock,false,false,26,false),

    //安卓原生文字点击
    TEXT_CLICK(GroupEnum.ACTION,"点击文字","支持安卓原生文字和OCR识别文字",R.drawable.text_click,true,false,26,true),
    //输入文字
    TEXT_INPUT(GroupEnum.ACTION,"输入文字","",R.drawable.v_input,true,false,26,true),
    //等待文字的出现
    TEXT_WAIT(GroupEnum.ACTION,"等待文字出现","目标文字出现后才执行下一步，支持超时",R.drawable.text_wait,true,true,26,true),
    //等待文字的出现，然后马上进行点击
    TEXT_WAIT_CLICK(GroupEnum.ACTION,"等待文字出现后马上点击","目标文字出现后马上点击该文字，支持超时",R.drawable.text_wait,true,true,26,true),



    //------------APP枚举
    APP_OPEN(GroupEnum.APP,"打开APP","",R.drawable.app_open,false,false,26,true),




    //-------------工具枚举
    TOOL_SHORTCUT_APP(GroupEnum.TOOL,"全屏截图","",R.drawable.icon_shortcut_app,false,false,26,false),
    /**
     * Shares its icon with TOOL_SHORTCUT_APP; several constants reuse one drawable, so the icon
     * alone cannot identify an action.
     */
    TOOL_SHORTCUT_APP_SHARE(GroupEnum.TOOL,"全屏截图(分享)","截图完成弹出分享界面",R.drawable.icon_shortcut_app,false,false,26,false),
    TOOL_SHORTCUT_RECT_SHARE(GroupEnum.TOOL,"区域截图(分享)","截图完成弹出分享界面",R.drawable.icon_shortcut_app,false,false,26,false),
    TOOL_COPY_RECT_RAMDON(GroupEnum.TOOL,"复制任意区域文字到剪切板","",R.drawable.text_copy,false,false,26,false),
    TOOL_COPY_RECT_OCR(GroupEnum.TOOL,"提取任意区域文字","",R.drawable.ai_extract_ocr,false,false,26,false),
    /**
     * Unlike the two region-copy tools above, both full-screen copy tools pass true for the
     * accessibility flag.
     */
    TOOL_COPY_FULL(GroupEnum.TOOL,"复制全屏文字到剪切板","",R.drawable.text_copy,true,false,26,false),
    TOOL_COPY_FULL_VIBRARY(GroupEnum.TOOL,"复制全屏文字到指定变量","",R.drawable.text_copy,true,false,26,false),
    TOOL_GIF(GroupEnum.TOOL,"合成Gif","",R.drawable.gif,false,false,26,false),
    TOOL_OCR(GroupEnum.TOOL,"提取图片文字","",R.drawable.ai_extract_ocr,false,false,26,false),
    /**
     * The web, QQ, call, Intent and URL Scheme tools all set hasDetail to true, so each asks for a
     * target after being picked.
     */
    TOOL_WEB(GroupEnum.TOOL,"打开网页","",R.drawable.web,false,false,26,true),
    TOOL_QQ(GroupEnum.TOOL, "指定qq聊天", "", R.drawable.set_qq, false, false, 26, true),
    TOOL_CALL(GroupEnum.TOOL, "打电话", "", R.drawable.speed_call, false, false, 26, true),
    TOOL_SYS_INTENT(GroupEnum.TOOL, "打开Intent", "如打开系统设置界面", R.drawable.intent01, false, false, 26, true),
    TOOL_URL_SCHEME(GroupEnum.TOOL,"打开URL Scheme","",R.drawable.url_scheme,false,false,26,true),

    //识别二维码
    TOOL_ZXING_RESLOVE(GroupEnum.TOOL,"识别二维码","",R.drawable.tool_zxing,false,false,26,false),
    //微信扫一扫
    TOOL_WX_SAO(GroupEnum.TOOL,"微信扫一扫","",R.drawable.wx01,false,false,26,false),
    //支付宝扫一扫
    TOOL_ZFB_SAO(GroupEnum.TOOL,"支付宝扫一扫","",R.drawable.zfb_01,false,false,26,false),
    //支付宝收钱
    TOOL_ZFB_SHOU(GroupEnum.TOOL,"支付宝收钱","",R.drawable.zfb_03,false,false,26,false),
    //支付宝付钱
    TOOL_ZFB_FU(GroupEnum.TOOL,"支付宝付钱","",R.drawable.zfb_02,false,false,26,false),

    //------播放音乐相关
    TOOL_MUSIC_PLAY(GroupEnum.TOOL,"播放音乐","",R.drawable.play_play,false,false,26,false),
    /**
     * These playback controls take no detail and need no accessibility service; they run as soon
     * as they are chosen.
     */
    TOOL_MUSIC_PAUSE(GroupEnum.TOOL,"音乐暂停","",R.drawable.play_pause,false,false,26,false),
    TOOL_MUSIC_PRE(GroupEnum.TOOL,"播放上一曲","",R.drawable.play_pre,false,false,26,false),
    TOOL_MUSIC_NEXT(GroupEnum.TOOL,"播放下一曲","",R.drawable.play_next,false,false,26,false),


    //-------提示相关
    TIP_DIALOG_IMG_NEW(GroupEnum.TOOL,"显示最新图片","现在手机最新的一张图片",R.drawable.action_img,false,false,26,false),
    /**
     * Pairs with TIP_DIALOG_IMG_NEW: this one has a detail step to choose the picture, while the
     * "newest image" variant has none.
     */
    TIP_DIALOG_IMG_ONE(GroupEnum.TOOL,"显示一张图片","显示指定的图片",R.drawable.action_img,false,false,26,true),
    TIP_SPEAK(GroupEnum.TOOL,"手机播报","",R.drawable.speak,false,false,26,true),
    TIP_RING(GroupEnum.TOOL,"提示铃声","",R.drawable.app_ring,false,false,26,true),
    TIP_VIBRARY(GroupEnum.TOOL, "手机振动", "", R.drawable.phone_vibrate, false, false, 26, true),
    TIP_MUSIC(GroupEnum.TOOL,"播放指定音乐","",R.drawable.assign_music,false,false,26,true),

    //------------------手机控制枚举
    SYSTEM_WIFI(GroupEnum.SYSTEM,"wifi控制","",R.drawable.system_wifi,false,false,26,true),
    /**
     * Each toggle and level control in the system group has hasDetail set to true, for the on/off
     * or numeric setting.
     */
    SYSTEM_BLUE(GroupEnum.SYSTEM,"蓝牙控制","",R.drawable.system_blue,false,false,26,true),
    SYSTEM_LIGHT(GroupEnum.SYSTEM,"手电控制","",R.drawable.system_led,false,false,26,true),
    SYSTEM_NOTC(GroupEnum.SYSTEM,"通知栏","",R.drawable.auto_notic,false,false,26,true),
    SYSTEM_VOLUME_NUM(GroupEnum.SYSTEM,"音量大小","",R.drawable.set_volume,false,false,26,true),
    SYSTEM_SCREEN_NUM(GroupEnum.SYSTEM,"屏幕亮度","",R.drawable.screen_ligth,false,false,26,true),
    /**
     * The three ringer modes are fixed choices, so none of them has a detail step.
     */
    SYSTEM_MODEL_QUEIT(GroupEnum.SYSTEM,"静音模式","",R.drawable.system_queit,false,false,26,false),
    SYSTEM_MODEL_VIBRARY(GroupEnum.SYSTEM, "振动模式", "", R.drawable.system_vibrate, false, false, 26, false),
    SYSTEM_MODEL_STANDER(GroupEnum.SYSTEM,"标准模式","",R.drawable.system_standard,false,false,26,false),


    //---------------------快捷键
    SYSTEM_GOTO_SETTING(GroupEnum.SYSTEM,"进入系统设置","",R.drawable.system_setting,false,false,26,false),
    /**
     * The settings shortcuts that end with the semicolon below all pass false, false, 26, false,
     * differing only in text and icon.
     */
    SYSTEM_GOTO_WIFI(GroupEnum.SYSTEM,"进入wifi管理页面","",R.drawable.system_set_wifi,false,false,26,false),
    SYSTEM_GOTO_FLY(GroupEnum.SYSTEM,"进入飞行模式设置","",R.drawable.system_fly,false,false,26,false),
    SYSTEM_GOTO_DEV(GroupEnum.SYSTEM,"进入开发者模式","",R.drawable.system_dev,false,false,26,false),
    SYSTEM_GOTO_TF(GroupEnum.SYSTEM,"进入存储管理","",R.drawable.system_save,false,false,26,false),
    SYSTEM_GOTO_APP(GroupEnum.SYSTEM,"进入应用管理类","",R.drawable.system_app,false,false,26,false),
    SYSTEM_GOTO_AS(GroupEnum.SYSTEM,"进入无障碍设置","",R.drawable.system_as,false,false,26,false);


    //操作所属分组
    private GroupEnum groupType;
    //操作显示的名称
    private String actionName;
    //操作描述
    private String actionRemark;
    //操作图标
    private int actionImg;
    //此操作是否需要开启无障碍服务
    private boolean isAs;
    //判断是否是VIP
    private boolean isVip;
    //此操作支持哪些安卓版本，
    private int AndroidOS;
    //判断操作是否支持二次填写操作的细节，
    // 比如点击，滑动类操作。
    // 有些操作是不需要二次填写操作细节的，比如返回键
    private boolean hasDetail;


    /**
     * Arguments match the constants in order: group, name, remark, icon, accessibility, VIP,
     * Android version, detail. Every constant here passes 26 for the version argument. The
     * parameter androidOS differs in case from the field AndroidOS, which is why the assignment
     * needs no this.
     */
    ActionEnum(GroupEnum groupType,String actionName,String actionRemark,int actionImg,boolean isAs,boolean isVip,int androidOS,boolean hasDetail) {
        this.groupType = groupType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        AndroidOS = androidOS;
        this.hasDetail = hasDetail;
    }

    public GroupEnum getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupEnum groupType) {
        this.groupType = groupType;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public void setActionImg(int actionImg) {
        this.actionImg = actionImg;
    }

    /**
     * Returns true for the gestures, keys, text actions and full-screen copy tools, but false for
     * ACTION_SCREEN_ON and ACTION_SCREEN_LOCK.
     */
    public boolean isAs() {
        return isAs;
    }

    /**
     * An enum constant is a single shared instance, so this and the other setters change the value
     * seen by every caller for the rest of the process.
     */
    public void setAs(boolean as) {
        isAs = as;
    }

    /**
     * Only TEXT_WAIT and TEXT_WAIT_CLICK are declared with true here.
     */
    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    /**
     * False means the action can be saved straight away; true means a detail form follows, as for
     * ACTION_CLICK_PLUS with its coordinates.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }
}

/*
 * Describes launch targets inside one external app, each tied to a BoxActionEnum constant from
 * which most entries take their name and image. Entries fall into three shapes, set by which
 * fields they fill: an action with an extra key and value, a URI scheme, or an explicit activity
 * class name. The unused fields stay empty strings. All seven constants name the same package in
 * apkName, and the setters mutate the shared enum constant.
 */
package com.brabevel.everyday.Action.Core;

import com.brabevel.everyday.Action.BoxActionEnum;
import com.brabevel.everyday.R;

public enum SDKWxUrlScheme {
    /**
     * Five constants, this one included, use the shortcut shape: urlScheme and jumpActivity are
     * empty, and action, extraKey and extraValue hold a dispatch action plus a launch-type extra
     * that differs per entry.
     */
    US_WX_zxing(
            BoxActionEnum.TOOL_WX_SAO,
            BoxActionEnum.TOOL_WX_SAO.getActionName(),
            "",
            BoxActionEnum.TOOL_WX_SAO.getActionImg(),
            "",
            "com.tencent.mm", false,
            "",
            "com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_scan_qrcode", ""),
    US_WX_fu(
            BoxActionEnum.TOOL_WX_FU,
            BoxActionEnum.TOOL_WX_FU.getActionName(),
            "",
            BoxActionEnum.TOOL_WX_FU.getActionImg(),
            "",
            "com.tencent.mm", false,
            "",
            "com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_offline_wallet", ""),
    /**
     * This is the only entry with a urlScheme and the only one with hasDetail true. It sets its
     * own name and drawable instead of reading them from its BoxActionEnum, and it leaves action,
     * extras and jumpActivity empty.
     */
    US_WX_YKM(
            BoxActionEnum.TOOL_URL_SCHEME,
            "粤康码",
            "",
            R.drawable.icc_xiao,
            "weixin://dl/business/?t=QDZVQEO2z9f",
            "com.tencent.mm", true,
            "",
            "",
            "",
            "",
            ""),
    US_WX_audio(BoxActionEnum.TOOL_WX_AUDIO,
            BoxActionEnum.TOOL_WX_AUDIO.getActionName(),
            "",
            BoxActionEnum.TOOL_WX_AUDIO.getActionImg(),
            "",
            "com.tencent.mm",
            false,
            "",
            "com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_voip_audio", ""),
    US_WX_video(
            BoxActionEnum.TOOL_WX_VIDEO,
            BoxActionEnum.TOOL_WX_VIDEO.getActionName(),
            "",
            BoxActionEnum.TOOL_WX_VIDEO.getActionImg(),
            "",
            "com.tencent.mm",
            false,
            "",
            "com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_voip", ""),
    US_WX_code(BoxActionEnum.TOOL_WX_CODE,
            BoxActionEnum.TOOL_WX_CODE.getActionName(),
            "",
            BoxActionEnum.TOOL_WX_CODE.getActionImg(),
            "",
            "com.tencent.mm",
            false,
            "",
            "com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType",
            "launch_type_my_qrcode", ""),
    /**
     * This is the only entry with jumpActivity set. It carries no scheme, action or extras, so it
     * depends on the fully qualified class name alone.
     */
    US_WX_search(
            BoxActionEnum.TOOL_WX_SEARCH,
            BoxActionEnum.TOOL_WX_SEARCH.getActionName(),
            "",
            BoxActionEnum.TOOL_WX_SEARCH.getActionImg(),
            "",
            "com.tencent.mm",false,
            "",
            "",
            "",
            "",
            "com.tencent.mm.plugin.fts.ui.FTSMainUI");//微信搜索


    /**
     * Links to the BoxActionEnum entry this target belongs to. It need not match name and img:
     * US_WX_YKM uses TOOL_URL_SCHEME but its own name and drawable.
     */
    private BoxActionEnum mActionEnum;//来源哪个动作
    private String name;//name
    private String des;//描述
    private int img;//本地图片
    private String urlScheme;//urlScheme
    /**
     * Package of the app to open; every constant here passes the same value.
     */
    private String apkName;//解析那个app
    private boolean hasDetail;//是否有详情
    private String hint;//详情提示
    /**
     * Intent action string, empty for entries that launch by scheme or by activity class.
     */
    private String action;//action信息
    private String extraKey;//intent扩展key
    private String extraValue;//intent扩展value
    /**
     * Fully qualified activity class name inside the apkName package, empty unless the entry
     * launches a class directly.
     */
    private String jumpActivity;//包名.Activity跳转到哪个class

    /**
     * Takes twelve positional arguments, nine of them strings, and each constant's list must
     * follow this order. A string argument shifted by one place still compiles but lands in the
     * wrong field.
     */
    SDKWxUrlScheme(BoxActionEnum mActionEnum, String name,
                   String des, int img,
                   String urlScheme,
                   String apkName,
                   boolean hasDetail,
                   String hint,
                   String action,
                   String extraKey,
                   String extraValue,
                   String jumpActivity) {
        this.mActionEnum = mActionEnum;
        this.name = name;
        this.des = des;
        this.img = img;
        this.urlScheme = urlScheme;
        this.apkName = apkName;
        this.hasDetail = hasDetail;
        this.hint = hint;
        this.action = action;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
        this.jumpActivity = jumpActivity;
    }

    public BoxActionEnum getActionEnum() {
        return mActionEnum;
    }

    /**
     * Replaces the link on this shared constant, so the change applies everywhere the constant is
     * used.
     */
    public void setActionEnum(BoxActionEnum mActionEnum) {
        this.mActionEnum = mActionEnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(String extraKey) {
        this.extraKey = extraKey;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getJumpActivity() {
        return jumpActivity;
    }

    public void setJumpActivity(String jumpActivity) {
        this.jumpActivity = jumpActivity;
    }
}

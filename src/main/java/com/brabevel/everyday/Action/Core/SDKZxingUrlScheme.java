/*
 * Lists scan-code shortcuts: one per target app plus a generic entry, each tied to its own
 * BoxActionEnum action and taking its icon from that action's getActionImg(). Most entries
 * describe a launch by a URL scheme and a package. The WeChat entry instead uses a package, an
 * action string and one extra key/value pair, with an empty scheme. Values are fixed by the
 * constructor and read through getters, and setters change the shared constant for all readers.
 */
package com.brabevel.everyday.Action.Core;

import com.brabevel.everyday.Action.BoxActionEnum;

public enum SDKZxingUrlScheme {

    /**
     * The scheme is empty here. The action is a class name inside com.tencent.mm, and
     * LauncherUI.Shortcut.LaunchType with its value forms the extra pair, so this entry carries
     * its launch data in action, extraKey and extraValue rather than in urlScheme. It is also the
     * only constant with hasDetail false.
     */
    US_WX_zxing(BoxActionEnum.TOOL_WX_SAO, "微信扫一扫", "", BoxActionEnum.TOOL_WX_SAO.getActionImg(),
            "",  "com.tencent.mm",
            false, "", "com.tencent.mm.ui.ShortCutDispatchAction",
            "LauncherUI.Shortcut.LaunchType", "llaunch_type_scan_qrcode", ""),

    /**
     * Uses the same scheme string as SDKZfbUrlScheme.US_Zfb_SAO, but with TOOL_ZFB_SAO as its
     * action and hasDetail true.
     */
    US_Zfb_SAO(BoxActionEnum.TOOL_ZFB_SAO, "支付宝扫一扫", "", BoxActionEnum.TOOL_ZFB_SAO.getActionImg(),
            "alipayqr://platformapi/startapp?saId=10000007",  "com.eg.android.AlipayGphone",
            true, "", "", "", "", ""),

    US_MT_SAO(BoxActionEnum.TOOL_MT_SAO, "美团扫一扫", "", BoxActionEnum.TOOL_MT_SAO.getActionImg(),
            "imeituan://www.meituan.com/scanQRCode",  "com.sankuai.meituan",
            true, "", "", "", "", ""),

    US_B_Zxing(BoxActionEnum.TOOL_BZ_SAO, "B站扫一扫", "", BoxActionEnum.TOOL_BZ_SAO.getActionImg(),
            "bilibili://qrcode",  "v.danmaku.bili",
            true, "", "", "", "", ""),

    US_YSF_1(BoxActionEnum.TOOL_YSF_SAO, "云闪付扫一扫", "", BoxActionEnum.TOOL_YSF_SAO.getActionImg(),
            "upwallet://native/scanCode",  "com.unionpay",
            true, "", "", "", "", ""),

    /**
     * Generic entry: its scheme and package are both empty strings, so it names no external app.
     * Only its action, name, icon and hasDetail are set.
     */
    US_Normal(BoxActionEnum.TOOL_ZXING_RESLOVE, "智能扫一扫", "", BoxActionEnum.TOOL_ZXING_RESLOVE.getActionImg(),
            "",  "",
            true, "", "", "", "", "");

    private BoxActionEnum mActionEnum;

    private String name;
    private String des;
    private int img;
    private String urlScheme;
    private String apkName;

    /**
     * True for every constant except US_WX_zxing.
     */
    private boolean hasDetail;

    private String hint;

    private String action;
    private String extraKey;
    private String extraValue;
    private String jumpActivity;

    /**
     * Takes the same argument order as SDKZfbUrlScheme's constructor, minus appName. img is
     * resolved when this enum initialises, by calling getActionImg() on the referenced
     * BoxActionEnum constant.
     */
    SDKZxingUrlScheme(BoxActionEnum actionEnum, String name, String des, int img,
                      String urlScheme, String apkName, boolean hasDetail,
                      String hint, String action,  String extraKey, String extraValue, String jumpActivity) {
        mActionEnum = actionEnum;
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

    public void setActionEnum(BoxActionEnum actionEnum) {
        mActionEnum = actionEnum;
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

    /**
     * Replaces the icon captured at initialisation. The stored int was read once and is never
     * re-read from BoxActionEnum.
     */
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

    /**
     * As with every setter here, the new value replaces the old one on the single shared constant
     * for the rest of the process.
     */
    public void setJumpActivity(String jumpActivity) {
        this.jumpActivity = jumpActivity;
    }
}

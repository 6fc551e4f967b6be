/*
 * Catalogs a fixed set of shortcut entries that each open a screen of the app with package
 * com.eg.android.AlipayGphone through a URL scheme. Each entry pairs that scheme with the display
 * name, icon and BoxActionEnum.TOOL_URL_SCHEME category a caller needs to list and launch it. Each
 * constant is built once by the constructor from thirteen positional arguments, and the getters
 * hand those values back. The setters overwrite values on the single shared constant, so a change
 * is seen by every later reader for the rest of the process. Across all constants only the name,
 * icon, scheme, package and app name carry data; the description and the intent-style fields are
 * empty strings and hasDetail is false.
 */
package com.brabevel.everyday.Action.Core;

import com.brabevel.everyday.Action.BoxActionEnum;
import com.brabevel.everyday.R;

public enum  SDKZfbUrlScheme {

    /**
     * The scheme prefix varies between entries (alipayqr, alipay, alipays) and the query key is
     * either saId or appId. The constructor stores each string verbatim without building or
     * checking it, so a new entry must supply the complete scheme text.
     */
    US_Zfb_SAO(BoxActionEnum.TOOL_URL_SCHEME, "支付宝扫一扫", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=10000007",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_FU(BoxActionEnum.TOOL_URL_SCHEME, "支付宝付款码", "", R.drawable.icc_pay_zfb,
            "alipay://platformapi/startapp?appId=20000056",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_SHOU(BoxActionEnum.TOOL_URL_SCHEME, "支付宝收款", "", R.drawable.icc_pay_zfb,
            "alipays://platformapi/startapp?appId=20000123",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_CCM(BoxActionEnum.TOOL_URL_SCHEME, "支付宝乘车码", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=200011235",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    /**
     * This entry still uses the same package, app name and icon as the others; only its name and
     * scheme set it apart.
     */
    US_Zfb_WL(BoxActionEnum.TOOL_URL_SCHEME, "菜鸟裹裹", "", R.drawable.icc_pay_zfb,
            "alipays://platformapi/startapp?saId=2021001141626787",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_SBF(BoxActionEnum.TOOL_URL_SCHEME, "声波付", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=10000014",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_JZ(BoxActionEnum.TOOL_URL_SCHEME, "支付宝记账", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000168",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_DD(BoxActionEnum.TOOL_URL_SCHEME, "支付宝滴滴", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000778",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_SL(BoxActionEnum.TOOL_URL_SCHEME, "蚂蚁森林", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=60000002",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_ZZ(BoxActionEnum.TOOL_URL_SCHEME, "支付宝转账", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000116",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_CZ(BoxActionEnum.TOOL_URL_SCHEME, "手机充值", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=10000003",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_KL(BoxActionEnum.TOOL_URL_SCHEME, "口令红包", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=88886666",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_ZD(BoxActionEnum.TOOL_URL_SCHEME, "支付宝账单", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000003",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_YE(BoxActionEnum.TOOL_URL_SCHEME, "支付余额", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000019",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_QH(BoxActionEnum.TOOL_URL_SCHEME, "账号切换", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000027",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_JEB(BoxActionEnum.TOOL_URL_SCHEME, "余额宝", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000032",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_YKT(BoxActionEnum.TOOL_URL_SCHEME, "城市一卡通", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000071",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_ZM(BoxActionEnum.TOOL_URL_SCHEME, "芝麻信用", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000118",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_HB(BoxActionEnum.TOOL_URL_SCHEME, "花呗", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000199",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_LIFE(BoxActionEnum.TOOL_URL_SCHEME, "生活缴费", "", R.drawable.icc_pay_zfb,
            "alipayqr://platformapi/startapp?saId=20000193",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_JJ(BoxActionEnum.TOOL_URL_SCHEME, "支付宝基金", "", R.drawable.icc_pay_zfb,
            "alipays://platformapi/startapp?appId=20000793",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    US_Zfb_0(BoxActionEnum.TOOL_URL_SCHEME, "支付宝搜索", "", R.drawable.icc_pay_zfb,
            "alipays://platformapi/startapp?appId=20001003",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", ""),

    /**
     * The last constant ends with a semicolon so the fields can follow. Add a new entry before it
     * with a trailing comma, keeping the same thirteen-argument order.
     */
    US_Zfb_1(BoxActionEnum.TOOL_URL_SCHEME, "我的快递", "", R.drawable.icc_pay_zfb,
            "alipays://platformapi/startapp?appId=2021001102660294",  "com.eg.android.AlipayGphone",
            "支付宝", false, "", "", "", "", "");

    /**
     * Category the entry belongs to; every constant in this enum passes TOOL_URL_SCHEME.
     */
    private BoxActionEnum mActionEnum;

    private String name;
    private String des;
    private int img;
    /**
     * Deep-link string for the entry. apkName and appName identify the package meant to handle it
     * and the label for that package.
     */
    private String urlScheme;
    private String apkName;
    private String appName;

    /**
     * False for every constant in this enum.
     */
    private boolean hasDetail;

    private String hint;

    /**
     * This group mirrors the fields SDKZxingUrlScheme uses to describe a launch by an action plus
     * one extra key/value pair instead of a URL. Here all four are empty strings, never null.
     */
    private String action;
    private String extraKey;
    private String extraValue;
    private String jumpActivity;

    /**
     * Arguments are positional and mostly Strings, so swapping two of them still compiles and goes
     * unnoticed. appName comes after apkName and before hasDetail, unlike SDKZxingUrlScheme's
     * constructor, which has no appName.
     */
    SDKZfbUrlScheme(BoxActionEnum actionEnum, String name, String des, int img,
                    String urlScheme, String apkName, String appName, boolean hasDetail,
                    String hint, String action,  String extraKey,
                    String extraValue, String jumpActivity) {
        mActionEnum = actionEnum;
        this.name = name;
        this.des = des;
        this.img = img;
        this.urlScheme = urlScheme;
        this.apkName = apkName;
        this.appName = appName;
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
     * Setters on an enum constant mutate the one instance shared by the whole process, and nothing
     * restores the declared value. values() and valueOf() return the mutated constants afterwards.
     */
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

    /**
     * Returns the label passed right after apkName; every constant here uses the same label.
     */
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}

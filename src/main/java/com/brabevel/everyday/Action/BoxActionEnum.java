/*
 * Defines each Box action once, with the name and icon the pickers show. Constants built from an
 * ActionEnum copy that constant's name and icon and keep it in mActionEnum. BoxChoseActionSDK
 * reads mActionEnum to choose the engine's detail dialog. Constants built from a literal name and
 * icon leave mActionEnum null.
 */
package com.brabevel.everyday.Action;

import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.R;

/**
 * The actions a Box command can hold. A constant that ActionEnum also has keeps its name there and
 * takes its name and icon from it, so the automation engine runs it; the others are opened through
 * the scheme, app or intent their detail or SDK*UrlScheme entry names.
 */
public enum BoxActionEnum {
    /**
     * Has its own name and icon and no engine action, so getActionEnum() returns null for it.
     */
    APP_OPEN_NEW("打开应用", R.drawable.app_open),

    SYSTEM_WIFI(ActionEnum.SYSTEM_WIFI),
    SYSTEM_BLUE(ActionEnum.SYSTEM_BLUE),
    SYSTEM_LIGHT(ActionEnum.SYSTEM_LIGHT),
    SYSTEM_VOLUME_NUM(ActionEnum.SYSTEM_VOLUME_NUM),
    SYSTEM_SCREEN_NUM(ActionEnum.SYSTEM_SCREEN_NUM),
    SYSTEM_MODEL_QUEIT(ActionEnum.SYSTEM_MODEL_QUEIT),
    SYSTEM_MODEL_VIBRARY(ActionEnum.SYSTEM_MODEL_VIBRARY),
    SYSTEM_MODEL_STANDER(ActionEnum.SYSTEM_MODEL_STANDER),
    SYSTEM_GOTO_SETTING(ActionEnum.SYSTEM_GOTO_SETTING),
    SYSTEM_GOTO_WIFI(ActionEnum.SYSTEM_GOTO_WIFI),
    SYSTEM_GOTO_FLY(ActionEnum.SYSTEM_GOTO_FLY),
    SYSTEM_GOTO_DEV(ActionEnum.SYSTEM_GOTO_DEV),
    SYSTEM_GOTO_TF(ActionEnum.SYSTEM_GOTO_TF),
    SYSTEM_GOTO_APP(ActionEnum.SYSTEM_GOTO_APP),
    SYSTEM_GOTO_AS(ActionEnum.SYSTEM_GOTO_AS),

    TOOL_SHORTCUT_APP_SHARE(ActionEnum.TOOL_SHORTCUT_APP_SHARE),
    TOOL_SHORTCUT_RECT_SHARE(ActionEnum.TOOL_SHORTCUT_RECT_SHARE),
    TOOL_WEB(ActionEnum.TOOL_WEB),
    TOOL_QQ(ActionEnum.TOOL_QQ),
    TOOL_CALL(ActionEnum.TOOL_CALL),
    TOOL_SYS_INTENT(ActionEnum.TOOL_SYS_INTENT),
    TOOL_URL_SCHEME(ActionEnum.TOOL_URL_SCHEME),
    TOOL_ZXING_RESLOVE(ActionEnum.TOOL_ZXING_RESLOVE),
    TOOL_WX_SAO(ActionEnum.TOOL_WX_SAO),
    /**
     * TOOL_WX_FU through TOOL_ZFB_XIAO have literal names and icons and no engine action, as do
     * the three scan entries at the end.
     */
    TOOL_WX_FU("微信付款码", R.drawable.wx02),
    TOOL_WX_SEARCH("微信搜一搜", R.drawable.wx03),
    TOOL_WX_CODE("微信我的二维码", R.drawable.wx04),
    TOOL_WX_VIDEO("微信视频通话", R.drawable.wx05),
    TOOL_WX_AUDIO("微信语音通话", R.drawable.wx06),
    TOOL_ZFB_XIAO("支付宝小程序", R.drawable.icc_xiao),
    TOOL_ZFB_SAO(ActionEnum.TOOL_ZFB_SAO),
    TOOL_ZFB_SHOU(ActionEnum.TOOL_ZFB_SHOU),
    TOOL_ZFB_FU(ActionEnum.TOOL_ZFB_FU),

    TOOL_MT_SAO("美团扫一扫", R.drawable.mt_sao),
    TOOL_BZ_SAO("B站扫一扫", R.drawable.bz_sao),
    TOOL_YSF_SAO("云闪付扫一扫", R.drawable.ysf_sao);

    //同名的引擎动作，没有时为 null
    private ActionEnum mActionEnum;
    private String actionName;
    private int actionImg;

    /**
     * Chains to the two-argument constructor first, because a this(...) call must be the first
     * statement, and only then records the engine constant. For example, SYSTEM_WIFI gets
     * ActionEnum.SYSTEM_WIFI's name and icon as well as that constant.
     */
    BoxActionEnum(ActionEnum actionEnum) {
        this(actionEnum.getActionName(), actionEnum.getActionImg());
        mActionEnum = actionEnum;
    }

    /**
     * The literal constants use this constructor directly, so their mActionEnum stays null.
     * Callers of getActionEnum() must check for null.
     */
    BoxActionEnum(String actionName, int actionImg) {
        this.actionName = actionName;
        this.actionImg = actionImg;
    }

    public ActionEnum getActionEnum() {
        return mActionEnum;
    }

    public String getActionName() {
        return actionName;
    }

    public int getActionImg() {
        return actionImg;
    }
}

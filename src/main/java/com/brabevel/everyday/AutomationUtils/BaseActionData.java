/*
 * Shared constants: four file-category names, two QR-code type tags (showAutoZxing writes the
 * first into its payload), and four run-control codes.
 */
package com.brabevel.everyday.AutomationUtils;

public class BaseActionData {



    public static final String File_AutoList = "autolist";
    public static final String File_Auto = "auto";
    public static final String File_Share = "share";
    public static final String File_All = "all";

    //扫码识别 动作
    public static final String ZXING_TYPE_AUTO = "ZXING_TYPE_AUTO";
    //扫码识别 用户信息
    public static final String ZXING_TYPE_USER = "ZXING_TYPE_USER";

    /**
     * Start, pause, resume and stop take consecutive codes 101 to 104.
     */
    public final static int DOAUTO_TYPE_START = 101;
    public final static int DOAUTO_TYPE_PAUSE = 102;
    public final static int DOAUTO_TYPE_RESUME = 103;
    public final static int DOAUTO_TYPE_STOP = 104;



}

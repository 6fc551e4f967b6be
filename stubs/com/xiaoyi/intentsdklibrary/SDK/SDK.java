// Stand-in for the maker's com.xiaoyi.intentsdklibrary SDK.SDK: the shared run state of an automation.
package com.xiaoyi.intentsdklibrary.SDK;

public class SDK {
    public static volatile boolean isRunning;
    public static volatile boolean pause;
    public static volatile String nowAutoID;
    public static volatile boolean gotoFlag;
    public static volatile boolean gotoFlagInsign;
    public static volatile int mGotoPositionSrc;
    public static volatile int mGotoPositionDes;
    public static volatile int allActionNum;
    public static volatile int nowActionNum;
    public static volatile int repeatTime;
    public static volatile int allActionNumInsign;
    public static volatile int nowActionNumInsign;
    public static volatile int repeatTimeInsign;
}

// Plain stand-in for the Umeng analytics agent: collects and sends nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode pageMode) {
    }

    public static void onProfileSignOff() {
    }
}

// Plain stand-in for the Box version's account-server client: there is no server, so no user is found and the
// session is never reported as expired.
package com.brabevel.everyday.wxapi;

import com.brabevel.everyday.inteface.OnBasicListener;

public class HttpUtilXYPro {

    private static final HttpUtilXYPro INSTANCE = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return INSTANCE;
    }

    public void findUserBean(OnBasicListener onBasicListener, OnOffLine onOffLine) {
        onBasicListener.result(false, "未登录");
    }

    public interface OnOffLine {
        void result(boolean offLine);
    }
}

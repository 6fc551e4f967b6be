// Stand-in for the maker's com.xiaoyi.intentsdklibrary Bean.TopClickTypeBean: a pause-bar event with its message.
package com.xiaoyi.intentsdklibrary.Bean;

public class TopClickTypeBean {
    private TopClickType mTopClickType;
    private String mMsg;

    public TopClickTypeBean(TopClickType topClickType, String msg) {
        mTopClickType = topClickType;
        mMsg = msg;
    }

    public TopClickType getTopClickType() {
        return mTopClickType;
    }

    public String getMsg() {
        return mMsg;
    }
}

// Stand-in for the maker's com.xiaoyi.intentsdklibrary ClickViewBean: posted on EventBus where a tap gesture lands.
package com.xiaoyi.intentsdklibrary;

public class ClickViewBean {
    private int mX;
    private int mY;

    public ClickViewBean(int x, int y) {
        mX = x;
        mY = y;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }
}

// Stand-in for the maker's com.xiaoyi.intentsdklibrary Bean.TextBean: screen bounds of a text node and its click point.
package com.xiaoyi.intentsdklibrary.Bean;

import android.graphics.Rect;

public class TextBean {
    private Rect mRect;

    public TextBean(Rect rect) {
        mRect = rect;
    }

    public int getLeft() {
        return mRect.left;
    }

    public int getTop() {
        return mRect.top;
    }

    public int getRight() {
        return mRect.right;
    }

    public int getBottom() {
        return mRect.bottom;
    }

    public int getClickX() {
        return mRect.centerX();
    }

    public int getClickY() {
        return mRect.centerY();
    }
}

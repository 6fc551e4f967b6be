// Stand-in for the maker's com.xiaoyi.intentsdklibrary Bean.ViewBean: a view picked on screen by NoteInfoViewSDK.
package com.xiaoyi.intentsdklibrary.Bean;

import android.graphics.Rect;

public class ViewBean {
    public final String text;
    public final String viewId;
    public final Rect rect;

    public ViewBean(String text, String viewId, Rect rect) {
        this.text = text;
        this.viewId = viewId;
        this.rect = rect;
    }
}

/*
 * Lists the tool-grid entries. Each constant pairs a display name and a drawable id with the
 * activity class a tap opens, so adding a tool means adding one constant.
 */
package com.brabevel.everyday.APPMenu.ToolMenu;

import com.brabevel.everyday.Activity.QuickActivity;
import com.brabevel.everyday.Activity.SecondActivity;
import com.brabevel.everyday.BasicView.NotepadActivity;
import com.brabevel.everyday.R;

/**
 * The tool screens of the tool grid: name, icon and the screen a tap opens.
 */
public enum ToolEnum {
    /**
     * values() returns the constants in declaration order, so a grid built from it shows them in
     * this order.
     */
    QR("二维码生成", R.drawable.tool_zxing, QuickActivity.class),
    SECOND("秒表", R.drawable.edit_time, SecondActivity.class),
    NOTE("记事本", R.drawable.sign_remark, NotepadActivity.class);

    private String name;
    private int img;
    private Class cls;

    ToolEnum(String name, int img, Class cls) {
        this.name = name;
        this.img = img;
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public Class getCls() {
        return cls;
    }
}

/*
 * Lists the kinds of Box command. Each constant carries a display name, a colour resource id, a
 * drawable id and the activity class of its add screen. values() returns them in declaration
 * order, which is the order of the tiles built from it.
 */
package com.brabevel.everyday.Action;

import com.brabevel.everyday.Activity.BoxAddAppActivity;
import com.brabevel.everyday.Activity.BoxAddSystemActivity;
import com.brabevel.everyday.Activity.BoxAddToolActivity;
import com.brabevel.everyday.Activity.BoxAddWxActivity;
import com.brabevel.everyday.Activity.BoxAddZfbActivity;
import com.brabevel.everyday.Activity.BoxAddZxingActivity;
import com.brabevel.everyday.R;

/**
 * The kinds of Box command, one tile each in BoxChoseTypeActivity: name, tile colour, icon and the
 * add screen it opens.
 */
public enum ModelEnum {
    /**
     * The second argument is a colour resource id, not a colour value, so it must be resolved
     * through the app's resources before it is painted.
     */
    APP("应用", R.color.box_app, R.drawable.action_app, BoxAddAppActivity.class),
    SYSTEM("系统", R.color.box_system, R.drawable.action_setting, BoxAddSystemActivity.class),
    TOOL("工具", R.color.box_tool, R.drawable.action_tool, BoxAddToolActivity.class),
    WX("微信", R.color.box_wx, R.drawable.wx01, BoxAddWxActivity.class),
    ZFB("支付宝", R.color.box_zfb, R.drawable.icc_pay_zfb, BoxAddZfbActivity.class),
    ZXING("扫一扫", R.color.box_zxing, R.drawable.tool_zxing, BoxAddZxingActivity.class);

    private String name;
    private int color;
    private int img;
    /**
     * Typed as Class<?> so it can be passed straight to an Intent without raw-type warnings.
     */
    private Class<?> cls;

    ModelEnum(String name, int color, int img, Class<?> cls) {
        this.name = name;
        this.color = color;
        this.img = img;
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public int getImg() {
        return img;
    }

    public Class<?> getCls() {
        return cls;
    }
}

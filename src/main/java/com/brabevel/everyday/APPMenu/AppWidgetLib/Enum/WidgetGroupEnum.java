package com.brabevel.everyday.APPMenu.AppWidgetLib.Enum;

import com.brabevel.everyday.APPMenu.AppWidgetLib.WidgetProvider;

/**
 * The widget sizes: the store's tab title and the home-screen widget provider of that size.
 */
public enum WidgetGroupEnum {
    Size2x1("2x1", WidgetProvider.Size2x1.class),
    Size2x2("2x2", WidgetProvider.Size2x2.class),
    Size3x1("3x1", WidgetProvider.Size3x1.class),
    Size4x1("4x1", WidgetProvider.Size4x1.class),
    Size5x1("5x1", WidgetProvider.Size5x1.class);

    private String name;
    private Class cls;

    WidgetGroupEnum(String name, Class cls) {
        this.name = name;
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    public Class getCls() {
        return cls;
    }
}

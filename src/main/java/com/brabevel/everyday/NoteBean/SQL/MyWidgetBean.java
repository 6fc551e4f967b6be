package com.brabevel.everyday.NoteBean.SQL;

import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;

/**
 * One widget placed on the home screen: the launcher's widget id, which widget it shows and its
 * settings.
 */
public class MyWidgetBean {
    private int widgetID;
    private WidgetEnum mWidgetEnum;
    private DetailBean mDetailBean;

    public MyWidgetBean(int widgetID, WidgetEnum widgetEnum, DetailBean detailBean) {
        this.widgetID = widgetID;
        mWidgetEnum = widgetEnum;
        mDetailBean = detailBean;
    }

    public int getWidgetID() {
        return widgetID;
    }

    public WidgetEnum getMWidgetEnum() {
        return mWidgetEnum;
    }

    public DetailBean getMDetailBean() {
        return mDetailBean;
    }
}

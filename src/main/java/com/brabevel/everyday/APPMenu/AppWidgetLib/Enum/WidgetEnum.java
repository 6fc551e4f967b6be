/*
 * Lists the widgets the store can offer, each tagged with its size group and two layout resources.
 * resWidget is the layout noted as the XML resource, and resShow is the preview. The store page
 * filters values() by group and inflates resShow for each match, so the declaration order here is
 * the order shown in the grid.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib.Enum;

import com.brabevel.everyday.R;

public enum WidgetEnum {
    //2x1
    Size21_Date01(WidgetGroupEnum.Size2x1, R.layout._item_base_2x1_date01_widget, R.layout._item_base_2x1_date01),
    Size21_Date02(WidgetGroupEnum.Size2x1, R.layout._item_base_2x1_date02_widget, R.layout._item_base_2x1_date02),
    Size21_Time01(WidgetGroupEnum.Size2x1, R.layout._item_base_2x1_time01_widget, R.layout._item_base_2x1_time01),
    Size21_Time02(WidgetGroupEnum.Size2x1, R.layout._item_base_2x1_time02_widget, R.layout._item_base_2x1_time02),
    //2x2
    Size22_Clock01(WidgetGroupEnum.Size2x2, R.layout._item_base_2x2_clock01_widget, R.layout._item_base_2x2_clock01),
    Size22_Clock02(WidgetGroupEnum.Size2x2, R.layout._item_base_2x2_clock02_widget, R.layout._item_base_2x2_clock02),
    Size22_Clock03(WidgetGroupEnum.Size2x2, R.layout._item_base_2x2_clock03_widget, R.layout._item_base_2x2_clock03),
    Size22_Clock04(WidgetGroupEnum.Size2x2, R.layout._item_base_2x2_clock04_widget, R.layout._item_base_2x2_clock04),
    Size22_Clock05(WidgetGroupEnum.Size2x2, R.layout._item_base_2x2_clock05_widget, R.layout._item_base_2x2_clock05),

    //3x1
    Size31_Wx01(WidgetGroupEnum.Size3x1, R.layout._item_base_3x1_wx01_widget, R.layout._item_base_3x1_wx01),
    Size31_Wx02(WidgetGroupEnum.Size3x1, R.layout._item_base_3x1_wx02_widget, R.layout._item_base_3x1_wx02),
    Size31_Zfb01(WidgetGroupEnum.Size3x1, R.layout._item_base_3x1_zfb01_widget, R.layout._item_base_3x1_zfb01),
    Size31_Zfb02(WidgetGroupEnum.Size3x1, R.layout._item_base_3x1_zfb02_widget, R.layout._item_base_3x1_zfb02),


    //4x1
    Size41_Wx(WidgetGroupEnum.Size4x1, R.layout._item_base_4x1_wx_widget, R.layout._item_base_4x1_wx),
    Size41_Zfb(WidgetGroupEnum.Size4x1, R.layout._item_base_4x1_zfb_widget, R.layout._item_base_4x1_zfb),
    Size41_Dao(WidgetGroupEnum.Size4x1, R.layout._item_base_4x1_dao_widget, R.layout._item_base_4x1_dao),
    Size41_Todo(WidgetGroupEnum.Size4x1, R.layout._item_base_4x1_todo_widget, R.layout._item_base_4x1_todo),
    Size41_Birth(WidgetGroupEnum.Size4x1, R.layout._item_base_4x1_birthday_widget, R.layout._item_base_4x1_birthday),
    //5x1
    Size51_Dao(WidgetGroupEnum.Size5x1, R.layout._item_base_4x1_dao_widget, R.layout._item_base_4x1_dao),
    Size51_Todo(WidgetGroupEnum.Size5x1, R.layout._item_base_4x1_todo_widget, R.layout._item_base_4x1_todo),
    Size51_Birth(WidgetGroupEnum.Size5x1, R.layout._item_base_4x1_birthday_widget, R.layout._item_base_4x1_birthday),
    ;


    /**
     * Not final: the setters below change the value on the shared constant for the whole process,
     * and every later reader, such as the store's group filter, sees the change.
     */
    private WidgetGroupEnum mWidgetGroupEnum;
    private int resWidget;//XML资源
    private int resShow;//预览图

    /**
     * Runs once per constant when the enum class loads; the arguments are group, widget layout and
     * preview layout, in that order.
     */
    WidgetEnum(WidgetGroupEnum widgetGroupEnum, int resWidget, int resShow) {
        this.mWidgetGroupEnum = widgetGroupEnum;
        this.resWidget = resWidget;
        this.resShow = resShow;
    }

    public WidgetGroupEnum getWidgetGroupEnum() {
        return mWidgetGroupEnum;
    }

    public void setWidgetGroupEnum(WidgetGroupEnum widgetGroupEnum) {
        this.mWidgetGroupEnum = widgetGroupEnum;
    }

    public int getResWidget() {
        return resWidget;
    }

    public void setResWidget(int resWidget) {
        this.resWidget = resWidget;
    }

    public int getResShow() {
        return resShow;
    }

    public void setResShow(int resShow) {
        this.resShow = resShow;
    }
}

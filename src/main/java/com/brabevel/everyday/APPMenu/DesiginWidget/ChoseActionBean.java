/*
 * Holds one entry for the action list: the ActionEnum it stands for, plus the name, detail text
 * and icon Drawable shown for it.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.graphics.drawable.Drawable;

public class ChoseActionBean {
    /**
     * 枚举关联属性
     */
    private ActionEnum mActionEnum;

    private String actionName;
    /**
     * 动作具体描述
     */
    private String actionDetail;
    /**
     * 图标
     */
    private Drawable mDrawable;

    /**
     * Name and detail are passed in separately from the enum, so they can differ from its own
     * actionName and actionRemark. The icon is an already loaded Drawable rather than a resource
     * id.
     */
    public ChoseActionBean(ActionEnum actionEnum, String name, String detail, Drawable d) {
        mActionEnum = actionEnum;
        actionName = name;
        actionDetail = detail;
        mDrawable = d;
    }

    public ActionEnum getActionEnum() {
        return mActionEnum;
    }

    public void setActionEnum(ActionEnum actionEnum) {
        mActionEnum = actionEnum;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String name) {
        actionName = name;
    }

    public String getActionDetail() {
        return actionDetail;
    }

    public void setActionDetail(String detail) {
        actionDetail = detail;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }
}

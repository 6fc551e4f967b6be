/*
 * Immutable-by-convention pair of an ActionEnum and its DetailBean, carried together so a receiver
 * can refresh UI for one action.
 */
package com.brabevel.everyday.AutomationUtils;

import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;

public class UpdateUiBean {
    private ActionEnum mActionEnum;
    private DetailBean mDetailBean;

    /**
     * Stores both references as given, with no copy or null check.
     */
    public UpdateUiBean(ActionEnum mActionEnum, DetailBean mBaseActionDetailBean) {
        this.mActionEnum = mActionEnum;
        this.mDetailBean = mBaseActionDetailBean;
    }

    public ActionEnum getActionEnum() {
        return mActionEnum;
    }

    public void setActionEnum(ActionEnum mActionEnum) {
        this.mActionEnum = mActionEnum;
    }

    public DetailBean getDetailBean() {
        return mDetailBean;
    }

    public void setDetailBean(DetailBean mBaseActionDetailBean) {
        this.mDetailBean = mBaseActionDetailBean;
    }
}

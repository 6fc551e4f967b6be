/*
 * Pairs one AutoBean with a list of ActionBean entries, both stored as given and replaceable
 * through setters.
 */
package com.brabevel.everyday.NoteBean;

import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;

import java.util.List;

public class AutoSaveBean {
    private AutoBean mAutoBean;
    private List<ActionBean> mActionBeanList;

    public AutoSaveBean(AutoBean mAutoBean, List<ActionBean> actionBeanList) {
        this.mAutoBean = mAutoBean;
        // Keeps the caller's list reference itself, so later changes to that list show through
        // getActionBeanList.
        mActionBeanList = actionBeanList;
    }

    public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean mAutoBean) {
        this.mAutoBean = mAutoBean;
    }

    public List<ActionBean> getActionBeanList() {
        return mActionBeanList;
    }

    public void setActionBeanList(List<ActionBean> actionBeanList) {
        mActionBeanList = actionBeanList;
    }
}

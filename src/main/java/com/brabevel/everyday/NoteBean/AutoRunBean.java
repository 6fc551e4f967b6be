/*
 * Holds one AutoBean reference, set in the constructor and replaceable through the setter, with no
 * copying or checks.
 */
package com.brabevel.everyday.NoteBean;

import com.brabevel.everyday.NoteBean.SQL.AutoBean;

public class AutoRunBean {
    private AutoBean mAutoBean;

    public AutoRunBean(AutoBean mAutoBean) {
        this.mAutoBean = mAutoBean;
    }

    public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean mAutoBean) {
        this.mAutoBean = mAutoBean;
    }
}

/*
 * Pairs an int type code with an AutoBean; neither is checked, and nothing here gives meaning to
 * particular type values.
 */
package com.brabevel.everyday.NoteBean;

import com.brabevel.everyday.NoteBean.SQL.AutoBean;

public class DoAutoBean {
    private int type;
    private AutoBean mAutoBean;

    public DoAutoBean(int type, AutoBean mAutoBean) {
        this.type = type;
        this.mAutoBean = mAutoBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AutoBean getAutoBean() {
        return mAutoBean;
    }

    public void setAutoBean(AutoBean mAutoBean) {
        this.mAutoBean = mAutoBean;
    }
}

/*
 * Carries one ActionBean reference, stored as given in the constructor and replaceable through
 * setActionBean, with null accepted.
 */
package com.brabevel.everyday.NoteBean;

import com.brabevel.everyday.NoteBean.SQL.ActionBean;

public class DoActionBean {
    private ActionBean mActionBean;

    public DoActionBean(ActionBean mActionBean) {
        this.mActionBean = mActionBean;
    }

    public ActionBean getActionBean() {
        return mActionBean;
    }

    public void setActionBean(ActionBean mActionBean) {
        this.mActionBean = mActionBean;
    }
}

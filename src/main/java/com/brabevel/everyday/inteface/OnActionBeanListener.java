/*
 * Callback interface handing a single ActionBean to its implementer through result.
 */
package com.brabevel.everyday.inteface;

import com.brabevel.everyday.NoteBean.SQL.ActionBean;

/**
 * ActionBean处理
 */

public interface OnActionBeanListener {
    void result(ActionBean actionBean);
}

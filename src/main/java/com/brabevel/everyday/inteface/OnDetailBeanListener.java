/*
 * Callback delivering a success flag together with a DetailBean result.
 */
package com.brabevel.everyday.inteface;

import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;

/**
 * DetailBean处理
 */

public interface OnDetailBeanListener {
    void result(boolean isSuc, DetailBean detailBean);
}

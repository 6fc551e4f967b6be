/*
 * Callback delivering a success flag, type and model strings, and a MsgResultBean.
 */
package com.brabevel.everyday.inteface;

import com.brabevel.everyday.NoteBean.MsgResultBean;

public interface OnIntentResult {

    void result(boolean isSuccess, String type, String model, MsgResultBean msgResultBean);
}

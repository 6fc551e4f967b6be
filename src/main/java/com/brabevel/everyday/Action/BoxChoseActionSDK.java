package com.brabevel.everyday.Action;

import android.app.Activity;

import com.brabevel.everyday.APPMenu.DesiginWidget.ChoseActionUtils;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.inteface.OnDetailBeanListener;

/**
 * Asks for the details of a Box action before it is saved. Actions the engine shares take its own
 * dialogs (ChoseActionUtils), the Alipay mini-program asks for a name and its appId, and an action
 * without details calls back at once with a null detail. A cancelled dialog calls back nothing.
 */
public class BoxChoseActionSDK {
    private static final BoxChoseActionSDK ourInstance = new BoxChoseActionSDK();

    public static BoxChoseActionSDK getInstance() {
        return ourInstance;
    }

    private BoxChoseActionSDK() {
    }

    public void choseActionType(Activity activity, BoxActionEnum actionEnum, DetailBean bean, final OnDetailBeanListener listener) {
        if (actionEnum == BoxActionEnum.TOOL_ZFB_XIAO) {
            LayoutDialogUtil.getInstance().editTwo(activity, actionEnum.getActionName(), "输入名称", "输入小程序appId",
                    "", "", 1, 1, new LayoutDialogUtil.EditUserNameMethod() {
                        @Override
                        public void edit(String name, String appId) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setName(name);
                            detailBean.setText("alipays://platformapi/startapp?appId=" + appId);
                            listener.result(true, detailBean);
                        }
                    });
        } else if (actionEnum.getActionEnum() != null && actionEnum.getActionEnum().isHasDetail()) {
            ChoseActionUtils.getInstance().choseActionType(actionEnum.getActionEnum(), bean, new OnDetailBeanListener() {
                @Override
                public void result(boolean isSuc, DetailBean detailBean) {
                    if (isSuc) {
                        listener.result(true, detailBean);
                    }
                }
            });
        } else {
            listener.result(true, null);
        }
    }
}

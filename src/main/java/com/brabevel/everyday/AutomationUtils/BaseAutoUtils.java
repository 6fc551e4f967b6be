/*
 * Static helpers for automation flows and their actions, with no shared mutable state. getRemark
 * and getGeneratedRemark both build readable Chinese remarks through remarkMethod, from an
 * ActionEnum plus its DetailBean. sortList, getActionNum and isInsignAction order actions, locate
 * them and scope them, looking flows up through AutoBeanSqlUtil and comparing against
 * SDK.nowAutoID. canEdit and canUpLoad grant access when the flow's creator ID equals this
 * device's IMEI or the flow has no password. showAutoZxing encodes a Gson payload into a QR-code
 * dialog whose confirm button saves and shares a snapshot.
 */
package com.brabevel.everyday.AutomationUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DesignMyWidgetActivity;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.NoteBean.ZxingBean;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.Util.PhoneUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/***
 *
 *
 * 自动化动作对应备注
 *
 *
 */

public class BaseAutoUtils {

    /** 获取动作备注**/
    public static String getGeneratedRemark(ActionEnum ae, DetailBean bean){
        // Always generates a remark and never consults a stored one; when ae has detail, bean must
        // be non-null because remarkMethod dereferences it.
        return remarkMethod(ae,bean);
    }

    /** 获取动作备注**/
    public static String getRemark(ActionBean item){
        try {
            // An actionType that matches no ActionEnum constant makes valueOf throw, and malformed
            // JSON makes Gson throw; both end in the catch block.
            ActionEnum ae = Enum.valueOf(ActionEnum.class, item.getActionType());
            DetailBean bean = (new Gson()).fromJson(item.getJsonDetail(),DetailBean.class);

            // A non-empty user remark takes priority, but it is only reached after both parses
            // succeed, so a bad type still lands in the catch.
            String actionRemark = item.getActionRemark();
            if(!TextUtils.isEmpty(actionRemark)){
                return actionRemark;
            }else {
                return remarkMethod(ae,bean);
            }
        }catch (Exception e){
            e.printStackTrace();
            // The empty-string concatenation turns a null remark into the text "null" instead of
            // returning null.
            return ""+item.getActionRemark();
        }
    }

    private static String remarkMethod(ActionEnum ae, DetailBean bean) {
        // Actions without detail get the placeholder prompt, and bean is not read, so it may be
        // null on that path.
        if(ae.isHasDetail()){
            switch (ae){
                //app打开
                case APP_OPEN:
                    return "打开应用【"+bean.getAppName()+"】";
                //点击类
                case ACTION_CLICK_PLUS:
                case ACTION_LONG_CLICK:
                    return "位置" +bean.getPointX0() +
                            "," +bean.getPointY0() +
                            "," +bean.getRepeat() +
                            "次" +
                            "," +bean.getDruation() + "ms";
                //点击文字
                case TEXT_CLICK:
                    // Type 1 appends the rect, type 2 appends viewLimitValue as an ordinal, and 0
                    // or any other value gives the plain form; the OCR suffix is added in every
                    // case.
                    switch (bean.getViewLimitType()){
                        case 0:
                            return "点击文字：" + bean.getText() + "," + bean.getRepeat() + "次" + (bean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case 1:
                            String rectString = getRectString(bean.getRect());
                            return "点击文字：" + bean.getText() + "," + bean.getRepeat() + "次,限制区域:" + rectString + (bean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case 2:
                            return "点击文字：" + bean.getText() + "," + bean.getRepeat() + "次,限制第:" + bean.getViewLimitValue() + "个" + (bean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        default:
                            return "点击文字：" + bean.getText() + "," + bean.getRepeat() + "次" + (bean.isOCR() ? "(OCR文字)" : "(原生文字)");
                    }
                // The tool cases only prefix a label to the bean's text.
                case TOOL_QQ:
                    return "QQ号码："+ bean.getText();
                case TOOL_CALL:
                    return "电话号码："+bean.getText();
                case TOOL_URL_SCHEME:
                    return "URL Scheme："+bean.getText();
                case TOOL_SYS_INTENT:
                    return "系统intent："+bean.getText();
                case TOOL_WEB:
                    return "打开网页："+bean.getText();

                case SYSTEM_WIFI:
                    // isOpen picks between the on and off wording.
                    return bean.isOpen() ? "打开wiif" : "关闭wifi";
                case SYSTEM_BLUE:
                    return bean.isOpen() ? "打开蓝牙" : "关闭蓝牙";
                case SYSTEM_LIGHT:
                    return bean.isOpen() ? "打开手电筒" : "关闭手电筒";
                case SYSTEM_NOTC:
                    return bean.isOpen() ? "下拉通知栏" : "收取通知栏";
                case SYSTEM_VOLUME_NUM:
                    return "音量大小："+bean.getProgress();
                case SYSTEM_SCREEN_NUM:
                    return "屏幕亮度："+bean.getProgress();

                case TIP_DIALOG_IMG_NEW:
                    // This case uses the enum's own action name and reads nothing from bean.
                    return ActionEnum.TIP_DIALOG_IMG_NEW.getActionName();
                case TIP_DIALOG_IMG_ONE:
                    return "显示图片："+bean.getText();
                case TIP_SPEAK:
                    return "播报内容："+bean.getText();
                case TIP_RING:
                    return "响铃时间："+bean.getProgress()+"秒";
                case TIP_VIBRARY:
                    return "振动时间："+bean.getProgress()+"秒";
                case TIP_MUSIC:
                    return "播放音乐："+bean.getText();

                case TEXT_WAIT:
                    // Here 0 and unknown types share one branch, and type 1 only changes the
                    // prefix; the rect itself is not shown.
                    switch (bean.getViewLimitType()){
                        case 0:
                        default:
                            return "全屏等待文字：" + bean.getText() + ",超时时间:" + bean.getTimeout() + "ms" + (bean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case 1:
                            return "区域等待文字：" + bean.getText() + ",超时时间:" + bean.getTimeout() + "ms" + (bean.isOCR() ? "(OCR文字)" : "(原生文字)");
                    }
                case TEXT_WAIT_CLICK:
                    switch (bean.getViewLimitType()){
                        case 0:
                        default:
                            return "全屏等待文字：" + bean.getText() + "出现后马上点击"  + ",超时时间:" + bean.getTimeout() + "ms" + (bean.isOCR() ? "(OCR文字)" : "(原生文字)");
                        case 1:
                            return "区域等待文字：" + bean.getText() + "出现后马上点击"  + ",超时时间:" + bean.getTimeout() + "ms" + (bean.isOCR() ? "(OCR文字)" : "(原生文字)");
                    }
                //输入文字
                case TEXT_INPUT:
                    // The ternary wraps only the suffix: cover true gives "(覆盖)" with no field
                    // index, while false gives e.g. text "abc", value 2 → "输入文字：abc(不覆盖),第2个输入框".
                    return "输入文字：" + bean.getText() + (bean.isCover() ? "(覆盖)" : "(不覆盖),第" + bean.getValue() + "个输入框") ;
                default:
                    // Detail-bearing actions not listed above fall back to the same placeholder as
                    // detail-less ones.
                    return "点击此处可备注";

            }
        }else{
            return "点击此处可备注";
        }
    }


    /**
     * Formats the rect as (left,top,right,bottom), e.g. "(0,100,720,400)"; a null rect yields a
     * fixed message instead of throwing.
     */
    private static String getRectString(Rect rect) {
        if(rect != null){
            return "("+rect.left +","+ rect.top+","+ rect.right+","+ rect.bottom +")";
        }else{
            return "区域为null";
        }
    }


    /**
     * 跳转到添加动作的页面
     *
     *
     * **/
    public static void gotoAddActionActivity(Context mContext, String mAutoID, String mAutoName){
        //可以发送到动作编辑页面
        Intent it = new Intent(mContext, DesignMyWidgetActivity.class);
        // The flow ID and name travel as extras under the keys "autoID" and "autoName".
        it.putExtra("autoID",mAutoID);
        it.putExtra("autoName",mAutoName);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, so only
        // a BaseApp context gets the flag.
        if(mContext instanceof BaseApp){
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(it);
    }

    /**
     * 将动作进行从小到大排序
     *
     *
     * **/
    public static void sortList(List<ActionBean> mList) {
       // Sorts in place, ascending by sortNum. Collections.sort is stable, so equal sortNums keep
       // their order, and the explicit comparisons avoid the overflow a subtraction could cause.
       Collections.sort(mList,new Comparator<ActionBean>(){
            public int compare(ActionBean p1, ActionBean p2) {
                if(p1.getSortNum() > p2.getSortNum()){
                    return 1;
                }else if(p1.getSortNum() == p2.getSortNum()){
                    return 0;
                }else{
                    return -1;
                }
            }
        });
    }



    /**
     * 动作在当前编辑的流程中
     *
     *
     * **/
    public static boolean isInsignAction(ActionBean ae){
        // When no flow is being edited (nowAutoID null or empty), every action counts as in scope.
        if(TextUtils.isEmpty(SDK.nowAutoID)){
            return true;
        }
        // Resolves the action's flow from storage; if the flow is unknown, the action is out of
        // scope, and otherwise the stored flow's ID is compared.
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(ae.getAutoID());
        if(autoBean == null){
            return false;
        }else if(autoBean.getAutoID().equals(SDK.nowAutoID)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns the zero-based index of the action in its flow, matched by actionID. Returns 0 when
     * the flow is not found, there is no match or the list is empty, so that case looks the same
     * as the first position.
     */
    public static int getActionNum(ActionBean ab){
        //获取流程
        AutoBean b1 = AutoBeanSqlUtil.getInstance().searchByID(ab.getAutoID());
        // A flow missing from storage is treated like an empty action list.
        List<ActionBean> mList = b1 == null ? null : b1.getActionList();

        if(mList!=null && mList.size()>0){
            // A linear scan returns the first index whose actionID equals the argument's.
            for (int j = 0; j < mList.size(); j++) {
                ActionBean lab = mList.get(j);
                if(lab.getActionID().equals(ab.getActionID())){
                    return j;
                }
            }
        }
        return 0;
    }


    /**
     * 是否可以编辑流程
     * 获取当前用户ID
     *
     * **/
    public static boolean canEdit(AutoBean aBean){
        // Any exception, such as a null bean or a null userID, denies editing.
        try{
            String pwd =aBean.getPassword();
            String user = PhoneUtil.getIMEI(BaseApp.getContext());

            // A matching creator can always edit; anyone else only when the password is null or
            // empty.
            if(aBean.getUserID().equals(user) ){
                //创建用户和编辑者相同
                return true;
            }else {
                //是否为空？空才可以编辑
                return TextUtils.isEmpty(pwd) ? true : false;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 是否可上传到服务器
     *
     *
     * **/
    public static boolean canUpLoad(AutoBean aBean){
        // Same rule as canEdit, but without a try, so a null bean or a null userID throws to the
        // caller.
        String pwd =aBean.getPassword();
        String user = PhoneUtil.getIMEI(BaseApp.getContext());


        if(aBean.getUserID().equals(user) ){
            //创建用户和编辑者相同
            return true;
        }else {
            //是否为空？空才可以上传
            return TextUtils.isEmpty(pwd) ? true : false;
        }
    }

    /***
     * 二维码显示完分享
     *
     *
     * ***/
    public static void showAutoZxing(final Context context, String title, String Autoname,String downType,String fileName){
        // The view lookups below assume dialog_zxing_auto contains each of these IDs.
        final Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.dialog_zxing_auto);
        final ImageView img = dialog.findViewById(R.id.id_img);
        final LinearLayout layout = dialog.findViewById(R.id.id_code_layout);


        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_detail = dialog.findViewById(R.id.tv_detail);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        tv_title.setText(title);

        tv_detail.setText("动作名称："+Autoname+"\n\n使用方式："+"请使用《日常小组件》APP扫描下载即可");

        //生成二维码
        ZxingBean zb = new ZxingBean();
        // The payload holds the type tag, download type, file name, device brand, model and IMEI
        // as the user ID, serialised to JSON.
        zb.setType(BaseActionData.ZXING_TYPE_AUTO);
        zb.setDownType(downType);
        zb.setFileName(fileName);
        zb.setUserBrand(PhoneUtil.getBrand());
        zb.setUserModel(PhoneUtil.getModel());
        zb.setUserID(PhoneUtil.getIMEI(BaseApp.getContext()));

        Gson gson = new Gson();
        String zxingJson = gson.toJson(zb);

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
        // Encodes the JSON as a 500-pixel QR code with the app icon; a null result leaves the
        // image view unchanged.
        Bitmap mBitmap  = ZxingSdk.createQRCode(zxingJson,500,icon);

        if(mBitmap != null){
            img.setImageBitmap(mBitmap);
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm snapshots the whole code layout, not just the QR bitmap, saves it as a
                // JPG named from the IMEI plus "ZxingCodeAuto", shares that path, then closes the
                // dialog.
                Bitmap bit = ImgUtil.viewToBitmap(layout);
                String path = ImgUtil.saveBitmapToAPPFileJPG(bit, PhoneUtil.getIMEI(context) + "ZxingCodeAuto");
                BaseApp.getInstance().shareImg(BaseApp.getContext(),path);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }



    public static String findName(List<AutoBean> mList) {
        // Joins the flow names with commas and no trailing separator, e.g. A, B, C → "A,B,C"; an
        // empty list gives "".
        StringBuffer sb= new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            AutoBean aBean =mList.get(i);
            sb.append(aBean.getAutoName());
            if(i != mList.size()-1){
                sb.append(",");
            }
        }
        return sb.toString();
    }


}

/*
 * Shows the input dialog that suits a widget action and hands what the user entered back as a
 * DetailBean. addActionEnum picks one of four kinds of prompt by ActionEnum: a text editor, a
 * bottom seek bar, a two-item open/close menu or the image picker. Each prompt is wrapped so that
 * the caller's OnDetailBeanListener receives the result. The dialogs are built through
 * LayoutDialogUtil and keep nothing between calls. The only shared state is the eager singleton
 * and the per-action "tip shown" flag that showHelp keeps in DataUtil.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib.Enum;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.View.MyButtomView;
import com.brabevel.everyday.inteface.OnBasicListener;
import com.brabevel.everyday.inteface.OnDetailBeanListener;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class AddWidgetDialog {

    private static final String TAG = "AddWidgetDialog";

    private AddWidgetDialog() {

    }

    /**
     * Created eagerly when the class loads; the class has no per-call fields, so one shared
     * instance serves every caller.
     */
    private static final AddWidgetDialog ourInstance = new AddWidgetDialog();

    public static AddWidgetDialog getInstance() {
        return ourInstance;
    }


    /**
     * The on/off wrappers forward the isOk they receive (false when the menu is cancelled), the
     * others always forward true; an ActionEnum not handled here shows nothing and never calls
     * detailResult.
     */
    public void addActionEnum(final Context context, ActionEnum actionEnum, final OnDetailBeanListener detailResult) {
        // Each case fills a different DetailBean field: text for the editor and the image path,
        // progress for the seek bar, and open for the switch menu.
        switch (actionEnum) {
            case TOOL_CALL:
            case TOOL_SYS_INTENT:
            case TOOL_QQ:
            case TOOL_URL_SCHEME:
            // These five actions share one editor; the inner switch only swaps the hint and
            // keyboard type, e.g. TOOL_QQ gets a number pad and TOOL_CALL a phone pad.
            case TIP_SPEAK: {
                String title = actionEnum.getActionName();
                // These defaults are always overwritten, because each of the five actions has its
                // own branch in the inner switch.
                String tip = "请输入";
                int type = InputType.TYPE_CLASS_TEXT;
                switch (actionEnum) {
                    case TOOL_CALL:
                        tip = "请输入手机号码";
                        type = InputType.TYPE_CLASS_PHONE;
                        break;
                    case TIP_SPEAK:
                        tip = "请输入要播报的内容";
                        type = InputType.TYPE_CLASS_TEXT;
                        break;
                    case TOOL_QQ:
                        tip = "请输入QQ号码";
                        type = InputType.TYPE_CLASS_NUMBER;
                        break;
                    case TOOL_URL_SCHEME:
                        tip = "请输入URL Scheme";
                        type = InputType.TYPE_CLASS_TEXT;
                        break;
                    case TOOL_SYS_INTENT:
                        tip = "请输入intent";
                        type = InputType.TYPE_CLASS_TEXT;
                        break;

                }
                // The editor always opens with empty text, whatever DetailBean is given, and the
                // title is the action's own name.
                bottomToolText(context, null, title, type, tip, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean result) {
                        detailResult.result(true, result);
                    }
                });
            }
            break;
            case TIP_RING:
            case TIP_VIBRARY:
            case SYSTEM_SCREEN_NUM:
            // These four share the seek bar and differ only in the title and the unit suffix:
            // percent for volume and brightness, seconds for ring and vibration.
            case SYSTEM_VOLUME_NUM: {
                // The default title is the volume one, and the SYSTEM_VOLUME_NUM branch sets the
                // same text again.
                String title = "设置音量大小";
                String end = "";
                switch (actionEnum) {
                    case SYSTEM_VOLUME_NUM:
                        title = "设置音量大小";
                        end = "%";
                        break;
                    case SYSTEM_SCREEN_NUM:
                        title = "设置屏幕亮度";
                        end = "%";
                        break;
                    case TIP_RING:
                        title = "设置铃声提示时间";
                        end = "秒";
                        break;

                    case TIP_VIBRARY:
                        title = "设置手机震动时间";
                        end = "秒";
                        break;

                }
                // The returned progress is the bare number; the unit in end only appears in the
                // dialog's label.
                bottomProgress(context, null, title, end, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean result) {
                        detailResult.result(true, result);
                    }

                });
            }
            break;
            // The four switch actions differ only in their two menu labels, and the first label
            // always means open.
            case SYSTEM_WIFI: {
                bottomSwitch(context, "打开wifi", "关闭wifi", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean result) {
                        detailResult.result(isOk, result);
                    }
                });
            }
            break;
            case SYSTEM_BLUE: {
                bottomSwitch(context, "打开蓝牙", "关闭蓝牙", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean result) {
                        detailResult.result(isOk, result);

                    }
                });
            }
            break;
            case SYSTEM_LIGHT: {
                bottomSwitch(context, "打开手电筒", "关闭手电筒", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean result) {
                        detailResult.result(isOk, result);
                    }
                });
            }
            break;
            case SYSTEM_NOTC: {
                bottomSwitch(context, "打开通知栏", "关闭通知栏", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean result) {
                        detailResult.result(isOk, result);
                    }
                });
            }

            break;
            case TIP_DIALOG_IMG_ONE: {
                // Single pick (count 1); only on success is the first image path sent, so a failed
                // pick never calls detailResult.
                YYImgSDK.getInstance(context).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                    @Override
                    public void result(boolean isOk, String msg, List<ImageBean> imageBeanList) {
                        if (isOk) {
                            DetailBean mDetailBean = new DetailBean();
                            // Taking get(0) requires a successful pick to return at least one
                            // image.
                            mDetailBean.setText(imageBeanList.get(0).getImagePath());
                            detailResult.result(true, mDetailBean);
                        }

                    }
                });
            }
            break;
            // Uses the same editor as the text actions, with its own hint and a plain text
            // keyboard.
            case TOOL_WEB: {
                String title = actionEnum.getActionName();
                String tip = "请输入要打开的网页";
                int type = InputType.TYPE_CLASS_TEXT;
                bottomToolText(context, null, title, type, tip, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean result) {
                        detailResult.result(true, result);
                    }
                });
            }
            break;
        }
    }

    /**
     * 通用显示提示说明逻辑
     *
     * @param context
     * @param actionEnum
     * @param msg
     * @param onBasicListener
     */
    private void showHelp(final Context context, final ActionEnum actionEnum, String msg, OnBasicListener onBasicListener) {
        // The flag is keyed by the enum constant's name, so each action's explanation is shown
        // every time until a false result records it, and after that it is skipped.
        if (DataUtil.getHasShowActionTip(context, actionEnum.toString())) {
            if (onBasicListener != null) {
                onBasicListener.result(true, "");
            }
            return;
        }
        LayoutDialogUtil.showSureDialog(context, false, "说明", msg, false, false, "不再提示", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isOk) {
                // A false result stores the flag so later calls return at once; either result
                // continues with true, so the caller always goes on to the next step.
                if (!isOk) {
                    DataUtil.setHasShowActionTip(context, actionEnum.toString(), true);
                }
                if (onBasicListener != null) {
                    onBasicListener.result(true, "");
                }
            }

        });
    }

    /**
     * 文本编辑框
     */
    public void bottomToolText(final Context context, final DetailBean detailBean, String title, int inputType, final String contentHint, final OnDetailBeanListener onDetailBeanListener) {
        // The listener is called only from the editor's confirm callback, with isOk true and the
        // entered text in DetailBean.text; this method does no trimming.
        LayoutDialogUtil.getInstance().edit(context, inputType, title, contentHint, "", new LayoutDialogUtil.EditMethod() {
            @Override
            public void edit(String content) {
                DetailBean result = new DetailBean();
                result.setText(content);
                onDetailBeanListener.result(true, result);
            }
        });
    }

    /**
     * 开关选择
     */
    private void bottomSwitch(Context context, String open, String close, final OnDetailBeanListener onDetailBeanListener) {
        // Menu order sets the meaning: position 0 is open and position 1 is close.
        List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new LayoutDialogUtil.MenuBean(0, open, null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(0, close, null));
        LayoutDialogUtil.getInstance().bottomMenuListDialog(context, false, menuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int i) {
                DetailBean result = new DetailBean();
                // -1 is treated as cancel and sent as false with an empty DetailBean; any other
                // index calls nothing.
                switch (i) {
                    case -1:
                        //Cancel
                        onDetailBeanListener.result(false, result);
                        break;
                    case 0:
                        result.setOpen(true);
                        onDetailBeanListener.result(true, result);
                        break;
                    case 1:
                        result.setOpen(false);
                        onDetailBeanListener.result(true, result);
                        break;
                }
            }
        }, false);
    }

    /**
     * Shows a bottom dialog with a seek bar that starts at 50 and reports the chosen value only on
     * confirm; cancel dismisses the dialog without calling the listener.
     */
    public void bottomProgress(Context context, final DetailBean detailBean, String title, final String end, final OnDetailBeanListener onDetailBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDialog(context, R.layout.dialog_buttom_edit_progress, true);
        final TextView tvValue = dialog.findViewById(R.id.id_value);
        SeekBar seekBar = dialog.findViewById(R.id.id_seekbar);
        // The label and tag are set by hand because the listener is attached only after
        // setProgress, so that call updates neither of them.
        tvValue.setText("50" + end);
        // The tag keeps the raw int beside the label, so confirm reads the number without parsing
        // the unit off; e.g. dragging to 73 with end "%" shows 73% and returns progress 73.
        tvValue.setTag(50);
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvValue.setText(i + end);
                tvValue.setTag(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // The dialog is dismissed first, then the value is read from the tag, which always
                // holds an Integer because both places that write it store ints.
                dialog.dismiss();
                DetailBean result = new DetailBean();
                result.setProgress((int) tvValue.getTag());
                onDetailBeanListener.result(true, result);
            }
        });
    }

    public interface EditMethodXY {
        void edit(int x, int y);
    }


    private void fillValue(EditText editText, String str) {
        // Appending "" turns a null str into the text "null" rather than an empty field.
        editText.setText(str + "");
    }


    private String getStrValue(EditText editText) {
        // Surrounding whitespace is dropped, so a field of spaces reads as empty.
        return editText.getText().toString().trim();
    }

    /**
     * Returns 0 for empty or non-numeric text; the text is not trimmed, so " 12" also gives 0,
     * while "-5" parses to -5.
     */
    private int getIntValue(EditText editText) {

        int number = 0;
        try {
            number = Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Returns true at the first field that is empty after trimming and shows one warning toast;
     * with every field filled, or no field passed, it returns false.
     */
    private boolean checkEmpty(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "内容不能为空!");
                return true;
            }
        }
        return false;
    }


}

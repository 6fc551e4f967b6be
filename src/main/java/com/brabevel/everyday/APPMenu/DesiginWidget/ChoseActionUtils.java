/*
 * Opens the editing dialogs that set one action's parameters and returns each result as a new
 * DetailBean through OnDetailBeanListener. choseActionType picks the dialog from the ActionEnum.
 * Each bottom dialog pre-fills from an existing bean when one is given and checks required fields
 * with checkEmpty on confirm. After a confirm it dismisses and calls back with true, while cancel
 * only dismisses. Region limits go through a screen-region picker that hides the dialog for a
 * while, and screen points through a floating overlay. The single shared instance keeps one timer
 * and task for press-and-hold arrow nudging, plus the overlay's coordinate label.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.FloattingView.BaseFloatEnum;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ClickUtils;
import com.brabevel.everyday.Util.KeyBordUtils;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.Util.StateBarUtil;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.everyday.View.MyButtomView;
import com.brabevel.everyday.View.PointView;
import com.brabevel.everyday.View.SwipeView;
import com.brabevel.everyday.inteface.OnDetailBeanListener;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 选择动作逻辑
 */
public class ChoseActionUtils {

    /**
     * Created as soon as the class loads. The private constructor makes getInstance the only way
     * in, so the timer fields and mLocation below are shared by every caller.
     */
    private static final ChoseActionUtils ourInstance = new ChoseActionUtils();
    /**
     * Timer for the press-and-hold repeat in setTouch. At most one exists at a time, because
     * setTouch calls stopTimer before creating a new one and stopTimer nulls it.
     */
    private Timer mTimer;
    /**
     * Task scheduled on mTimer, kept so stopTimer can cancel it on its own and null it.
     */
    private TimerTask mTask;
    /**
     * Coordinate label of the point overlay. It is reassigned on each addPointView call and
     * written by that overlay's PointView location listener.
     */
    private TextView mLocation;

    public static ChoseActionUtils getInstance() {
        return ourInstance;
    }

    private ChoseActionUtils() {

    }

    /**
     * 选择完整动作，用于完整设计一个命令
     *
     * @param actionEnum
     * @param detailResult
     */
    public void choseActionType(ActionEnum actionEnum, DetailBean bean, OnDetailBeanListener detailResult) {
        // Dispatches each action kind to its editing dialog. An enum value with no case here opens
        // nothing and never calls detailResult.
        switch (actionEnum) {
            // simple is fixed at false and the inner switch always sets result to true, so
            // bottomText opens with both the limit section and the point section shown.
            case TEXT_CLICK:  //点击文字
                boolean simple = false;
                boolean result = false;
                switch (actionEnum) {
                    case TEXT_CLICK:
                        result = true;
                        break;
                }
                // The wrapper passes isOk on unchanged. bottomText only calls back with true,
                // after a confirm that passes its empty checks, so cancelling reports nothing.
                bottomText(bean, result, !simple, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean newBean) {
                        detailResult.result(isOk, newBean);
                    }
                });
                break;
            // These six kinds share one case group. The inner switch splits them into the file
            // picker, the image picker and the slider dialog.
            case SYSTEM_VOLUME_NUM:
            case SYSTEM_SCREEN_NUM:
            case TIP_MUSIC:   //设置提示音乐
            case TIP_RING:   //设置铃声时间
            case TIP_VIBRARY: //设置震动时间
            case TIP_DIALOG_IMG_ONE:  //弹窗图片
                switch (actionEnum) {
                    case TIP_MUSIC:   //设置提示音乐
                        // Asks the picker for one file with the mp3 filter. The bean passed in is
                        // not used to preselect anything.
                        YYPickSDK.getInstance(BaseApp.getContext()).choseFile("mp3", 1, false, new YYPickSDK.OnPickListener() {
                            @Override
                            public void result(boolean isOk, String message, List<String> list) {
                                // A failed or cancelled pick does not call detailResult at all. On
                                // success only the first path is used; one file is requested.
                                if (isOk) {
                                    DetailBean newBean = new DetailBean();
                                    newBean.setText(list.get(0));
                                    detailResult.result(true, newBean);
                                }
                            }
                        });
                        break;
                    case TIP_DIALOG_IMG_ONE:  //弹窗图片
                        // Requests one image. As with music, nothing is reported when isOK is
                        // false, and the list is only read at index 0.
                        YYImgSDK.getInstance(BaseApp.getContext()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                            @Override
                            public void result(boolean isOK, String message, List<ImageBean> list) {
                                if (isOK) {
                                    DetailBean newBean = new DetailBean();
                                    // Stores the image path, not the ImageBean, as the new bean's
                                    // text.
                                    newBean.setText(list.get(0).getImagePath());
                                    detailResult.result(true, newBean);
                                }
                            }
                        });
                        break;
                    // Reached by SYSTEM_VOLUME_NUM, SYSTEM_SCREEN_NUM, TIP_RING and TIP_VIBRARY.
                    // The initial title and empty unit are only a starting value, because each of
                    // these four kinds overwrites both.
                    default:
                        String title = "设置音量大小";
                        String unit = "";
                        switch (actionEnum) {
                            case SYSTEM_VOLUME_NUM:
                                title = "设置音量大小";
                                // The unit is appended to the slider value in the label, so
                                // progress 40 shows as 40%.
                                unit = "%";
                                break;
                            case SYSTEM_SCREEN_NUM:
                                title = "设置屏幕亮度";
                                unit = "%";
                                break;
                            case TIP_RING:
                                title = "设置铃声提示时间";
                                // The ring and vibration kinds use the seconds unit, so progress 5
                                // reads as 5 followed by that unit.
                                unit = "秒";
                                break;
                            case TIP_VIBRARY:
                                title = "设置手机震动时间";
                                unit = "秒";
                                break;
                        }
                        // bottomProgress reports only the progress. Title and unit affect the
                        // display alone.
                        bottomProgress(bean, title, unit, new OnDetailBeanListener() {
                            @Override
                            public void result(boolean isOk, DetailBean newBean) {
                                detailResult.result(isOk, newBean);
                            }
                        });
                        break;
                }
                break;
            // Each of these kinds edits a single string through LayoutDialogUtil.edit, pre-filled
            // from the bean's text.
            case TOOL_WEB:  //打开网站
            case TOOL_QQ:  //发送QQ
            case TOOL_URL_SCHEME: //打开外链接
            case TOOL_SYS_INTENT: //发送内部意图
            case TOOL_CALL: //拨打电话
            case TIP_SPEAK: //播报提示
                // The dialog title is the action's own name. type defaults to the text class; phone
                // uses the phone class and QQ the number class, passed unchanged to LayoutDialogUtil.edit.
                String title = actionEnum.getActionName();
                int type = InputType.TYPE_CLASS_TEXT;
                // Every kind in this group replaces this hint in the switch below.
                String hint = "请输入";
                switch (actionEnum) {
                    case TOOL_WEB:
                        hint = "请输入要打开的网页";
                        break;
                    case TOOL_SYS_INTENT:
                        hint = "请输入intent";
                        break;
                    case TOOL_CALL:
                        type = InputType.TYPE_CLASS_PHONE;
                        hint = "请输入手机号码";
                        break;
                    case TOOL_QQ:
                        type = InputType.TYPE_CLASS_NUMBER;
                        hint = "请输入QQ号码";
                        break;
                    case TOOL_URL_SCHEME:
                        hint = "请输入URL Scheme";
                        break;
                    case TIP_SPEAK:
                        hint = "请输入要播报的内容";
                        break;
                }
                // The result is forwarded as true whatever isOk the edit callback gives.
                // bottomToolText itself only calls back with true.
                bottomToolText(bean, title, type, hint, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean newBean) {
                        detailResult.result(true, newBean);
                    }
                });
                break;
            // Both kinds pick a screen point through the floating overlay, so overlay permission
            // is checked first.
            case ACTION_CLICK_PLUS:  //增强点击
            case ACTION_LONG_CLICK:  //长按事件
                // Without the permission the user is warned and sent on through openOp. The method
                // then returns without calling detailResult, so the action has to be chosen again
                // afterwards.
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮权限！");
                    YYPerUtils.openOp();
                    return;
                }
                // With no bean the marker starts at (0, 0). Otherwise it starts at the saved first
                // point.
                int x = 0;
                int y = 0;
                if (bean != null) {
                    x = bean.getPointX0();
                    y = bean.getPointY0();
                }
                addPointView(x, y, new OnPointListener() {
                    @Override
                    public void result(int centerX, int centerY) {
                        // This new bean shadows the parameter and carries only the two
                        // coordinates; no other field of the old bean is copied. centerY already
                        // includes the status-bar height added in addPointView.
                        DetailBean bean = new DetailBean();
                        bean.setPointX0(centerX);
                        bean.setPointY0(centerY);
                        detailResult.result(true, bean);
                    }
                });
                break;
            // Forwarded as true. bottomWaitText only calls back after a confirm that passes its
            // checks.
            case TEXT_WAIT:  //等待出现文字
                bottomWaitText(bean, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean newBean) {
                        detailResult.result(true, newBean);
                    }
                });
                break;
            // Same forwarding as TEXT_WAIT, using the wait-and-click dialog.
            case TEXT_WAIT_CLICK:  //等待出现文字点击
                bottomWaitTextAndClick(bean, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean newBean) {
                        detailResult.result(true, newBean);
                    }
                });
                break;
            // bottomInput returns the text, the cover flag and a number, and the result is
            // forwarded as true.
            case TEXT_INPUT:  //文字输入
                bottomInput(bean, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean newBean) {
                        detailResult.result(true, newBean);
                    }
                });
                break;
            // The switch kinds pass isOk on unchanged, so position -1 in bottomSwitch reaches the
            // caller as false with an empty bean.
            case SYSTEM_WIFI:
                bottomSwitch("打开wifi", "关闭wifi", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean newBean) {
                        detailResult.result(isOk, newBean);
                    }
                });
                break;
            // Same two-entry menu. Entry order decides the flag, so swapping the two labels would
            // invert setOpen.
            case SYSTEM_BLUE:
                bottomSwitch("打开蓝牙", "关闭蓝牙", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean newBean) {
                        detailResult.result(isOk, newBean);
                    }
                });
                break;
            case SYSTEM_LIGHT: //打开关闭手电筒
                bottomSwitch("打开手电筒", "关闭手电筒", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean newBean) {
                        detailResult.result(isOk, newBean);
                    }
                });
                break;
            case SYSTEM_NOTC:
                bottomSwitch("打开通知栏", "关闭通知栏", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean newBean) {
                        detailResult.result(isOk, newBean);
                    }
                });
                break;
        }
    }

    /**
     * Bottom text dialog. isShowLimit shows the view-limit spinner and region, isShowPoint shows
     * repeat, duration and X/Y offsets. Each flag also controls whether those fields are echoed
     * and saved.
     */
    public void bottomText(DetailBean detailBean, boolean isShowLimit, boolean isShowPoint, OnDetailBeanListener onDetailBeanListener) {
        // Every id looked up below must exist in dialog_buttom_edit_text. Otherwise findViewById
        // returns null and the calls on those views throw.
        Dialog dialog = LayoutDialogUtil.createBottomDialog(BaseApp.getContext(), R.layout.dialog_buttom_edit_text, true);
        final EditText text = dialog.findViewById(R.id.text);
        final CheckBox ocrCheckBox = dialog.findViewById(R.id.text_ocr_checkbox);
        final EditText textRepeat = dialog.findViewById(R.id.text_repeat);
        final EditText textTime = dialog.findViewById(R.id.text_time);
        final EditText textOffsetX = dialog.findViewById(R.id.text_offset_x);
        final EditText textOffsetY = dialog.findViewById(R.id.text_offset_y);
        LinearLayout showPointLayout = dialog.findViewById(R.id.id_showpoint_layout);
        // Hiding the point section also means its four fields are neither echoed, checked nor
        // saved.
        showPointLayout.setVisibility(isShowPoint ? View.VISIBLE : View.GONE);

        LinearLayout viewLimitLayout = dialog.findViewById(R.id.id_limit_layout);
        viewLimitLayout.setVisibility(isShowLimit ? View.VISIBLE : View.GONE);

        final LinearLayout limitLayout = dialog.findViewById(R.id.id_limit_value_layout);
        final Spinner spinner = dialog.findViewById(R.id.limit_spinner);
        final EditText limitEdit = dialog.findViewById(R.id.limit_edit);
        final TextView rectValue = dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = dialog.findViewById(R.id.limit_rect_edit);


        //处理回显
        if (detailBean != null && isShowLimit) {
            // The stored limit value is shown as text. A null value would show as the word null
            // because of the string concatenation.
            fillValue(limitEdit, "" + detailBean.getViewLimitValue());
            int viewLimitType = detailBean.getViewLimitType();
            Rect rect = detailBean.getRect();
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            } else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            // The stored viewLimitType becomes the spinner position, and the listener below
            // handles positions 0, 1 and 2.
            spinner.setSelection(viewLimitType);
        }

        //重选重点
        rectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed so the region picker can use the screen, then shown
                // again in the callback. The same Dialog and views are reused, so values already
                // typed stay in place.
                dialog.dismiss();
                Rect rectOld = null;
                // When an existing bean is edited, the picker always starts from that bean's saved
                // rect, even after an earlier reselect in this dialog. A new action starts from
                // the current tag instead.
                if (detailBean != null) {
                    rectOld = detailBean.getRect();
                } else {
                    rectOld = (Rect) rectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(BaseApp.getContext(), rectOld, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean isOk, Rect newRect) {
                        // Shown again whether or not isOk is true. Only newRect decides what the
                        // label says.
                        dialog.show();
                        if (newRect != null) {
                            rectValue.setText("(" + newRect.left + "," + newRect.top + "," + newRect.right + "," + newRect.bottom + ")");
                            rectEdit.setText("重选");
                            rectValue.setTag(newRect);
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 hides the limit panel, 1 shows the region row and 2 shows the number
                // field. Any other position leaves the views as they were.
                switch (position) {
                    case 0:
                        limitLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        limitLayout.setVisibility(View.VISIBLE);
                        limitEdit.setVisibility(View.GONE);
                        rectValue.setVisibility(View.VISIBLE);
                        rectEdit.setVisibility(View.VISIBLE);
                        // Re-reads the tag so that a region chosen earlier shows again after
                        // switching back to this mode.
                        Rect curRect = (Rect) rectValue.getTag();
                        if (curRect != null) {
                            rectValue.setText("(" + curRect.left + "," + curRect.top + "," + curRect.right + "," + curRect.bottom + ")");
                            rectEdit.setText("重选");
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                        }
                        break;
                    case 2:
                        limitLayout.setVisibility(View.VISIBLE);
                        limitEdit.setVisibility(View.VISIBLE);
                        rectValue.setVisibility(View.GONE);
                        rectEdit.setVisibility(View.GONE);
                        // Only this dialog sets a hint and a decimal number input type on the
                        // limit field. The wait dialogs do not change them.
                        limitEdit.setHint("请输入为第几个文字");
                        limitEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Text, OCR and the four point fields are echoed only when the point section is shown,
        // even though text and OCR are saved in both modes.
        if (detailBean != null) {
            if (isShowPoint) {
                fillValue(text, "" + detailBean.getText());
                ocrCheckBox.setChecked(detailBean.isOCR());
                fillValue(textRepeat, "" + detailBean.getRepeat());
                // Each numeric field shows its int as text, so a repeat of 3 becomes "3", which
                // getIntValue parses back on confirm.
                fillValue(textTime, "" + detailBean.getDruation());
                fillValue(textOffsetX, "" + detailBean.getOffsetX());
                fillValue(textOffsetY, "" + detailBean.getOffsetY());
            }
        }
        //展示键盘
        KeyBordUtils.openKeyboard(BaseApp.getContext(), text);

        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                //关闭键盘
                InputMethodManager manager = (InputMethodManager) BaseApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before validation, so it closes even when an empty-field
                // warning keeps the dialog open.
                manager.hideSoftInputFromWindow(text.getWindowToken(), 0);

                // The main text is required in both modes. checkEmpty shows its own warning toast
                // and the dialog stays open.
                if (checkEmpty(text)) return;

                if (isShowPoint) {
                    // The four point fields are checked in order and the first empty one stops the
                    // confirm. They are required only when they are visible.
                    if (checkEmpty(textRepeat, textTime, textOffsetX, textOffsetY)) return;
                }

                // Dismissed only after validation passes.
                dialog.dismiss();

                // A fresh bean, not the one passed in, so any field this dialog does not set keeps
                // DetailBean's default.
                DetailBean newBean = new DetailBean();
                if (isShowLimit) {
                    newBean.setViewLimitType(spinner.getSelectedItemPosition());
                    // The limit value is saved whatever the spinner mode, even when its field is
                    // hidden. The saved region may be null.
                    newBean.setViewLimitValue("" + limitEdit.getText().toString().trim());
                    newBean.setRect((Rect) rectValue.getTag());
                }
                newBean.setText(getStrValue(text));
                newBean.setOCR(ocrCheckBox.isChecked());
                if (isShowPoint) {
                    // Blank fields cannot get here because of the check above. Text that does not
                    // parse as an int becomes 0 through getIntValue.
                    newBean.setRepeat(getIntValue(textRepeat));
                    newBean.setDruation(getIntValue(textTime));
                    newBean.setOffsetX(getIntValue(textOffsetX));
                    newBean.setOffsetY(getIntValue(textOffsetY));
                }
                onDetailBeanListener.result(true, newBean);
            }
        });
    }

    /**
     * Dialog for a typed-text action with text, a cover checkbox and a number, echoed from
     * detailBean when one is given.
     */
    public void bottomInput(DetailBean detailBean, OnDetailBeanListener onDetailBeanListener) {
        Dialog dialog = LayoutDialogUtil.createBottomDialog(BaseApp.getContext(), R.layout.dialog_buttom_edit_text_input, true);
        final EditText text = dialog.findViewById(R.id.text);
        final CheckBox coverCheckBox = dialog.findViewById(R.id.text_cover_checkbox);
        final EditText inputNum = dialog.findViewById(R.id.input_num);

        if (detailBean != null) {
            fillValue(text, "" + detailBean.getText());
            coverCheckBox.setChecked(detailBean.isCover());
            // The number is echoed from getValue as text.
            fillValue(inputNum, "" + detailBean.getValue());

        }
        //展示键盘
        KeyBordUtils.openKeyboard(BaseApp.getContext(), text);

        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                //关闭键盘
                InputMethodManager manager = (InputMethodManager) BaseApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(text.getWindowToken(), 0);

                // Only the text is required. An empty number field is accepted and saved as 0 by
                // getIntValue.
                if (checkEmpty(text)) return;

                dialog.dismiss();
                DetailBean newBean = new DetailBean();
                newBean.setText(getStrValue(text));
                newBean.setCover(coverCheckBox.isChecked());
                newBean.setValue(getIntValue(inputNum));
                onDetailBeanListener.result(true, newBean);
            }
        });
    }


    /**
     * Single-field edit through LayoutDialogUtil.edit with the given input type, title and hint.
     * The field starts with detailBean's text, or empty when there is no bean, and the edited
     * string comes back in a new bean with true.
     */
    public void bottomToolText(DetailBean detailBean, String title, int type, String hint, OnDetailBeanListener onDetailBeanListener) {
        String value = "";
        if (detailBean != null) {
            value = detailBean.getText();
        }
        LayoutDialogUtil.getInstance().edit(BaseApp.getContext(), type, title, hint, value, new LayoutDialogUtil.EditMethod() {
            @Override
            public void edit(String s) {
                DetailBean newBean = new DetailBean();
                newBean.setText(s);
                onDetailBeanListener.result(true, newBean);
            }
        });
    }

    /**
     * Two-field edit for a phone number and a message, with phone and text input types. The first
     * value is stored as text and the second as msg, matching the echo from getText and getMsg.
     */
    public void bottomToolTwo(DetailBean detailBean, OnDetailBeanListener onDetailBeanListener) {
        String text1 = "";
        String text2 = "";
        if (detailBean != null) {
            text1 = detailBean.getText();
            text2 = detailBean.getMsg();
        }
        LayoutDialogUtil.getInstance().editTwo(BaseApp.getContext(), "发送信息", "请输入手机号码", "请输入发送内容",
                text1, text2, InputType.TYPE_CLASS_PHONE, InputType.TYPE_CLASS_TEXT, new LayoutDialogUtil.EditUserNameMethod() {
                    @Override
                    public void edit(String userName, String psw) {
                        DetailBean newBean = new DetailBean();
                        newBean.setText(userName);
                        newBean.setMsg(psw);
                        onDetailBeanListener.result(true, newBean);
                    }
                });
    }

    /**
     * Bottom dialog with one text field, pre-filled from detailBean's text, and a line showing
     * detail. On confirm a non-blank value is trimmed and returned as the bean's text.
     */
    public void bottomFile(DetailBean detailBean, String title, int type, String hint, String detail, OnDetailBeanListener onDetailBeanListener) {
        Dialog dialog = LayoutDialogUtil.createBottomDialog(BaseApp.getContext(), R.layout.dialog_buttom_file_and_folder, true);
        final EditText editText = dialog.findViewById(R.id.editText);
        TextView detailView = dialog.findViewById(R.id.id_detail);
        String text = "";
        if (detailBean != null) {
            text = detailBean.getText();
        }

        editText.setText(text);
        // Puts the cursor after the pre-filled text. text must be non-null here, since its length
        // is read.
        editText.setSelection(text.length());
        detailView.setText(detail);
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // Empty or blank input shows the warning and keeps the dialog open.
                if (checkEmpty(editText)) return;

                dialog.dismiss();

                DetailBean newBean = new DetailBean();
                newBean.setText(getStrValue(editText));
                onDetailBeanListener.result(true, newBean);
            }
        });
    }

    /**
     * Dialog with text, a two-way choice through two radio buttons stored as the post flag, a
     * cover checkbox and a number.
     */
    public void bottomInputHttp(DetailBean detailBean, OnDetailBeanListener onDetailBeanListener) {
        Dialog dialog = LayoutDialogUtil.createBottomDialog(BaseApp.getContext(), R.layout.dialog_buttom_edit_text_input_http, true);
        final EditText text = dialog.findViewById(R.id.text);
        final RadioButton bt1 = dialog.findViewById(R.id.id_bt1);
        final RadioButton bt2 = dialog.findViewById(R.id.id_bt2);

        final CheckBox coverCheckBox = dialog.findViewById(R.id.text_cover_checkbox);
        final EditText inputNum = dialog.findViewById(R.id.input_num);

        if (detailBean != null) {
            fillValue(text, "" + detailBean.getText());
            coverCheckBox.setChecked(detailBean.isCover());
            // The echo checks bt2 when post is true and bt1 otherwise.
            bt1.setChecked(!detailBean.isPost());
            bt2.setChecked(detailBean.isPost());
            fillValue(inputNum, "" + detailBean.getValue());

        }
        //展示键盘
        KeyBordUtils.openKeyboard(BaseApp.getContext(), text);

        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                if (checkEmpty(text)) return;
                dialog.dismiss();
                DetailBean newBean = new DetailBean();
                newBean.setText(getStrValue(text));
                // post is taken from bt1 alone, so if neither button is checked the result is post
                // = true.
                newBean.setPost(!bt1.isChecked());
                newBean.setCover(coverCheckBox.isChecked());
                // An empty number field saves 0.
                newBean.setValue(getIntValue(inputNum));

                onDetailBeanListener.result(true, newBean);
            }
        });
    }

    /**
     * Two-entry menu. Labels are added in order, so entry 0 means open and entry 1 means closed.
     */
    private void bottomSwitch(String text1, String text2, OnDetailBeanListener onDetailBeanListener) {
        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new LayoutDialogUtil.MenuBean(0, text1, null));
        list.add(new LayoutDialogUtil.MenuBean(0, text2, null));
        LayoutDialogUtil.getInstance().bottomMenuListDialog(BaseApp.getContext(), false, list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                DetailBean newBean = new DetailBean();

                // The handled positions are 0, 1 and -1. For any other value nothing is called
                // back.
                switch (position) {
                    case 0:
                        newBean.setOpen(true);
                        onDetailBeanListener.result(true, newBean);
                        break;
                    case 1:
                        newBean.setOpen(false);
                        onDetailBeanListener.result(true, newBean);
                        break;
                    case -1:
                        onDetailBeanListener.result(false, newBean);
                        break;
                }
            }
        }, false);
    }

    /**
     * Slider dialog that returns only a progress value. title goes on the button bar and unit is
     * appended to the displayed number.
     */
    public void bottomProgress(DetailBean detailBean, String title, String unit, OnDetailBeanListener onDetailBeanListener) {
        Dialog dialog = LayoutDialogUtil.createBottomDialog(BaseApp.getContext(), R.layout.dialog_buttom_edit_progress, true);
        TextView tvValue = dialog.findViewById(R.id.id_value);
        SeekBar mProgressBar = dialog.findViewById(R.id.id_seekbar);
        // 50 for a new action, otherwise the saved progress; a saved 80 shows as 80% for volume.
        int progress = 50;
        if (detailBean != null) {
            progress = detailBean.getProgress();
        }
        tvValue.setText(progress + unit);
        // The tag holds the current value as an Integer, and confirm reads it back from there
        // rather than from the SeekBar.
        tvValue.setTag(progress);
        // The listener is attached after this call, so the first label and tag come from the two
        // lines above.
        mProgressBar.setProgress(progress);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the label and tag on every change. fromUser is not checked.
                tvValue.setText(progress + unit);
                tvValue.setTag(progress);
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
                // There is no validation, because the tag always holds a value, so a confirm
                // always succeeds.
                dialog.dismiss();
                DetailBean newBean = new DetailBean();
                // The tag was set to an int before any confirm could happen, so the unboxing cast
                // has a value.
                newBean.setProgress((Integer) tvValue.getTag());
                onDetailBeanListener.result(true, newBean);
            }
        });
    }


    /**
     * Dialog for waiting until text appears, with text, an OCR flag, a view limit (none, region or
     * number) and a timeout. Unlike bottomText, the limit section and text are always echoed and
     * saved, and the timeout is required.
     */
    public void bottomWaitText(DetailBean detailBean, OnDetailBeanListener onDetailBeanListener) {
        Dialog dialog = LayoutDialogUtil.createBottomDialog(BaseApp.getContext(), R.layout.dialog_buttom_edit_text_wait, true);
        final EditText text = dialog.findViewById(R.id.text);
        final CheckBox ocrCheckBox = dialog.findViewById(R.id.text_ocr_checkbox);
        final LinearLayout limitLayout = dialog.findViewById(R.id.id_limit_value_layout);
        final Spinner spinner = dialog.findViewById(R.id.limit_spinner);
        final EditText limitEdit = dialog.findViewById(R.id.limit_edit);
        final TextView rectValue = dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = dialog.findViewById(R.id.limit_rect_edit);
        // Same dismiss, pick and re-show cycle as in bottomText. When an existing bean is edited,
        // its saved rect is the starting region.
        rectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Rect rectOld = null;
                if (detailBean != null) {
                    rectOld = detailBean.getRect();
                } else {
                    rectOld = (Rect) rectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(BaseApp.getContext(), rectOld, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean isOk, Rect newRect) {
                        dialog.show();
                        if (newRect != null) {
                            rectValue.setText("(" + newRect.left + "," + newRect.top + "," + newRect.right + "," + newRect.bottom + ")");
                            rectEdit.setText("重选");
                            rectValue.setTag(newRect);
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });
            }
        });
        // Position 0 hides the limit panel, 1 shows the rectangle and 2 the number field.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        limitLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        limitLayout.setVisibility(View.VISIBLE);
                        limitEdit.setVisibility(View.GONE);
                        rectValue.setVisibility(View.VISIBLE);
                        rectEdit.setVisibility(View.VISIBLE);
                        Rect curRect = (Rect) rectValue.getTag();
                        if (curRect != null) {
                            rectValue.setText("(" + curRect.left + "," + curRect.top + "," + curRect.right + "," + curRect.bottom + ")");
                            rectEdit.setText("重选");
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                        }
                        break;
                    // Unlike bottomText, no hint or input type is set on the limit field here.
                    case 2:
                        limitLayout.setVisibility(View.VISIBLE);
                        limitEdit.setVisibility(View.VISIBLE);
                        rectValue.setVisibility(View.GONE);
                        rectEdit.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // All limit fields, the text and OCR are restored together, with no flag gating them.
        if (detailBean != null) {
            fillValue(limitEdit, "" + detailBean.getViewLimitValue());
            int viewLimitType = detailBean.getViewLimitType();
            Rect rect = detailBean.getRect();
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            } else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            spinner.setSelection(viewLimitType);
            fillValue(text, "" + detailBean.getText());
            ocrCheckBox.setChecked(detailBean.isOCR());
        }

        //展示键盘
        KeyBordUtils.openKeyboard(BaseApp.getContext(), text);

        // The timeout field has its own lookup and echo, from the same bean.
        final EditText editTimeout = dialog.findViewById(R.id.view_timeout_edit);

        if (detailBean != null) {
            fillValue(editTimeout, "" + detailBean.getTimeout());
        }

        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {

            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                //关闭键盘
                InputMethodManager manager = (InputMethodManager) BaseApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(text.getWindowToken(), 0);

                // Text and timeout must both be non-blank. The limit value is not checked, so an
                // empty or hidden limit field saves an empty string.
                if (checkEmpty(text, editTimeout)) return;

                dialog.dismiss();

                DetailBean newBean = new DetailBean();
                // The timeout is parsed as an int: "5000" saves 5000, and text that does not parse
                // saves 0.
                newBean.setTimeout(getIntValue(editTimeout));
                newBean.setViewLimitType(spinner.getSelectedItemPosition());
                newBean.setViewLimitValue("" + limitEdit.getText().toString().trim());
                newBean.setRect((Rect) rectValue.getTag());
                newBean.setText(getStrValue(text));
                newBean.setOCR(ocrCheckBox.isChecked());
                onDetailBeanListener.result(true, newBean);
            }
        });
    }


    /**
     * Same as bottomWaitText but with the wait-and-click layout; the fields and rules are
     * identical.
     */
    public void bottomWaitTextAndClick(DetailBean detailBean, OnDetailBeanListener onDetailBeanListener) {
        // Only the layout resource differs from bottomWaitText, so the ids looked up must exist in
        // this layout too.
        Dialog dialog = LayoutDialogUtil.createBottomDialog(BaseApp.getContext(), R.layout.dialog_buttom_edit_text_wait_and_click, true);
        final EditText text = dialog.findViewById(R.id.text);
        final CheckBox ocrCheckBox = dialog.findViewById(R.id.text_ocr_checkbox);
        final LinearLayout limitLayout = dialog.findViewById(R.id.id_limit_value_layout);
        final Spinner spinner = dialog.findViewById(R.id.limit_spinner);
        final EditText limitEdit = dialog.findViewById(R.id.limit_edit);
        final TextView rectValue = dialog.findViewById(R.id.limit_rect_value);
        final TextView rectEdit = dialog.findViewById(R.id.limit_rect_edit);

        rectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is hidden while the region is picked, and the callback shows it
                // again.
                dialog.dismiss();
                Rect rectOld = null;
                if (detailBean != null) {
                    rectOld = detailBean.getRect();
                } else {
                    rectOld = (Rect) rectValue.getTag();
                }
                YYScreenCutSDK.getInstance().getRectData(BaseApp.getContext(), rectOld, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean isOk, Rect newRect) {
                        dialog.show();
                        if (newRect != null) {
                            rectValue.setText("(" + newRect.left + "," + newRect.top + "," + newRect.right + "," + newRect.bottom + ")");
                            rectEdit.setText("重选");
                            rectValue.setTag(newRect);
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                            rectValue.setTag(null);
                        }
                    }
                });
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        limitLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        limitLayout.setVisibility(View.VISIBLE);
                        limitEdit.setVisibility(View.GONE);
                        rectValue.setVisibility(View.VISIBLE);
                        rectEdit.setVisibility(View.VISIBLE);
                        Rect curRect = (Rect) rectValue.getTag();
                        if (curRect != null) {
                            rectValue.setText("(" + curRect.left + "," + curRect.top + "," + curRect.right + "," + curRect.bottom + ")");
                            rectEdit.setText("重选");
                        } else {
                            rectValue.setText("您还没选择区域哦");
                            rectEdit.setText("选择");
                        }
                        break;
                    case 2:
                        limitLayout.setVisibility(View.VISIBLE);
                        limitEdit.setVisibility(View.VISIBLE);
                        rectValue.setVisibility(View.GONE);
                        rectEdit.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (detailBean != null) {
            fillValue(limitEdit, "" + detailBean.getViewLimitValue());
            int viewLimitType = detailBean.getViewLimitType();
            Rect rect = detailBean.getRect();
            if (rect != null) {
                rectValue.setTag(rect);
                rectValue.setText("(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
                rectEdit.setText("重选");
            } else {
                rectValue.setText("您还没选择区域哦");
                rectEdit.setText("选择");
            }
            // Selects the saved limit type, and the listener handles positions 0 to 2.
            spinner.setSelection(viewLimitType);
            fillValue(text, "" + detailBean.getText());
            ocrCheckBox.setChecked(detailBean.isOCR());
        }

        //展示键盘
        KeyBordUtils.openKeyboard(BaseApp.getContext(), text);

        final EditText editTimeout = dialog.findViewById(R.id.view_timeout_edit);

        if (detailBean != null) {
            fillValue(editTimeout, "" + detailBean.getTimeout());
        }

        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {

            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                //关闭键盘
                InputMethodManager manager = (InputMethodManager) BaseApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(text.getWindowToken(), 0);

                // Text and timeout are required, and the check runs after the keyboard is hidden.
                if (checkEmpty(text, editTimeout)) return;

                dialog.dismiss();

                // A fresh bean holding only the wait fields gathered here.
                DetailBean newBean = new DetailBean();
                newBean.setTimeout(getIntValue(editTimeout));
                newBean.setViewLimitType(spinner.getSelectedItemPosition());
                newBean.setViewLimitValue("" + limitEdit.getText().toString().trim());
                newBean.setRect((Rect) rectValue.getTag());
                newBean.setText(getStrValue(text));
                newBean.setOCR(ocrCheckBox.isChecked());
                onDetailBeanListener.result(true, newBean);
            }
        });
    }

    /**
     * Writes value into the field as given. Callers prepend "" so ints become text and a null
     * object becomes the word null.
     */
    private void fillValue(EditText text, String value) {
        text.setText("" + value);
    }

    /**
     * Trimmed text, so spaces around the input are dropped before saving.
     */
    private String getStrValue(EditText text) {
        return text.getText().toString().trim();
    }

    /**
     * Parses the untrimmed text, so "12" gives 12. " 12", "1.5", an empty field or a value beyond
     * int range throws instead; the stack trace is printed and 0 is returned.
     */
    private int getIntValue(EditText text) {
        try {
            return Integer.parseInt(text.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns true at the first field whose trimmed text is empty, after one warning toast, and
     * later fields are not looked at. With no arguments it returns false.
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

    /**
     * 此方法用于将坐标信息显示出浮窗
     */
    private void addPointView(int x, int y, final OnPointListener onPointListener) {
        // Any exception while setting up the overlay is printed and swallowed, and onPointListener
        // is then never called.
        try {
            // pointPlusView is shown before its views are read. The same call is repeated at the
            // end, after every listener is set.
            BaseFloatEnum.show(BaseFloatEnum.pointPlusView);
            View view = BaseFloatEnum.pointPlusView.getView();
            TextView cancel = view.findViewById(R.id.id_cancel);
            final TextView sure = view.findViewById(R.id.id_sure);
            // Kept in the field so the location listener created below writes to this overlay's
            // label.
            mLocation = view.findViewById(R.id.id_location);
            final ImageView left = view.findViewById(R.id.id_left);
            final ImageView right = view.findViewById(R.id.id_right);
            final ImageView up = view.findViewById(R.id.id_up);
            final ImageView down = view.findViewById(R.id.id_down);

            final PointView pointView = view.findViewById(R.id.id_pointview);
            // The marker starts at the caller's point, which is (0, 0) for a new action.
            pointView.setLocation(x, y);
            pointView.setOnLocationListener(new PointView.onLocationListener() {
                @Override
                public void result(int x, int y) {
                    // Both orientations add the status-bar height to the live label. For example,
                    // y = 300 with a 60 px bar shows Y=360.
                    int tempY = y;
                    if (ActionNormalSDK.getInstance().isScreenPortrait(BaseApp.getContext())) {
                        tempY = y + StateBarUtil.getStatusBarHeight(BaseApp.getContext());
                    } else {
                        tempY = y + StateBarUtil.getStatusBarHeight(BaseApp.getContext());
                    }
                    mLocation.setText("X=" + x + ",Y=" + tempY);
                }
            });
            // Each arrow passes its direction string to PointView.change, and holding it repeats
            // the move.
            setTouch(left, "left", pointView);
            setTouch(right, "right", pointView);
            setTouch(up, "up", pointView);
            setTouch(down, "down", pointView);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel hides the overlay without calling onPointListener, so the caller gets
                    // no result.
                    BaseFloatEnum.hide(BaseFloatEnum.pointPlusView);
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gives a short vibration, then hides the overlay before reading the marker's
                    // center.
                    ClickUtils.onlyVibrate(BaseApp.getContext());
                    BaseFloatEnum.hide(BaseFloatEnum.pointPlusView);
                    // centerX is reported as read. Only Y gets the offset below.
                    int centerX = pointView.getCenterX();
                    int centerY = pointView.getCenterY();
                    // Applies the same status-bar offset as the live label, so the reported point
                    // matches what was shown. Example: centerY = 500 with a 72 px bar reports
                    // 572.
                    int screenY = centerY;
                    if (ActionNormalSDK.getInstance().isScreenPortrait(BaseApp.getContext())) {
                        screenY = centerY + StateBarUtil.getStatusBarHeight(BaseApp.getContext());
                    } else {
                        screenY = centerY + StateBarUtil.getStatusBarHeight(BaseApp.getContext());
                    }
                    // A null listener is allowed; the point is then picked and discarded.
                    if (onPointListener != null) {
                        onPointListener.result(centerX, screenY);
                    }
                }
            });
            BaseFloatEnum.show(BaseFloatEnum.pointPlusView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the chosen point: X as PointView reports it, and Y with the status-bar height
     * added.
     */
    public interface OnPointListener {
        void result(int centerX, int centerY);
    }

    /**
     * Press-and-hold nudging: ACTION_DOWN moves the point once at once, then keeps repeating the
     * same move until ACTION_UP or ACTION_CANCEL. Returning true consumes every event, so no click
     * listener on the arrow fires.
     */
    private void setTouch(View view, String flag, PointView pointView) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // This immediate move gives one step for a short tap, before any repeat
                        // starts.
                        pointView.change(flag);
                        // Stops any earlier repeat, for example one started from another arrow, so
                        // only one task runs at a time.
                        stopTimer();
                        mTimer = new Timer();
                        mTask = new TimerTask() {
                            @Override
                            public void run() {
                                pointView.change(flag);
                            }
                        };
                        // Timer delays are in milliseconds: the first repeat comes after 20 ms,
                        // then one every 20 ms. Holding for one second gives the first step plus
                        // about 50 more.
                        mTimer.schedule(mTask, 20, 20);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopTimer();
                        break;
                    // Moving the finger neither stops nor changes the repeat. Only lifting the
                    // finger or a cancel ends it.
                    case MotionEvent.ACTION_MOVE:
                        break;

                }
                return true;
            }
        });
    }

    /**
     * Cancels and nulls the task and the timer so a later press starts fresh. It does nothing when
     * both are already null, and any exception while cancelling is printed and ignored.
     */
    private void stopTimer() {
        try {
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves a SwipeView one step per tap. Unlike setTouch, holding the view does not repeat the
     * move.
     */
    private void setClick(ImageView view, String flag, SwipeView swipeView) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeView.change(flag);
            }
        });
    }

    /**
     * Dialog for a min and max pair, echoed from getMinNum and getMaxNum.
     */
    public void bottomRandomTime(DetailBean detailBean, OnDetailBeanListener onDetailBeanListener) {
        Dialog dialog = LayoutDialogUtil.createBottomDialog(BaseApp.getContext(), R.layout.dialog_buttom_edit_random_time, true);
        final EditText min = dialog.findViewById(R.id.edit_min);
        final EditText max = dialog.findViewById(R.id.edit_max);
        if (detailBean != null) {
            fillValue(min, "" + detailBean.getMinNum());
            fillValue(max, "" + detailBean.getMaxNum());
        }
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // Both fields are required. Only one warning appears even when both are empty.
                if (checkEmpty(min, max)) return;
                dialog.dismiss();
                DetailBean newBean = new DetailBean();
                // Each number is parsed on its own and stored as typed: 3 and 8 save minNum 3 and
                // maxNum 8, and text that does not parse saves 0.
                newBean.setMinNum(getIntValue(min));
                newBean.setMaxNum(getIntValue(max));
                onDetailBeanListener.result(true, newBean);
            }
        });
    }
}

/*
 * Lets the user create a new automation or edit a stored one: a name, an icon and an ordered list
 * of actions, saved together as one AutoBean. onCreate binds the views, then initView either
 * creates a fresh ID when there is no "autoID" extra or loads the stored record by that ID. Both
 * paths go through setData, which builds the list adapter. In this file, actions reach that
 * adapter from the chooser callback installed before ChoseActionActivity opens and from ActionBean
 * events posted on EventBus. Every icon change ends by encoding a bitmap into mAutoIconString and
 * redrawing the icon view.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.Activity.BaseActionAdapter;
import com.brabevel.everyday.BasicView.AppMainActivity;
import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ActivityUtil;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.Util.PhoneUtil;
import com.brabevel.everyday.Util.StateBarUtil;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.everyday.NoteBean.AppBean;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DesignMyWidgetActivity extends BaseActivity {

    @Bind(R.id.id_back)
    ImageView mIdBack;
    @Bind(R.id.id_done)
    ImageView mIdDone;
    @Bind(R.id.id_remain)
    LinearLayout mIdRemain;
    @Bind(R.id.auto_icon)
    RoundedImageView mAutoIcon;
    @Bind(R.id.id_edit_name)
    EditText mIdEditName;
    @Bind(R.id.id_action_listview)
    SwipeMenuRecyclerView mIdActionListview;
    @Bind(R.id.id_add_action)
    TextView mIdAddAction;
    /**
     * ID of the automation being edited; for a new one it is created in initView and reused when
     * saving.
     */
    private String mAutoID;
    /**
     * Encoded icon bitmap; an empty string means no custom icon and hides the "编辑图片" entry in the
     * icon menu.
     */
    private String mAutoIconString;
    private List<ActionBean> mActionList;
    /**
     * Replaced whenever setData runs; saveData and both action-adding paths work through this
     * adapter, not through mActionList directly.
     */
    private BaseActionAdapter mBaseActionAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_widget);
        // Views must be bound before initView, which writes to mIdEditName, mAutoIcon and the list
        // view.
        ButterKnife.bind(this);
        initView();
        // Registered here and unregistered in onDestroy, so ActionBean events are only received
        // while the activity exists.
        EventBus.getDefault().register(this);

        StateBarUtil.immersive(this);
        // mIdRemain receives the status-bar padding so the content sits below the translucent
        // status bar set just after.
        StateBarUtil.setPadding(this, mIdRemain);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mAutoID = getIntent().getStringExtra("autoID");
        // No ID in the intent means a new automation, and an optional "autoName" extra pre-fills
        // the name. Otherwise the stored record's name, icon and actions are loaded.
        if (TextUtils.isEmpty(mAutoID)) {//新增
            mAutoID = TimeUtils.createAutoID();
            setData(new ArrayList<ActionBean>());
            String autoName = getIntent().getStringExtra("autoName");
            if(!TextUtils.isEmpty(autoName)) {
                mIdEditName.setText(autoName);
            }
            // An empty icon string is passed to setAutoIcon, which draws the icon for that no-icon
            // state.
            mAutoIconString = "";
            ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
        } else {//修改
            AutoBean searchBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
            mIdEditName.setText(searchBean.getAutoName());
            mAutoIconString = searchBean.getAutoIcon();
            ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
            setData(searchBean.getActionList());
        }

    }

    /**
     * Delivered on the main thread because addBean changes the list view; the null check drops
     * events that arrive before setData has created the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionBean bean) {
        if (mBaseActionAdapter != null) {
            mBaseActionAdapter.addBean(bean);
        }
    }

    private void setData(List<ActionBean> aList) {
        mActionList = aList;
        // A stored record without an action list is treated as an empty list, so the adapter never
        // receives null.
        if (mActionList == null) {
            mActionList = new ArrayList<>();
        }
        showListView();
    }

    private void showListView() {
        mBaseActionAdapter = new BaseActionAdapter(1, mIdActionListview, mActionList);
        mIdActionListview.setAdapter(mBaseActionAdapter);
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // The list is read back from the adapter, so actions added through addBean are included.
        List<ActionBean> actionBeen = mBaseActionAdapter.getData();
        if (actionBeen.size() == 0) {
            ToastUtil.err("您还没添加动作哦！");
            return;
        }
        String name = mIdEditName.getText().toString();
        // A blank name is replaced by "新自动化" followed by the current time.
        if (TextUtils.isEmpty(name)) {
            name = "新自动化" + TimeUtils.getCurrentTime();
        }
        // The saved flag is true as soon as any single action reports isAs; for example, three
        // actions with only the second one flagged give true.
        boolean isAs = false;
        for (ActionBean bean : actionBeen) {
            if (bean.isAs()) {
                isAs = true;
                break;
            }
        }
        int claType = 1;
        boolean isSendSms = false;
        AutoBean autoBean = new AutoBean(
                null, mAutoID, "", name,
                mAutoIconString, "", "", "",
                1, isAs, true, isSendSms,
                TimeUtils.getCurrentTime(), PhoneUtil.getIMEI(BaseApp.getContext()),
                "", claType,
                null, null, actionBeen, true, "");
        // The record is stored under mAutoID, the same ID whether the automation was new or
        // loaded. Afterwards the main activity is started and this one closes.
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");
        startActivity(new Intent(this, AppMainActivity.class));
        finish();
    }


    private void setAutoIcon() {
        List<LayoutDialogUtil.MenuBean> menuBeans = new ArrayList<>();
        // Both branches list the same first three entries in the same order, so positions 0 to 2
        // mean the same thing in the click handler. Position 3 only exists when an icon string is
        // present, and case 3 depends on that because it decodes mAutoIconString.
        if (TextUtils.isEmpty(mAutoIconString)) {
            menuBeans.add(new LayoutDialogUtil.MenuBean(
                    R.drawable.set_camera,
                    "前往拍照",
                    null));
            menuBeans.add(new LayoutDialogUtil.MenuBean(
                    R.drawable.chose_picture,
                    "选择相册",
                    null));
            menuBeans.add(new LayoutDialogUtil.MenuBean(
                    R.drawable.action_app,
                    "应用图标",
                    null));
        } else {
            menuBeans.add(new LayoutDialogUtil.MenuBean(
                    R.drawable.set_camera,
                    "前往拍照",
                    null));
            menuBeans.add(new LayoutDialogUtil.MenuBean(
                    R.drawable.chose_picture,
                    "选择相册",
                    null));
            menuBeans.add(new LayoutDialogUtil.MenuBean(
                    R.drawable.action_app,
                    "应用图标",
                    null));
            menuBeans.add(new LayoutDialogUtil.MenuBean(
                    R.drawable.edit_time,
                    "编辑图片",
                    null));
        }
        LayoutDialogUtil.getInstance().bottomMenuDialog(this, menuBeans, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        //拍照
                        YYPerUtils.camera(new OnPerListener() {
                            @Override
                            public void result(boolean success, String resultMessage) {
                                if (success) {
                                    YYImgSDK.getInstance(DesignMyWidgetActivity.this)
                                            .camera("", new YYImgSDK.OnPicListener() {
                                                @Override
                                                public void result(boolean success, String resultMessage, List<ImageBean> list) {
                                                    resolveIcon(success, list);
                                                }
                                            });
                                }
                            }
                        });
                        break;
                    case 1:
                        //选图片
                        YYPerUtils.sd(new OnPerListener() {
                            @Override
                            public void result(boolean success, String resultMessage) {
                                if (success) {
                                    YYImgSDK.getInstance(DesignMyWidgetActivity.this)
                                            .chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                                                @Override
                                                public void result(boolean success, String resultMessage, List<ImageBean> list) {
                                                    resolveIcon(success, list);
                                                }
                                            });
                                }
                            }
                        });
                        break;
                    case 2:
                        //选择APP图标
                        YYSDK.getInstance().choseAPP(DesignMyWidgetActivity.this, "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean success, AppBean appBean) {
                                if (success) {
                                    // The app's icon is used as it is, without cropping or scaling
                                    // down to width 100.
                                    Bitmap newIcon = drawableToBitmap(appBean.getAppIcon());
                                    mAutoIconString = ImgUtil.bitmapToString(newIcon);
                                    ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
                                }
                            }
                        });
                        break;
                    case 3:
                        //编辑现有图片
                        Bitmap oldBitmap = ImgUtil.stringToBitMap(mAutoIconString);
                        String fileName = ImgUtil.saveBitmapToAPPFileJPG(oldBitmap, "temp");
                        YYCutSDK.getInstance(DesignMyWidgetActivity.this)
                                .cut(fileName, true, YYCutSDK.CutShape.Squar,  new YYCutSDK.OnYYCutListener() {
                                    @Override
                                    public void result(boolean success, String resultMessage, Bitmap bitmap) {
                                        if (success) {
                                            Bitmap newIcon = ImgUtil.zoomImgWidth(bitmap, 100);
                                            mAutoIconString = ImgUtil.bitmapToString(newIcon);
                                            ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
                                        }
                                    }
                                });
                        break;
                }
            }

        }, false);

    }


    private void resolveIcon(boolean success, List<ImageBean> list) {
        // Only the first image is used. The cropped square is scaled with zoomImgWidth to width
        // 100, encoded into mAutoIconString and shown at once; a failed pick or crop leaves the
        // old icon in place.
        if (success) {
            String picPath = list.get(0).getImagePath();
            YYCutSDK.getInstance(DesignMyWidgetActivity.this)
                    .cut(picPath, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                        @Override
                        public void result(boolean success, String resultMessage, Bitmap bitmap) {
                            if (success) {
                                Bitmap newIcon = ImgUtil.zoomImgWidth(bitmap, 100);
                                mAutoIconString = ImgUtil.bitmapToString(newIcon);
                                ImgUtil.setAutoIcon(mAutoIcon, mAutoIconString);
                            }
                        }
                    });
        }
    }

    /**
     * drawable 转换成bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, and setBounds makes draw fill exactly
        // that area. A drawable that is not opaque gets ARGB_8888 so its transparency is kept; an
        // opaque one gets RGB_565 at half the memory. For example, 96×96 pixels take 36864 bytes
        // with alpha and 18432 bytes without.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @OnClick({R.id.id_back, R.id.id_done, R.id.auto_icon, R.id.id_add_action})
    public void onViewClicked(View view) {
        // Back leaves without saving; done runs saveData, which may refuse and stay on the page
        // when there are no actions.
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_done:
                saveData();
                break;
            case R.id.auto_icon:
                setAutoIcon();
                break;
            case R.id.id_add_action:
                // The callback is stored in the static DataUtil field before ChoseActionActivity
                // starts, so that activity can report the chosen action back here.
                DataUtil.mOnChoseActionListener = new DataUtil.OnChoseActionListener() {
                    @Override
                    public void result(boolean hasChange, DetailBean data, ChoseActionBean description) {
                        // A cancelled choice (a switch dismissed) reports false and adds nothing.
                        if (!hasChange) return;
                        ActionBean action = new ActionBean();
                        action.setActionID(TimeUtils.createActionID());
                        action.setActionType(description.getActionEnum().toString());
                        action.setActionName(description.getActionName());
                        // The remark is the user's own mark (标记动作); empty, the row shows the detail.
                        action.setActionRemark("");
                        action.setDelayTime(1);
                        action.setMsUnit(false);
                        // The sort number is the list's current size, which places the new action
                        // after the existing ones; with three actions present it gets 3.
                        action.setSortNum(mActionList.size());
                        action.setCreateTime(TimeUtils.getCurrentTime());
                        action.setEnable(true);
                        // This per-action flag is what saveData scans to set the automation-wide
                        // isAs value.
                        action.setAs(description.getActionEnum().isAs());
                        // The chosen detail object is kept as a Gson JSON string in the action.
                        action.setJsonDetail(new Gson().toJson(data));
                        action.setCaseValue("");
                        // Appended, or put after the row picked with "插入动作".
                        mBaseActionAdapter.addBean(action);
                    }
                };
                // The new screen opens on top of this one, so this activity and its adapter are
                // still there when the callback fires.
                ActivityUtil.skipActivity(DesignMyWidgetActivity.this, ChoseActionActivity.class);
                break;
        }
    }


}

/*
 * A widget store page that shows a grid of widget previews for one size group and lets the user
 * pin one to the home screen. onResume rebuilds the grid from WidgetEnum each time. Tapping a
 * preview's shortcut button opens a permission notice. Confirming asks AppWidgetManager to pin
 * that widget, while the other button opens the app's settings. The chosen widget is also stored
 * in DataUtil's static fields.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetEnum;
import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetGroupEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.Util.PhoneUtil;
import com.brabevel.everyday.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加widget页
 */
@SuppressLint("ValidFragment")
public class WidgetStoreFragmentDetail extends Fragment{
    private static final String TAG = "WidgetStoreFragmentDeta";
    @Bind(R.id.id_girdview)
    GridView mIdGirdview;

    /**
     * Set by the two-argument constructor, else by onCreateView from the attached activity; the
     * adapter and addWidget use it to inflate and to get services.
     */
    private Context myContext;
    /**
     * Only widgets whose group equals this value are listed; kept in the arguments, so a page the
     * system recreates through the empty constructor lists the same group. Without them it is 2x1.
     */
    private WidgetGroupEnum mWidgetGroupEnum=WidgetGroupEnum.Size2x1;
    private Activity mActivity;


    public Activity getMyActivity() {
        return mActivity;
    }

    private Handler mHandler = new Handler();

    @SuppressLint("ValidFragment")
    public WidgetStoreFragmentDetail() {
    }
    /**
     * Sets the group both in the field and in the arguments; a context passed here takes
     * precedence over the attached activity.
     */
    @SuppressLint("ValidFragment")
    public WidgetStoreFragmentDetail(Context context, WidgetGroupEnum widgetGroupEnum) {
        this.myContext = context;
        this.mWidgetGroupEnum=widgetGroupEnum;
        Bundle args = new Bundle();
        args.putSerializable("group", widgetGroupEnum);
        setArguments(args);
    }

    @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
        this.mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment container attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_widget_store_detail, null);
        ButterKnife.bind(this, view);
        if (myContext == null)
            myContext = getMyActivity();
        if (getArguments() != null)
            mWidgetGroupEnum = (WidgetGroupEnum) getArguments().getSerializable("group");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The grid is rebuilt on every resume, so each time the page returns it gets a fresh list
        // and adapter.
        showGridview();

    }


    private void showGridview() {
        // isVisible is false before the view is attached or while the page is hidden; the grid
        // then stays as it was until a later resume.
        if (!isVisible()) return;

        //获取小部件
        List<WidgetEnum> choseList = new ArrayList<>();
        for (WidgetEnum widgetEnum : WidgetEnum.values()) {
            // Matches keep enum declaration order; e.g. the 2x1 group gives Date01, Date02,
            // Time01, Time02.
            if (widgetEnum.getWidgetGroupEnum().equals(mWidgetGroupEnum)) {
                choseList.add(widgetEnum);
            }
        }

        mIdGirdview.setAdapter(new WidgetAdapter(choseList));
    }

    private class WidgetAdapter extends BaseAdapter{
        private List<WidgetEnum> mList;
        public WidgetAdapter(List<WidgetEnum> choseList) {
            this.mList = choseList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            WidgetEnum widgetEnum = mList.get(i);

            // Each call inflates a new view from the preview layout, which must contain a
            // bt_shortcut view, or the click setup below fails.
            View viewWidget = View.inflate(myContext, widgetEnum.getResShow(), null);

            TextView textView = viewWidget.findViewById(R.id.bt_shortcut);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String title = "温馨提示";
                    String des = "发送到桌面需开启相应权限：\n" +
                            "\n1.打开应用管理>>\n" +
                            "2.找到权限管理>>\n" +
                            "3.允许桌面快捷方式。\n";
                    LayoutDialogUtil.showSureDialog(myContext, true, title,
                            des, true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isOk) {
                                    // Confirming pins this widget with no DetailBean; the other
                                    // choice opens this app's own settings through
                                    // ActionNormalSDK.
                                    if (isOk) {
                                        addWidget(null,widgetEnum);
                                    } else {
                                        ActionNormalSDK.getInstance().gotoSelfSetting(BaseApp.getContext());
                                    }
                                }
                            });
                }
            });

            return viewWidget;
        }


    }


    private void addWidget(DetailBean result, WidgetEnum widgetEnum) {
        // These shared fields are set before the version check, so they are updated even when no
        // pin request follows.
        DataUtil.mDetailBean = result;
        DataUtil.mWidgetEnum = widgetEnum;
        // requestPinAppWidget exists only from API 26; below that nothing is pinned and no message
        // is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager mAppWidgetManager = myContext.getSystemService(AppWidgetManager.class);
            // The provider class comes from the widget's group, so all widgets of one size pin the
            // same provider.
            ComponentName provider = new ComponentName(myContext, widgetEnum.getWidgetGroupEnum().getCls());

            if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent pinnedIntent = new Intent("successCallback");
                pinnedIntent.putExtra("flag", "executeAuto");
                // Request code 0 with FLAG_UPDATE_CURRENT means every request reuses one
                // PendingIntent, with its extras replaced by this intent's.
                PendingIntent successCallback = PendingIntent.getBroadcast(myContext, 0, pinnedIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mAppWidgetManager.requestPinAppWidget(provider, null, successCallback);

                // The toast follows the request at once, before the launcher reports success, and
                // is skipped when PhoneUtil reports huawei.
                if (!PhoneUtil.getPhoneCompany().equals("huawei")){
                    ToastUtil.success("添加成功,请打开手机桌面查看！");
                }
            }


        }

    }

    /**
     * Opens the system app-details screen for packageName; NEW_TASK lets a non-activity context
     * start it, and any exception from the start is printed and swallowed.
     */
    public   void gotoSettingByPackName(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", packageName, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings",
                        "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName",
                        packageName);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Hosts the main screen, where a bottom navigation bar swaps the design, widget-store and settings
 * fragments in one frame layout. onCreate binds the views, starts a first-run setup on a
 * background thread, wires the menu and may show a floating button. Each onResume compares the
 * widget records in the local database with the widgets the system still knows. Live widgets are
 * refreshed and records for missing ones are deleted.
 */
package com.brabevel.everyday.BasicView;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.APPMenu.AppWidgetLib.AppWidgetUtils;
import com.brabevel.everyday.APPMenu.AppWidgetLib.ToolFragment;
import com.brabevel.everyday.APPMenu.AppWidgetLib.WidgetStoreFragment;
import com.brabevel.everyday.APPMenu.DesiginWidget.DesignFragment;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBean;
import com.brabevel.everyday.NoteBean.SQL.MyWidgetBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.BackgroundExecutor;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.RawUtils;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

import java.util.List;

public class AppMainActivity extends BaseActivity {

    private static final String TAG = "AppMainActivity";


    @Bind(R.id.id_main_framelayout)
    FrameLayout mIdMainFramelayout;
    private DesignFragment mDesignFragment;
    private ToolFragment mToolFragment;
    private WidgetStoreFragment mWidgetStoreFragment;
    private BaseSettingFragment mBaseSettingFragment;
    @Bind(R.id.navigation)
    BottomNavigationView mNavigation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_main);
        // Binding must come before setMenu, which dereferences mNavigation.
        ButterKnife.bind(this);
        initFirstData();
        setMenu();
        floatData();
    }

    /**
     * 更新插件
     */
    private void updateWidgetList() {
        List<MyWidgetBean> all = MyWidgetBeanSqlUtil.getInstance().searchAll();
        // getSystemService(Class) exists only from API 23, so on older devices no widget is
        // refreshed and no record is removed.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            AppWidgetManager appWidgetManager=getSystemService(AppWidgetManager.class);
            for(MyWidgetBean bean:all){
                int id = bean.getWidgetID();
                // A null info means this id is no longer bound to a widget on the device, so its
                // stored row is dropped instead of updated.
                AppWidgetProviderInfo info=appWidgetManager.getAppWidgetInfo(id);
                if( info!= null){
                    Log.i(TAG, "更新WidgetId:成功= " + new Gson().toJson(bean));
                    AppWidgetUtils.getInstance().updateByAppWidgetId(this, id);
                }else{
                    Log.i(TAG, "更新WidgetId:失败，不存在");
                    // 在数据库中删除
                    MyWidgetBeanSqlUtil.getInstance().delByID(id);
                }
            }
        }

    }

    /**
     * 第一次运行进行初始化
     */
    private void initFirstData() {
        // The setup runs off the main thread and acts only while the first-run flag read from
        // DataUtil is true. Because the flag is cleared here, later launches skip the setup.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (DataUtil.getFirstData(AppMainActivity.this)) {
                    // 设置默认悬浮窗大小
                    YYFloatButton.setFloatViewSize(BaseApp.getContext(), 30);
                    DataUtil.setFirstData(AppMainActivity.this, false);
                    initNormalData();
                    DataUtil.setFirstData(AppMainActivity.this, false);
                    RawUtils.getAllRawFile();
                }
            }
        });

    }

    private void initNormalData() {

    }

    @Override
    public void onResume() {
        // Running this on every resume picks up widgets that were added or removed while the
        // activity was in the background.
        super.onResume();
        //刷新widget
        updateWidgetList();
    }

    private void floatData() {
        // Without hasOp nothing is shown, even if the saved preference is on.
        if (YYPerUtils.hasOp()) {
            // The isShowing check keeps show from being called again while a button is already
            // visible.
            if (DataUtil.getShowFloatButton(BaseApp.getContext()) && !YYFloatButton.isShowing()) {
                YYFloatButton.show(BaseApp.getContext());
            }
        }
    }

    private void setMenu() {
        // Each fragment is built once and kept, so switching tabs reuses the same instance.
        mDesignFragment = new DesignFragment(this);
        mWidgetStoreFragment = new WidgetStoreFragment(this);
        mBaseSettingFragment = new BaseSettingFragment(this);
        MainActivityHelper.disableShiftMode(mNavigation);
        mNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.id_menu_design:
                                // commitAllowingStateLoss lets the swap go through after the
                                // activity state has been saved, at the cost of losing this change
                                // if that state is restored.
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.id_main_framelayout, mDesignFragment)
                                        .commitAllowingStateLoss();
                                break;
                            case R.id.id_menu_lib:
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.id_main_framelayout, mWidgetStoreFragment)
                                        .commitAllowingStateLoss();
                                break;
                            case R.id.id_menu_setting:
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.id_main_framelayout, mBaseSettingFragment)
                                        .commitAllowingStateLoss();
                                break;
                        }
                        // Returning true for any id, including ids the switch does not handle,
                        // marks the tapped item as selected.
                        return true;
                    }
                });
        // This must follow setOnNavigationItemSelectedListener, because selecting the item fires
        // the listener, which places the design fragment as the first visible page.
        mNavigation.setSelectedItemId(R.id.id_menu_design);
    }
}

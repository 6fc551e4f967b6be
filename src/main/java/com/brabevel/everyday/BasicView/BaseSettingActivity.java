/*
 * Shows and edits app-wide settings stored through DataUtil: switches for battery exemption,
 * vibration, float hiding, lock, call pausing and click display, a run-tip mode chosen by three
 * radio buttons, and a default delay in seconds. Views are bound and listeners attached once in
 * onCreate, while onResume reloads every control from storage, so changes made on the system
 * battery page show on return. All AutoBean records can be backed up as JSON to a timestamped .tsm
 * file in a chosen folder, and restored from a picked file on a worker thread. The title bar menu
 * resets settings to defaults and posts a ChangViewBean over EventBus.
 */
package com.brabevel.everyday.BasicView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.NoteBean.ChangViewBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.FileUtils;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.everyday.View.MyNameDetailView;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseSettingActivity extends BaseActivity {
    private static final String TAG = "BaseSettingActivity";
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_batter_layout)
    MyNameDetailView mIdBatterLayout;
    @Bind(R.id.id_savefile_layout)
    MyNameDetailView mIdSavefileLayout;
    @Bind(R.id.id_backfile_layout)
    MyNameDetailView mIdBackfileLayout;
    @Bind(R.id.id_bt1)
    RadioButton mIdBt1;
    @Bind(R.id.id_bt2)
    RadioButton mIdBt2;
    @Bind(R.id.id_bt3)
    RadioButton mIdBt3;
    @Bind(R.id.id_delaytime_layout)
    MyNameDetailView mIdDelaytimeLayout;
    @Bind(R.id.id_delaytime)
    TextView mIdDelaytime;
    @Bind(R.id.id_float_hide_layout)
    MyNameDetailView mIdFloatHideLayout;
    @Bind(R.id.id_lock_layout)
    MyNameDetailView mIdLockLayout;
    @Bind(R.id.id_call_layout)
    MyNameDetailView mIdCallLayout;
    @Bind(R.id.id_close_allvibrate_layout)
    MyNameDetailView mIdCloseAllvibrateLayout;
    @Bind(R.id.id_show_clickview_layout)
    MyNameDetailView mIdShowClickviewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_setting);
        // Binding must follow setContentView, and initView and setSwitch must follow binding,
        // because both dereference the bound fields.
        ButterKnife.bind(this);
        initView();
        setSwitch();
    }

    private void backFileMethod() {
        backFileData();

    }

    private void saveFileMethod() {
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean success, String msg, String path) {
                if (success)
                    zipFileData(path);
                else
                    ToastUtil.err(msg);
            }
        });
    }

    /**
     * Writes the backup into dir, creating the folder if absent. The name joins a fixed prefix,
     * the current time from TimeUtils and ".tsm", which is the extension the restore picker
     * filters on.
     */
    private void zipFileData(String dir) {//dir是上级目录
        try {
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            String fileName = "日常小组件备份文件" + TimeUtils.getCurrentTime() + ".tsm";
            File file = new File(dirFile, fileName);
            // A file that already exists under the same timestamped name is reused rather than
            // created.
            if (!file.exists()) {
                new File(file.getParent()).mkdirs();
                file.createNewFile();
            }
            //选择数据 存文件
            List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
            // The whole table is serialised as one Gson JSON array, so an empty table still
            // produces a file holding "[]".
            String jsonTxt = new Gson().toJson(list);
            FileUtils.saveStringToFile(jsonTxt, file);
            ToastUtil.success("备份成功：" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    /**
     * Only the first picked path is used. If the pick succeeds but returns a null or empty list,
     * nothing happens and no toast is shown.
     */
    private void backFileData() {
        YYPickSDK.getInstance(this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean success, String msg, List<String> paths) {
                if (success) {
                    if (paths != null && paths.size() > 0) {
                        final String filePath = paths.get(0);
                        // Reading, parsing and inserting run on a new thread to keep file and
                        // database work off the UI thread. A null list from fromJsonList gives the
                        // failure toast and adds nothing.
                        Thread dbThread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String txt = FileUtils.readFileToString(new File(filePath));
                                ArrayGson ts = new ArrayGson();
                                ArrayList<AutoBean> list = (ArrayList<AutoBean>) ts.fromJsonList(txt, AutoBean.class);
                                if (list != null) {
                                    AutoBeanSqlUtil.getInstance().addList(list);
                                    ToastUtil.success("数据恢复成功");
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        };
                        dbThread.start();
                    }
                } else {
                    ToastUtil.err(msg);
                }

            }
        });
    }

    private void initView() {
        //标题栏
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                showResetDialog();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        showAllData();
    }

    /**
     * Each switch row writes straight to DataUtil when toggled, so there is no separate save step.
     * Rows with an empty onItemClick act only as switches, while the backup and restore rows act
     * only on taps.
     */
    private void setSwitch() {
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                saveFileMethod();
            }

            @Override
            public void onChecked(boolean flag) {

            }
        });
        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                backFileMethod();
            }

            @Override
            public void onChecked(boolean flag) {

            }
        });
        mIdBatterLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean flag) {
                // The flag is saved before the system page opens; the switch shows it on only
                // while the app is also exempt (showAllData).
                DataUtil.setPowerSet(BaseApp.getContext(), flag);
                if (flag) {
                    gotoPowerSet();
                }

            }
        });
        mIdCloseAllvibrateLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean flag) {
                DataUtil.setCloseAllVibrate(BaseSettingActivity.this, flag);
            }
        });
        mIdFloatHideLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean flag) {
                DataUtil.setHideFloat(BaseSettingActivity.this, flag);
            }
        });
        mIdLockLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean flag) {
                DataUtil.setLockStop(BaseSettingActivity.this, flag);
            }
        });
        mIdCallLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean flag) {
                DataUtil.setPauseCall(BaseSettingActivity.this, flag);
            }
        });
        mIdShowClickviewLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean flag) {
               DataUtil.setClickView(BaseSettingActivity.this, flag);
            }
        });

        mIdDelaytimeLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The numeric dialog opens prefilled with the current delay. After saving, the
                // label is re-read from storage, so typing 5 stores 5 and shows "5秒".
                LayoutDialogUtil.getInstance().edit(BaseSettingActivity.this, InputType.TYPE_CLASS_NUMBER, "默认延时", "单位秒", DataUtil.getNormalDelayTime(BaseApp.getContext()) + "", new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        try {
                            // Only whole numbers can be typed; one past int range fails parseInt,
                            // leaving both the stored delay and the label unchanged.
                            int dl = Integer.parseInt(text);
                            DataUtil.setNormalDelayTime(BaseApp.getContext(), dl);
                            mIdDelaytime.setText(DataUtil.getNormalDelayTime(BaseApp.getContext()) + "秒");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean flag) {

            }
        });
    }

    private void showAllData() {
        mIdDelaytime.setText(DataUtil.getNormalDelayTime(BaseApp.getContext()) + "秒");
        mIdBatterLayout.setChecked(DataUtil.getPowerSet(BaseApp.getContext()) && isIgnoringBatteryOptimizations());
        mIdCloseAllvibrateLayout.setChecked(DataUtil.getCloseAllVibrate(BaseSettingActivity.this));
        mIdFloatHideLayout.setChecked(DataUtil.getHideFloat(BaseSettingActivity.this));
        mIdLockLayout.setChecked(DataUtil.getLockStop(BaseSettingActivity.this));
        mIdCallLayout.setChecked(DataUtil.getPauseCall(BaseSettingActivity.this));
        mIdShowClickviewLayout.setChecked(DataUtil.getClickView(BaseSettingActivity.this));
        // The run-tip mode is stored as 1, 2 or 3 and maps to mIdBt1, mIdBt2 and mIdBt3. Any other
        // stored value leaves all three buttons as they were.
        switch (DataUtil.getRunTip(this)) {
            // 三种提示模式
            case 1:
                mIdBt1.setChecked(true);
                break;
            case 2:
                mIdBt2.setChecked(true);
                break;
            case 3:
                mIdBt3.setChecked(true);
                break;
        }
    }

    @OnClick({R.id.id_bt1, R.id.id_bt2, R.id.id_bt3})
    public void onViewClicked(View view) {
        // A button saves its number only if it is checked after the click, so the stored mode
        // follows the visible selection, using the same 1-to-3 mapping as showAllData.
        switch (view.getId()) {
            case R.id.id_bt1:
                if (mIdBt1.isChecked()) {
                    DataUtil.setRunTip(this, 1);
                }
                break;
            case R.id.id_bt2:
                if (mIdBt2.isChecked()) {
                    DataUtil.setRunTip(this, 2);
                }
                break;
            case R.id.id_bt3:
                if (mIdBt3.isChecked()) {
                    DataUtil.setRunTip(this, 3);
                }
                break;
        }
    }

    //忽略电池优化
    public void gotoPowerSet() {
        try {
            // Asks the system to exempt this package from battery optimisation through a
            // "package:" URI. Any exception, such as no activity handling the action, is printed
            // and ignored, while the flag saved by the switch stays set.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isIgnoringBatteryOptimizations() {
        try {
            PowerManager powerManager=(PowerManager) getSystemService(Context.POWER_SERVICE);
            // The version check short-circuits, so below API 23 the PowerManager query is never
            // made and the result is false. Any exception also yields false, which keeps the
            // battery switch off.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M&& powerManager.isIgnoringBatteryOptimizations(getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showResetDialog() {
        // On a true result the reset runs first and showAllData second, so the controls show the
        // new defaults at once.
        LayoutDialogUtil.showSureDialog(this, true, "温馨提示", "您是否要恢复默认设置?", true, true, "取消", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean flag) {
                if (flag) {
                    resetData();
                    showAllData();
                }
            }
        });
    }

    private void resetData() {
        // Defaults: delay 1 second and run tip 1, call pausing and click display on, vibration
        // closing, float hiding and lock stop off. The float point is set to 50 although no
        // control here shows it, and the power flag is left untouched.
        DataUtil.setNormalDelayTime(BaseApp.getContext(), 1);
        DataUtil.setCloseAllVibrate(this, false);
        DataUtil.setHideFloat(this, false);
        DataUtil.setRunTip(this, 1);
        DataUtil.setLockStop(this, false);
        DataUtil.setPauseCall(this, true);
        DataUtil.setClickView(this, true);
        DataUtil.setFloatPoint(this, 50);

        // The event is posted after every write, so any subscriber that reads DataUtil on receipt
        // sees the defaults.
        EventBus.getDefault().post(new ChangViewBean("actionView"));
    }
}

/*
 * Shows a screen listing the app's permissions and lets the user grant the missing ones. Each
 * onResume re-checks every permission and attaches the click listeners again, so the rows reflect
 * changes made in system settings while the screen was away. The accessibility, overlay and
 * background pop-up rows use YES/NO states, and a tap in the NO state opens the matching system
 * page. The storage, camera, phone and location rows show a text label, and a tap in the NORMAL
 * state requests the permission at runtime, updating the label only on success.
 */
package com.brabevel.everyday.BasicView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.xiaoyi.intentsdklibrary.CheckUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.PhoneUtil;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.everyday.View.MyPerssionView;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

public class BasePerSetting extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_per_as)
    MyPerssionView mIdPerAs;
    @Bind(R.id.id_per_float)
    MyPerssionView mIdPerFloat;
    @Bind(R.id.id_per_hou)
    MyPerssionView mIdPerHou;
    @Bind(R.id.id_per_sd)
    MyPerssionView mIdPerSd;
    @Bind(R.id.id_per_camera)
    MyPerssionView mIdPerCamera;
    @Bind(R.id.id_per_call)
    MyPerssionView mIdPerCall;
    @Bind(R.id.id_per_location)
    MyPerssionView mIdPerLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_per);
        // The fields are bound here, before any listener or onResume touches them.
        ButterKnife.bind(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Back only closes this screen; the title and menu callbacks do nothing.
                BasePerSetting.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 辅助功能权限
        if (ActionAsSDK.getInstance().checkAs(BaseApp.getContext())) {
            mIdPerAs.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerAs.showType(MyPerssionView.ShowType.NO);
        }
        // The listener acts on the state the row passes in, so a tap in the YES state does
        // nothing. A tap in NO only opens the settings page, and the row changes only when the
        // next resume re-checks it.
        mIdPerAs.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NO) {
                    // 跳转到辅助功能设置页面
                    ActionNormalSDK.getInstance().gotoAsSetting(BaseApp.getContext());
                }
            }
        });


        // 悬浮窗权限
        if (CheckUtil.checkOp(BaseApp.getContext())) {
            // This row is decided by CheckUtil.checkOp, while AppMainActivity gates its floating
            // button on YYPerUtils.hasOp; these are separate calls.
            mIdPerFloat.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerFloat.showType(MyPerssionView.ShowType.NO);
        }
        mIdPerFloat.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NO) {
                    // 跳转到悬浮窗权限设置页面
                    ActionNormalSDK.getInstance().gotoFloatPermissionSetting(BaseApp.getContext());
                }
            }
        });

        // The match is exact and case-sensitive, so only a company string of "xiaomi" shows this
        // row. Any other value hides it with GONE, where it takes no space and gets no listener.
        if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {// 适配小米设备
            mIdPerHou.setVisibility(View.VISIBLE);
            // 后台弹出权限
            if (CheckUtil.checkXiaoMiOP(BaseApp.getContext())) {
                mIdPerHou.showType(MyPerssionView.ShowType.YES);
            } else {
                mIdPerHou.showType(MyPerssionView.ShowType.NO);
            }
            mIdPerHou.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
                @Override
                public void onItemClick(MyPerssionView.ShowType showType) {
                    if (showType == MyPerssionView.ShowType.NO) {
                        // 跳转到设置页面
                        ActionNormalSDK.getInstance().gotoSelfSetting(BaseApp.getContext());
                    }
                }
            });
        } else {
            mIdPerHou.setVisibility(View.GONE);
        }

        // 读写权限
        if (YYPerUtils.hasSD()) {
            // Unlike the rows above, these rows are labelled through setNormalName instead of
            // showType, and their listeners act only on the NORMAL state.
            mIdPerSd.setNormalName("已授权");
        } else {
            mIdPerSd.setNormalName("未授权");
        }
        mIdPerSd.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NORMAL) {
                    // The request returns through a callback. On success a toast is shown and the
                    // label switches to authorized; on a refusal the label stays, nothing is shown
                    // and errorInfo is ignored.
                    YYPerUtils.sd(new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String errorInfo) {
                            if (isSuccess) {
                                // The toast and the label change run inside the callback, so they
                                // follow the actual grant, not the tap.
                                ToastUtil.success("申请成功！");
                                mIdPerSd.setNormalName("已授权");
                            }
                        }
                    });
                }
            }
        });

        // 摄像头权限
        if (YYPerUtils.hasCamera()) {
            mIdPerCamera.setNormalName("已授权");
        } else {
            // The camera row repeats the storage pattern: the label comes from the current grant,
            // a tap requests the permission, and the label changes only on success.
            mIdPerCamera.setNormalName("未授权");
        }
        mIdPerCamera.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.camera(new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String errorInfo) {
                            if (isSuccess) {
                                ToastUtil.success("申请成功！");
                                mIdPerCamera.setNormalName("已授权");
                            }
                        }
                    });
                }
            }
        });

        // 电话权限
        if (YYPerUtils.hasCall()) {
            mIdPerCall.setNormalName("已授权");
        } else {
            mIdPerCall.setNormalName("未授权");
        }
        mIdPerCall.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.call(new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String errorInfo) {
                            if (isSuccess) {
                                ToastUtil.success("申请成功！");
                                mIdPerCall.setNormalName("已授权");
                            }
                        }
                    });
                }
            }
        });

        // 定位权限
        if (YYPerUtils.hasLocaton()) {
            // Location is the last row, and no block depends on the order of the others, so each
            // block can be moved or removed on its own.
            mIdPerLocation.setNormalName("已授权");
        } else {
            mIdPerLocation.setNormalName("未授权");
        }
        mIdPerLocation.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NORMAL) {
                    YYPerUtils.location(new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String errorInfo) {
                            if (isSuccess) {
                                ToastUtil.success("申请成功！");
                                mIdPerLocation.setNormalName("已授权");
                            }
                        }
                    });
                }
            }
        });
    }
}

/*
 * Shows the user's saved actions as a grid beside a side drawer holding account, VIP and settings
 * entries. onCreate looks up the views, attaches listeners, registers with EventBus and fills in
 * first-run defaults on a background thread. Each onResume re-reads the action table and, outside
 * ADSDK.mIsGDT mode, the account state, so the screen reflects changes made elsewhere. Tapping a
 * cell posts its ActionBean on EventBus; long-pressing opens a menu that renames, re-icons, pins
 * or deletes the action through ActionBeanSqlUtil. freshView draws the drawer's account panel from
 * the session, login type and VIP data that YYPaySDK reports, and getUserData decides whether to
 * ask the server first.
 */
package com.brabevel.everyday.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.brabevel.everyday.AD.ADSDK;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.BasicView.H5WebViewActivity;
import com.brabevel.everyday.inteface.OnBasicListener;
import com.brabevel.everyday.Action.BoxActionUtils;
import com.brabevel.everyday.Bean.ChangeActionBean;
import com.brabevel.everyday.Bean.SQL.ActionBean;
import com.brabevel.everyday.Bean.SQL.ActionBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ActivityUtil;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.DebugUtil;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.Util.RandomUtil;
import com.brabevel.everyday.Util.RawUtils;
import com.brabevel.everyday.Util.ShortCutUtils;
import com.brabevel.everyday.wxapi.AboutUsActivity;
import com.brabevel.everyday.wxapi.DelUserActivity;
import com.brabevel.everyday.wxapi.HttpUtilXYPro;
import com.brabevel.everyday.wxapi.LoginActivity;
import com.brabevel.everyday.wxapi.PayVIPActivity;
import com.brabevel.everyday.Util.PhoneUtil;
import com.brabevel.everyday.wxapi.YYPaySDK;
import com.brabevel.waveviewlibrary.Core.YYWaveView;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.everyday.Util.BackgroundExecutor;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.everyday.View.MyNameDetailView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced by every showListView call; the current BoxAdapter holds this same list reference.
     */
    private List<ActionBean> mActionBeanList;
    private YYWaveView mMultiWaveHeader;
    private ImageView mBtLeft;
    private ImageView mBtMore;
    private FloatingActionButton mBtAddAction;
    private LinearLayout mIdEmpty;
    private GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started by an explicit intent, the screen sets up the app's SDKs as the launcher does.
        if (!BaseApp.getInstance().mHasInit) {
            BaseApp.getInstance().init();
        }
        setContentView(R.layout.activity_main);
        // initView has to run before initSetting, because initSetting attaches listeners to the
        // views that initView looks up and would hit null fields otherwise.
        initView();
        initSetting();
        // The signature check runs only outside debug builds. A mismatch ends the app through
        // BaseApp.exit.
        if (!DebugUtil.isDebugVersion(BaseApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.hao)) {
                BaseApp.getInstance().exit();
            }
        }

        // EventBus throws if an object registers twice, so the check keeps a repeated onCreate
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initFirstData();
        // The ball appears only when the overlay permission is granted and the stored switch is
        // on. The switch handler below only saves the choice, so a change takes effect the next
        // time this check runs.
        if (YYPerUtils.hasOp()) {
            if (DataUtil.getShowBall(BaseApp.getContext())) {
                BaseApp.getInstance().showFloatView();
                YYFloatViewSDK.getInstance().show("locationMove");
            }
        }

        // Turning the switch on without the overlay permission warns the user to open it first,
        // opens the permission page and unchecks the switch. It then returns before saving, so the
        // stored value keeps what it had. Turning it off is always saved.
        mIdOpenLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean checked) {
                if (checked) {
                    if (!YYPerUtils.hasOp()) {
                        ToastUtil.warning("请先打开悬浮权限！");
                        YYPerUtils.openOp();
                        mIdOpenLayout.setChecked(false);
                        return;
                    }
                }
                DataUtil.setShowBall(BaseApp.getContext(), checked);
            }
        });
        // In debug builds only, a long press on the login area opens the developer screen.
        // Returning true consumes the press so the ordinary click handler does not also fire.
        if (DebugUtil.isDebugVersion(BaseApp.getContext())) {
            mIdLoginLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityUtil.skipActivity(MainActivity.this, yylifetoolDevActivity001.class);
                    return true;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a mailto ACTION_SENDTO intent so only mail apps answer. The subject carries the app
     * version. The body lists the brand, model, Android version and the same PhoneUtil.getIMEI
     * value the drawer shows as the user ID. With no mail app, startActivity throws, and the catch
     * shows a warning toast instead.
     */
    private void sendMail() {
        try {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            String message = getString(R.string.pbb)
                    + PhoneUtil.getBrand() + "\n" + getString(R.string.pdn)
                    + PhoneUtil.getModel() + "\n" + "【手机版本】" + ": " + "Android" + PhoneUtil.getSystemVersion()
                    + "\n【用户信息】:" + PhoneUtil.getIMEI(BaseApp.getContext())
                    + "\n" + getString(R.string.qsn);
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getAPPVersion());
            data.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(data);
        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.warn, getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * Runs off the main thread and does anything only while DataUtil's first-data flag is set. It
     * stores 300 for "X" and "Y", size 150 and alpha 1000, then calls RawUtils.getAllRawFile. The
     * flag is cleared last, so if an earlier step throws, the flag stays set and the whole block
     * runs again on the next launch.
     */
    private void initFirstData() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (DataUtil.getFirstData(MainActivity.this)) {
                    DataUtil.setlocation(MainActivity.this, 300, "X");
                    DataUtil.setlocation(MainActivity.this, 300, "Y");
                    DataUtil.setSize(MainActivity.this, 150);
                    DataUtil.setAlpha(MainActivity.this, 1000);
                    RawUtils.getAllRawFile();
                    DataUtil.setFirstData(MainActivity.this, false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // In ADSDK.mIsGDT mode the login, logout and delete-user entries are hidden and
        // getUserData is skipped, so the account panel is not redrawn. Otherwise those entries are
        // shown and getUserData refreshes the panel.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            getUserData();
        }
        // Re-syncing the switch from storage makes it match the saved value after the permission
        // path above unchecked it.
        mIdOpenLayout.setChecked(DataUtil.getShowBall(BaseApp.getContext()));
        showListView();
    }

    /**
     * Any ChangeActionBean posted anywhere reloads the grid on the main thread. The event's fields
     * are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeActionBean changeActionBean) {
        showListView();
    }

    /**
     * Re-queries the whole table and sets a new adapter rather than updating the old one. An empty
     * table shows the mIdEmpty placeholder instead of the grid. A null result or a failing query
     * throws inside the try, is printed, and leaves both views as they were.
     */
    private void showListView() {
        try {
            mActionBeanList = ActionBeanSqlUtil.getInstance().searchAll();
            if (mActionBeanList.size() == 0) {
                mIdEmpty.setVisibility(View.VISIBLE);
                mIdGridview.setVisibility(View.GONE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
                mIdGridview.setVisibility(View.VISIBLE);
                mIdGridview.setAdapter(new BoxAdapter(mActionBeanList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the two top-bar buttons, the add button and the two share entries use this activity's
     * onClick. The other drawer entries get their own listeners in initSetting.
     */
    private void initView() {
        mMultiWaveHeader = findViewById(R.id.multiWaveHeader);
        mBtLeft = findViewById(R.id.bt_left);
        mBtMore = findViewById(R.id.bt_more);
        mIdOpenLayout = findViewById(R.id.id_open_layout);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdGridview = findViewById(R.id.id_gridview);
        mBtAddAction = findViewById(R.id.bt_add_action);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);
        mBtLeft.setOnClickListener(this);
        mBtMore.setOnClickListener(this);
        mBtAddAction.setOnClickListener(this);

        mIdGdtLayout = findViewById(R.id.id_gdt_layout);
        mImgUserLogo = findViewById(R.id.img_user_logo);
        mIdUserName = findViewById(R.id.id_user_name);
        mIdUserId = findViewById(R.id.id_user_id);
        mIdUserIdCopy = findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = findViewById(R.id.id_user_id_layout);
        mIdOfftime = findViewById(R.id.id_offtime);
        mIdVipYes = findViewById(R.id.id_vip_yes);
        mIdLoginLayout = findViewById(R.id.id_login_layout);
        mIdVipLayout = findViewById(R.id.id_vip_layout);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdBtShare = findViewById(R.id.id_bt_share);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdAboutUs = findViewById(R.id.id_about_us);
        mIdDelUser = findViewById(R.id.id_del_user);
        mIdLoginOut = findViewById(R.id.id_login_out);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdScrollvewi = findViewById(R.id.id_scrollvewi);
        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_action:
                // Non-VIP users are capped at 8 stored actions. For example, with 7 stored the add
                // screen opens, while with 8 checkVIP shows the "non-members can bind at most 8
                // actions" prompt and returns. The count comes from a fresh searchAll, not from
                // mActionBeanList.
                if (!YYPaySDK.getVip(BaseApp.getContext())) {
                    if (ActionBeanSqlUtil.getInstance().searchAll().size() >= 8) {
                        YYPaySDK.checkVIP(this,
                                "非会员最多只能绑定8个动作哦！");
                        return;
                    }
                }
                ActivityUtil.skipActivity(this, BoxChoseTypeActivity.class);
                break;
            case R.id.bt_left:
                mIdDrawlayout.openDrawer(Gravity.START);
                break;
            case R.id.bt_more:
                ActivityUtil.skipActivity(this, BoxSettingActivity.class);
                break;
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(this);
                break;
        }
    }

    /**
     * The four menu entries map to positions 0 to 3 in the order they are added, so reordering
     * menuBeans means reordering the cases below. Rename and icon changes update the passed cell
     * views in place without reloading the grid, while delete reloads it because the cell
     * disappears.
     */
    private void showMoreDialog(TextView name, RoundedImageView autoIcon, ActionBean actionBean) {
        List<LayoutDialogUtil.MenuBean> menuBeans = new ArrayList<>();
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_group_text, "修改名称"
                , null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_group_img, "修改图片"
                , null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_mm_shortcut, "发送到桌面"
                , null));
        menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_mm_del, "删除指令"
                , null));
        LayoutDialogUtil.getInstance().bottomMenuDialog(this, menuBeans, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        // The edit dialog starts from the current name. The callback writes the
                        // new name into the same ActionBean, saves it through add and sets it on
                        // this cell's TextView.
                        LayoutDialogUtil.getInstance().edit(MainActivity.this, 1, "指令名称", "输入名称", actionBean.getActionName(), new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String text) {
                                actionBean.setActionName(text);
                                ActionBeanSqlUtil.getInstance().add(actionBean);
                                name.setText(text);
                            }
                        });
                        break;
                    case 1:
                        // The new icon is saved like a rename and set on this cell's image view.
                        BoxActionUtils.setIcon(MainActivity.this, actionBean.getActionImg(), new BoxActionUtils.OnIconStringListener() {
                            @Override
                            public void result(String icon) {
                                actionBean.setActionImg(icon);
                                ActionBeanSqlUtil.getInstance().add(actionBean);
                                ImgUtil.setIcon(autoIcon, icon);
                            }
                        });
                        break;
                    case 2:
                        // A true result creates the shortcut, and false opens the app's system
                        // settings page so the shortcut permission can be granted.
                        LayoutDialogUtil.showSureDialog(MainActivity.this, true, "温馨提示", "发送到桌面需开启相应权限："
                                        + "\n\n1.打开应用管理>>"
                                        + "\n2.找到权限管理>>"
                                        + "\n3.允许桌面快捷方式。\n"
                                , true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean boo) {
                                        if (boo) {
                                            // The stored icon string is decoded into a bitmap for
                                            // the shortcut. When the string is empty or fails to
                                            // decode, the overload without a bitmap is used
                                            // instead.
                                            String icon = actionBean.getActionImg();
                                            if (!TextUtils.isEmpty(icon)) {
                                                Bitmap myIcon = ImgUtil.stringToBitMap(icon);
                                                if (myIcon != null) {
                                                    ShortCutUtils.addShortcut(MainActivity.this, actionBean.getActionName(),
                                                            actionBean.getActionID(), myIcon);
                                                } else {
                                                    ShortCutUtils.addShortcut(MainActivity.this, actionBean.getActionName(),
                                                            actionBean.getActionID());
                                                }
                                            } else {
                                                ShortCutUtils.addShortcut(MainActivity.this, actionBean.getActionName(),
                                                        actionBean.getActionID());
                                            }
                                            // The success toast follows the addShortcut call in
                                            // every branch; it does not depend on any result from
                                            // the launcher.
                                            ToastUtil.success("发送成功！");
                                        } else {
                                            YYPerUtils.gotoSettingByPackName(BaseApp.getContext(), BaseApp.getContext().getPackageName());
                                        }
                                    }
                                }
                        );
                        break;
                    case 3:
                        // The confirmation shows the action's name. Only a true result deletes the
                        // row by ID and reloads the grid, so removing the last action brings back
                        // the empty placeholder.
                        LayoutDialogUtil.showSureDialog(MainActivity.this, true, "温馨提示", "删除后不可恢复，您确定要删除:\n" + actionBean.getActionName() + "吗？",
                                true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean b) {
                                        if (b) {
                                            ActionBeanSqlUtil.getInstance().delByID(actionBean.getActionID());
                                            ToastUtil.success("删除成功！");
                                            showListView();
                                        }
                                    }
                                });
                        break;
                }
            }
        }, false);
    }

    private DrawerLayout mIdDrawlayout;
    private LinearLayout mIdLeft;
    private LinearLayout mIdGdtLayout;
    private RoundedImageView mImgUserLogo;
    private TextView mIdUserName;
    private TextView mIdUserId;
    private ImageView mIdUserIdCopy;
    private LinearLayout mIdUserIdLayout;
    private TextView mIdOfftime;
    private ImageView mIdVipYes;
    private LinearLayout mIdLoginLayout;
    private RelativeLayout mIdVipLayout;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdServer;
    private View mIdServerLine;
    private MyNameDetailView mIdPrivate;
    private MyNameDetailView mIdAboutUs;
    private MyNameDetailView mIdDelUser;
    private MyNameDetailView mIdLoginOut;
    private TextView mIdBtExit;
    private ScrollView mIdScrollvewi;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;
    /**
     * Reused by the service-agreement and privacy entries. Each click overwrites it with a fresh
     * intent.
     */
    private Intent mIntent;
    private MyNameDetailView mIdOpenLayout;

    /**
     * Attaches click listeners to the drawer entries. The member entry opens the pay screen only
     * when checkLogin returns false; a true result stops there. The login area calls checkLogin
     * and ignores its result.
     */
    private void initSetting() {
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YYPaySDK.getInstance().checkLogin(MainActivity.this)) return;
                ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
            }
        });
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.getInstance().checkLogin(MainActivity.this);
            }
        });
        // Shows "current version" followed by PhoneUtil.getVersion as the update entry's detail
        // text.
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());
        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getInstance().exit();
            }
        });
        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same PhoneUtil.getIMEI value that freshView shows in mIdUserId.
                setCopyText(BaseApp.getContext(), PhoneUtil.getIMEI(BaseApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });
        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        // After a confirmed logout, freshView redraws the panel from whatever session YYPaySDK now
        // reports.
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                LayoutDialogUtil.showSureDialog(MainActivity.this, true, "温馨提示", "您是否要退出登录么？",
                        true, true, "取消", "确定",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean boo) {
                                if (boo) {
                                    YYPaySDK.getInstance().loginOut();
                                    freshView();
                                }
                            }
                        });
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        // The agreement and privacy entries open H5WebViewActivity with "title" and "url" extras.
        // The URL is ADSDK.HOST followed by the page path.
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, H5WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, H5WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                openByMarket(MainActivity.this, getPackageName());
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                sendMail();
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ShareApk();
            }

            @Override
            public void onChecked(boolean checked) {

            }
        });
    }

    /**
     * The server lookup runs only when a network is available and a session ID is stored.
     * Otherwise the panel is drawn straight from locally stored values.
     */
    private void getUserData() {
        if (isNetworkConnected(BaseApp.getContext()) && !TextUtils.isEmpty(YYPaySDK.getSessionID(BaseApp.getContext()))) {
            findUserBean();
        } else {
            freshView();
        }
    }

    /**
     * A null context, or no active network, gives false. A non-null NetworkInfo reports
     * isAvailable.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * The panel is drawn once right away from stored data and again when the server answers. The
     * second draw happens whether the lookup succeeded or not, because boo is not read.
     */
    void findUserBean() {
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean boo, String msg) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean offLine) {
                // When the server reports the login as expired, the dialog offers re-login or
                // exit. A true result starts LoginActivity, and false exits the app.
                if (offLine) {
                    freshView();
                    YYPaySDK.getInstance().showSureDialog(MainActivity.this, true, "温馨提示", "您的登录信息已过期，请重新登录！",
                            true, true, "退出系统", "重新登录",
                            new YYPaySDK.OnResultClickListener() {
                                @Override
                                public void result(boolean boo) {
                                    if (boo) {
                                        Intent intent = new Intent(BaseApp.getContext(), LoginActivity.class);
                                        // LoginActivity is started from the application context,
                                        // not from an Activity, so FLAG_ACTIVITY_NEW_TASK is
                                        // needed for the start to be allowed.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        BaseApp.getContext().startActivity(intent);
                                    } else {
                                        BaseApp.getInstance().exit();
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Draws one of three states. With no session it shows a login prompt and hides the user ID,
     * VIP, logout and delete entries. With a session and a WeChat login (getLoginByWx) it shows
     * the nickname and avatar from YYPaySDK. With any other session it shows brand and model with
     * the app icon. Any exception is printed and leaves the views as far as they had been updated.
     */
    private void freshView() {
        try {
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(BaseApp.getContext()))) {
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(BaseApp.getContext()));
                if (YYPaySDK.getLoginByWx(BaseApp.getContext())) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(BaseApp.getContext()));
                    Glide.with(this).load(YYPaySDK.getWxImg(BaseApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(this).load(R.drawable.icon).into(mImgUserLogo);
                }
                if (YYPaySDK.getVip(BaseApp.getContext())) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    // In ADSDK.mIsGDT mode the expiry line is hidden even for VIP users; this
                    // overrides the VISIBLE set just above.
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String offtime = YYPaySDK.getOffTime(BaseApp.getContext());
                    // An expiry value starting with "21" is shown as a permanent membership. Any
                    // other value is appended after the "expiry time" label as stored.
                    if (offtime.startsWith("21")) {
                        mIdOfftime.setText("到期时间：永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + offtime);
                    }
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    // Non-VIP users see the "regular user" label and the entry that leads to the
                    // pay screen.
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转市场
     */
    public void openByMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享软件
     */
    private void ShareApk() {
        // Shares a plain-text download link built from the package name. createChooser makes the
        // system show the app picker on every share.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String downurl = "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName();
        sendIntent.putExtra(Intent.EXTRA_TEXT, downurl);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "分享到"));
    }

    /**
     * 复制文本
     */
    public void setCopyText(Context context, String str) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", str);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws one cell per ActionBean in the list it was given. getItem and getItemId are not used
     * for lookup, so each cell's data comes only from mList inside getView.
     */
    private class BoxAdapter extends BaseAdapter {
        private List<ActionBean> mList;

        public BoxAdapter(List<ActionBean> mItem) {
            mList = mItem;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new item view and binds that cell's icon and name from the bean
            // at this position.
            View v = View.inflate(MainActivity.this, R.layout.item_box_action, null);
            RoundedImageView autoIcon = v.findViewById(R.id.auto_icon);
            TextView name = v.findViewById(R.id.id_name);
            ActionBean actionBean = mList.get(position);
            ImgUtil.setIcon(autoIcon, actionBean.getActionImg());
            name.setText(actionBean.getActionName());
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ADSDK.mIsGDT mode and VIP users post the bean at once. Other users draw
                    // RandomUtil.getRandomNum(1, 5), and only a draw of 2 shows an ad first. In
                    // that case the bean is posted from the ad callback whatever its result, so
                    // the action still runs after the ad.
                    if (ADSDK.mIsGDT) {
                        EventBus.getDefault().post(actionBean);
                    } else {
                        if (YYPaySDK.getVip(BaseApp.getContext())) {
                            EventBus.getDefault().post(actionBean);
                        } else {
                            int ii = RandomUtil.getRandomNum(1, 5);
                            if (ii == 2) {
                                ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean b) {
                                        EventBus.getDefault().post(actionBean);
                                    }
                                });
                            } else {
                                EventBus.getDefault().post(actionBean);
                            }
                        }
                    }
                }

            });
            // The long press passes this cell's own name and icon views, so menu edits update this
            // cell in place.
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMoreDialog(name, autoIcon, actionBean);
                    return true;
                }
            });
            return v;
        }
    }
}

/*
 * Settings screen: onCreateView inflates the layout, binds its views through ButterKnife and fills
 * in the app version and device brand. A single onViewClicked handler then routes each row's click
 * by view ID to mail, share, upgrade check, a web page, the exit dialog, ADUtils.showAD, cache
 * clearing or JurisdictionActivity. mContext is the state every action reads; it comes from the
 * constructor or else from the attached activity, and must be set before any click. The
 * clear-cache confirmation calls refreshData to show the new size in the cache row. Views are only
 * valid between onCreateView and onDestroyView, which unbinds them.
 */
package com.brabevel.everyday.BasicView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.bugly.beta.Beta;
import com.brabevel.everyday.AD.ADUtils;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.Util.MyDataCleanManager;
import com.brabevel.everyday.Util.PhoneUtil;
import com.brabevel.everyday.BasicView.H5WebViewActivity;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.everyday.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.FileInputStream;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class BaseSettingFragment extends Fragment {


    /**
     * These fields are assigned directly by BaseSettingFragment$$ViewBinder, so they must stay
     * non-private; they are null outside the onCreateView to onDestroyView span.
     */
    @Bind(R.id.id_nickname)
    TextView mIdNickname;
    @Bind(R.id.id_user_layout)
    LinearLayout mIdUserLayout;
    @Bind(R.id.img_user_logo)
    RoundedImageView mImgUserLogo;
    @Bind(R.id.id_bt_quetion)
    MyNameDetailView mIdBtQuetion;
    @Bind(R.id.id_bt_share)
    MyNameDetailView mIdBtShare;
    @Bind(R.id.id_bt_update)
    MyNameDetailView mIdBtUpdate;
    @Bind(R.id.id_server)
    MyNameDetailView mIdServer;
    @Bind(R.id.id_bt_exit)
    TextView mIdBtExit;
    @Bind(R.id.id_private)
    MyNameDetailView mIdPrivate;

    private static final String TAG = "BaseSettingFragment";
    @Bind(R.id.id_bt_encourage)
    MyNameDetailView encourage;
    /**
     * Set once and never cleared, so it outlives onDestroyView and is what every click action and
     * dialog uses.
     */
    private Context mContext;
    private String mFilePath;
    private FileInputStream mInputStream;

    /**
     * The system recreates fragments through this no-argument constructor, so after recreation
     * mContext starts null and onCreateView falls back to the activity.
     */
    @SuppressLint("ValidFragment")
    public BaseSettingFragment() {
    }

    /**
     * The click handlers, getVersion and the dialogs all read mContext. A fragment made through the
     * empty constructor takes the attached activity in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public BaseSettingFragment(Context context) {
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // container; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_base_setting, null);
        ButterKnife.bind(this, view);
        if (mContext == null)
            mContext = getActivity();
        // The update row shows PhoneUtil.getAPPVersion, while the mail subject uses getVersion
        // from PackageManager.
        mIdBtUpdate.setDetail("当前版本：" + PhoneUtil.getAPPVersion());
        mIdNickname.setText("" + PhoneUtil.getBrand());
        // The encourage row is shown only when ADUtils.mIsGDT is false; the flag is read once per
        // view creation, so a later change appears only when the view is rebuilt.
        if (ADUtils.mIsGDT) {
            encourage.setVisibility(View.GONE);
        } else {
            encourage.setVisibility(View.VISIBLE);

        }

        return view;

    }
    @Bind(R.id.id_bt_cache)
    MyNameDetailView cache;
    @Bind(R.id.id_bt_jurisdiction)
    MyNameDetailView jurisdiction;

    /**
     * An ID listed here with no case in the switch does nothing, and a case whose ID is missing
     * here never runs, because the binder only attaches listeners to these nine views.
     */
    @OnClick({R.id.id_bt_quetion, R.id.id_bt_share, R.id.id_server, R.id.id_bt_exit,
            R.id.id_private, R.id.id_bt_update, R.id.id_bt_encourage, R.id.id_bt_cache, R.id.id_bt_jurisdiction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_bt_quetion:
                sendMail();
                break;
            case R.id.id_bt_share:
                shareapk();
                break;
            case R.id.id_bt_update:
                update();
                break;
            case R.id.id_server:
                // ADUtils.nowCheckVersion picks the asset page: a value starting with "OP" or "VV"
                // loads server_bu.html, anything else server.html, so "VV2" and "OP1" get the same
                // file.
                mIntent = new Intent(mContext, H5WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                if (ADUtils.nowCheckVersion.startsWith("OP")) {
                    mIntent.putExtra("url", "file:///android_asset/server_bu.html");
                } else if (ADUtils.nowCheckVersion.startsWith("VV")) {
                    mIntent.putExtra("url", "file:///android_asset/server_bu.html");
                } else {
                    mIntent.putExtra("url", "file:///android_asset/server.html");
                }
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit:
                // Only a confirm (result true) calls BaseApp.exit; cancel or dismissing the dialog
                // leaves the app running.
                LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            BaseApp.getInstance().exit();
                        }
                    }
                });
                break;
            case R.id.id_private:
                // Same prefix rule as the service page, but the privacy page is loaded from a
                // remote URL rather than from assets.
                mIntent = new Intent(mContext, H5WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                if (ADUtils.nowCheckVersion.startsWith("OP")) {
                    mIntent.putExtra("url", "https://www.app-vendor.example/download/everyday/privateb_bu.html");
                } else if (ADUtils.nowCheckVersion.startsWith("VV")) {
                    mIntent.putExtra("url", "https://www.app-vendor.example/download/everyday/privateb_bu.html");
                } else {
                    mIntent.putExtra("url", "https://www.app-vendor.example/download/everyday/privateb.html");
                }
                startActivity(mIntent);
                break;
            case R.id.id_bt_encourage:


                // The listener only logs, so the screen looks the same whether the ad succeeded or
                // not.
                ADUtils.getInstance().showAD(mContext,false, new ADUtils.OnADFinishListener() {
                    @Override
                    public void result(boolean success) {
                        Log.d(TAG, "感谢您的支持");
                    }
                });


                break;

            case R.id.id_bt_cache:
                showDialog();
                break;
            case R.id.id_bt_jurisdiction:
                startActivity(new Intent(mContext, JurisdictionActivity.class));
                break;
        }
    }

    /**
     * Shared by the two web-page cases; each click builds a new Intent, so extras never carry over
     * between clicks.
     */
    private Intent mIntent;


    /**
     * Delegates to Beta.checkUpgrade; nothing here waits for or inspects its outcome.
     */
    private void update() {
        Beta.checkUpgrade();
    }

    /**
     * ACTION_SENDTO with a mailto: URI reaches only mail apps; when none is installed
     * startActivity throws ActivityNotFoundException, which the catch turns into the pnsp warning
     * toast.
     */
    private void sendMail() {
        //创建意图对象
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
//           进行数据的封装
            String body = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    getString(R.string.qsn);
            Uri data = Uri.parse("mailto:" + "support@app-vendor.example");
            intent.setData(data);
            // getVersion returns an empty string when the lookup fails, so the subject still
            // builds with only the bmd prefix.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(intent);


        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.warn, getString(R.string.pnsp));
            e.printStackTrace();
        }


    }

    /**
     * Shares a plain-text store link whose apkName query is this app's package name, through a
     * chooser; mContext must already be set or getPackageName throws.
     */
    private void shareapk() {
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + mContext.getPackageName())
                .setType("text/plain");
        startActivity(Intent.createChooser(textIntent, getString(R.string.share_to)));


    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getVersion() {
        // Reads versionName for this app's own package; any failure is logged and turned into an
        // empty string, so callers always get a string.
        try {
            String name = mContext.getPackageName();
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(name, 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; clicks and refreshData must not touch views after this point.
        ButterKnife.unbind(this);
    }


    /**
     * Cancel does nothing; only confirm clears the caches, shows a toast and refreshes the cache
     * row.
     */
    private void showDialog() {
        YYSDK.getInstance().showSure(mContext, "温馨提示", "是否要清除数据", "取消", "确定",
                true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MyDataCleanManager.clearAllCache(mContext);
                        Toast.makeText(mContext, "清除数据成功", Toast.LENGTH_SHORT).show();
                        refreshData();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The cache row's detail is set only here, not in onCreateView; any exception from the size
     * calculation or the row update is caught and logged, leaving the previous detail in place.
     */
    private void refreshData() {
        String totalCacheSize = "";
        try {
            totalCacheSize = MyDataCleanManager.getTotalCacheSize(getContext());
            Log.d("SystemActivity", "数据" + totalCacheSize);
            cache.setDetail(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}

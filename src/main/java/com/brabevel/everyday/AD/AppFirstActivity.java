/*
 * Entry screen that goes full-screen, then gates app startup on a stored first-launch flag. While
 * the flag is set, showTip puts up a non-cancelable agreement dialog. Its two links open
 * H5WebViewActivity with a title and a page chosen by the ADUtils.nowCheckVersion prefix. Cancel
 * closes the screen, and Agree works only with the checkbox ticked: it clears the flag,
 * initializes BaseApp and routes on. openNextScreen goes to APPGuideActivity while the guide flag
 * is false; otherwise it goes to AppMainActivity, directly for VIP users or after ADUtils.showAD
 * reports back. Back and Home key presses are consumed.
 */
package com.brabevel.everyday.AD;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.everyday.BasicView.AppMainActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.BasicView.H5WebViewActivity;

public class AppFirstActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity00";
    /**
     * Shared by both link listeners; each click builds a fresh Intent and overwrites it, so it
     * never carries extras from an earlier click.
     */
    private Intent mIntent;
    /**
     * Holds the agreement dialog so the button listeners can dismiss it and showTip can close an
     * older one before replacing it.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; Android throws if content has
        // already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_app_first);

        // Called after the layout is set, so the dialog, if shown, appears over this screen's
        // content.
        showTip();
    }

    /**
     * While DataUtil.getFirstTip is true, BaseApp init and routing wait for the user to agree;
     * otherwise both run at once.
     */
    private void showTip() {
        if (DataUtil.getFirstTip(this)) {
            // Keeps at most one agreement dialog up: a still-showing one is dismissed before the
            // field is reassigned.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDialog(this, R.layout.dialog_xy_agreement);
            // Non-cancelable, so Back or an outside touch can't close it; the user must choose
            // Cancel or Agree.
            mDialog.setCancelable(false);
            TextView tvContent = mDialog.findViewById(R.id.id_content);
            TextView tvServer = mDialog.findViewById(R.id.tv_server);
            TextView tvPrivate = mDialog.findViewById(R.id.tv_private);
            TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
            TextView tvSure = mDialog.findViewById(R.id.tv_sure);
            final CheckBox checkBox = mDialog.findViewById(R.id.id_checkbox);

            // Consent text asking the user to read the service agreement and privacy policy before
            // tapping Agree.
            tvContent.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");
            tvServer.setOnClickListener(new View.OnClickListener() {           //跳转服务协议
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(AppFirstActivity.this, H5WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    // Prefixes OP and VV both select the _bu page, and any other value gets the
                    // default page; nowCheckVersion must be non-null or startsWith throws.
                    if (ADUtils.nowCheckVersion.startsWith("OP")) {
                        mIntent.putExtra("url", "file:///android_asset/server_bu.html");
                    } else if (ADUtils.nowCheckVersion.startsWith("VV")) {
                        mIntent.putExtra("url", "file:///android_asset/server_bu.html");
                    } else {
                        mIntent.putExtra("url", "file:///android_asset/server.html");
                    }
                    startActivity(mIntent);
                }
            });
            tvPrivate.setOnClickListener(new View.OnClickListener() {           //跳转隐私协议
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(AppFirstActivity.this, H5WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    // Same prefix rule as the service link, but the privacy policy is loaded from
                    // a remote page instead of a bundled asset.
                    if (ADUtils.nowCheckVersion.startsWith("OP")) {
                        mIntent.putExtra("url", "https://docs.example/download/everyday/privateb_bu.html");
                    } else if (ADUtils.nowCheckVersion.startsWith("VV")) {
                        mIntent.putExtra("url", "https://docs.example/download/everyday/privateb_bu.html");
                    } else {
                        mIntent.putExtra("url", "https://docs.example/download/everyday/privateb.html");
                    }
                    startActivity(mIntent);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {            //不同意退出
                @Override
                public void onClick(View v) {
                    // Dismissed before finish so the dialog window does not outlive the activity;
                    // no consent is stored, so the dialog returns on the next launch.
                    mDialog.dismiss();
                    finish();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {              //同意进入
                @Override
                public void onClick(View v) {
                    // An unticked box leaves the dialog open and only shows a toast; nothing is
                    // saved.
                    if (checkBox.isChecked()) {
                        // Cleared before init, so the next launch takes the else branch and skips
                        // the dialog.
                        DataUtil.setFirstTip(AppFirstActivity.this, false);
                        BaseApp.getInstance().init();
                        mDialog.dismiss();
                        openNextScreen();
                    } else {
                        Toast.makeText(AppFirstActivity.this, "请先勾选同意按钮才可继续！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            BaseApp.getInstance().init();
            openNextScreen();
        }
    }

    private void openNextScreen() {
        // This screen only reads the guide flag and never sets it; while it reads false, every
        // launch goes to the guide first.
        boolean hasShow = DataUtil.getHasShowGuide(this);
        if (!hasShow) {
            startActivity(new Intent(this, APPGuideActivity.class));
            // Finishing here means the guide path never reaches the VIP or ad check in this
            // screen.
            finish();
        } else {
            // VIP users skip the ad and go straight to the main screen.
            boolean isVip = DataUtil.getVip(BaseApp.getContext());
            if (isVip) {
                jumpMain();
            } else {
                ADUtils.getInstance().showAD(this, true, new ADUtils.OnADFinishListener() {
                    @Override
                    public void result(boolean ok) {
                        // The ok flag is ignored, so the main screen opens whether or not the ad
                        // succeeded.
                        jumpMain();
                    }
                });
            }
        }
    }

    private void jumpMain() {
        startActivity(new Intent(AppFirstActivity.this, AppMainActivity.class));
        // Finished so Back from the main screen doesn't return to this splash.
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {//不允许返回
            // Returning true consumes the key, so Back can't close this screen while the ad or
            // routing is pending.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

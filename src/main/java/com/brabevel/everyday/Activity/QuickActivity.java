/*
 * Lets the user type text, renders it as a QR code bitmap with the icon drawable as its logo, and
 * then saves or shares that image. Views arrive through ButterKnife in onCreate, and the title
 * bar's back arrow closes the screen. The generate button keeps the latest bitmap in mImage. The
 * save and share buttons both go through apply, which first requests runtime permissions and does
 * the file work only inside the granted callback.
 */
package com.brabevel.everyday.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.io.File;
import java.util.List;

public class QuickActivity extends BaseActivity {

    @Bind(R.id.id_title_qr)
    TitleBarView mIdTitleQr;
    @Bind(R.id.id_qr_edit)
    EditText mIdQrEdit;
    @Bind(R.id.id_qr_generate)
    TextView mIdQrGenerate;
    @Bind(R.id.id_qr_save)
    TextView mIdQrSave;
    @Bind(R.id.id_qr_share)
    TextView mIdQrShare;
    @Bind(R.id.id_qr_image)
    ImageView mIdQrImage;
    /**
     * Holds the last generated code; the save and share paths both read it, so they depend on
     * generate having run first.
     */
    private Bitmap mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrick_main);
        // Binding has to follow setContentView because the binder searches the inflated layout,
        // and onClick() then uses the bound title bar.
        ButterKnife.bind(this);
        onClick();

    }


    private void onClick() {
        mIdTitleQr.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }


    @OnClick({R.id.id_qr_generate, R.id.id_qr_save, R.id.id_qr_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_qr_generate://生成二维码
                String content = mIdQrEdit.getText().toString();
                // Empty input only shows an error toast and returns, leaving any earlier image and
                // mImage unchanged.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.err("生成失败，请输入内容！");
                    return;
                }
                // Renders a 400 by 400 pixel bitmap, which then replaces whatever the image view
                // showed before and is made visible.
                mImage = CodeUtils.createImage(content, 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.icon));
                mIdQrImage.setImageBitmap(mImage);
                mIdQrImage.setVisibility(View.VISIBLE);
                break;
            case R.id.id_qr_save:
                apply( "save");
                break;
            case R.id.id_qr_share:
                apply("share" );
                break;
        }
    }

    /**
     * select names the action to run once permission is granted, either "share" or "save". The
     * request covers phone state and external storage read and write, and onDenied does nothing,
     * so a refused request ends without feedback.
     */
    private void apply(final String  select) {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
                ).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (select == "share"){
                            // ImgUtil writes mImage to a file and returns its path; an empty path
                            // is treated as failure.
                            String path = ImgUtil.saveBitmap(mImage);
                            if (TextUtils.isEmpty(path)){
                                ToastUtil.err("分享失败！");
                            }else {

                                Uri imageUri = Uri.fromFile(new File(path));

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                    imageUri = FileProvider.getUriForFile(QuickActivity.this, "com.brabevel.everyday.fileprovider", new File(path));

                                }
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent.setType("image/*");
                                startActivity(Intent.createChooser(shareIntent, "分享到"));
                            }
                        }
                            if (select == "save"){
                            // Saving calls the same ImgUtil method as sharing but only reports the
                            // outcome in a toast.
                            if (TextUtils.isEmpty(ImgUtil.saveBitmap(mImage))){
                                ToastUtil.err("保存失败！");
                            }else {
                                ToastUtil.success("保存成功！");
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
    }
}

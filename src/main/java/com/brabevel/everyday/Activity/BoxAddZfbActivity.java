/*
 * Shows a grid of SDKZfbUrlScheme constants plus a separate add layout, and turns each choice into
 * a stored ActionBean row through ActionBeanSqlUtil. A tapped grid cell goes to saveData when its
 * scheme has a detail, or to addAction otherwise; both attach a DetailBean carrying the scheme's
 * URL, package name and app name. The add layout instead opens BoxChoseActionSDK's chooser for
 * TOOL_ZFB_XIAO and saves its result through saveData. Every save encodes an icon to a string,
 * shows a toast and closes the screen when DataUtil.getAutoBack is on.
 */
package com.brabevel.everyday.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.inteface.OnDetailBeanListener;
import com.brabevel.everyday.Action.BoxActionEnum;
import com.brabevel.everyday.Action.BoxChoseActionSDK;
import com.brabevel.everyday.Action.Core.SDKZfbUrlScheme;
import com.brabevel.everyday.Bean.SQL.ActionBean;
import com.brabevel.everyday.Bean.SQL.ActionBeanSqlUtil;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.StateBarUtil;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class BoxAddZfbActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Set in showGridView before the adapter is attached; getCount and getView index into it by
     * position.
     */
    private SDKZfbUrlScheme[] mZfbUrlSchemes;
    /**
     * Looked up in initView and wired to this activity's onClick, which opens the action chooser.
     */
    LinearLayout mLayoutAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_addz_zfb);
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        showGridView();
    }

    private void showGridView() {
        mZfbUrlSchemes = SDKZfbUrlScheme.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    /**
     * Works only by position over mZfbUrlSchemes. getItem returns null and getItemId returns 0, so
     * nothing in this class reads items back.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mZfbUrlSchemes.length;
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
            View inflate = View.inflate(BoxAddZfbActivity.this, R.layout.vv_add_zfb, null);
            ImageView imgView = inflate.findViewById(R.id.id_img);
            TextView nameView = inflate.findViewById(R.id.id_name);

            SDKZfbUrlScheme zfbUrlScheme = mZfbUrlSchemes[position];
            Glide.with(BoxAddZfbActivity.this)
                    .load(zfbUrlScheme.getImg()).into(imgView);
            nameView.setText(zfbUrlScheme.getName());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail branch also sets the bean's name, so saveData titles the row with
                    // the scheme name and uses the action enum's icon. addAction builds its own
                    // bean without a name and uses the scheme's image.
                    if (zfbUrlScheme.isHasDetail()) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(zfbUrlScheme.getUrlScheme());
                        detailBean.setName(zfbUrlScheme.getName());
                        detailBean.setPackName(zfbUrlScheme.getApkName());
                        detailBean.setAppName(zfbUrlScheme.getAppName());
                        saveData(zfbUrlScheme.getActionEnum(), detailBean);
                    } else {
                        addAction(zfbUrlScheme);
                    }

                }
            });
            return inflate;
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
        mLayoutAdd = findViewById(R.id.layout_add);
        mLayoutAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_add:
                // Opens the chooser for TOOL_ZFB_XIAO. The listener fires later, and only a result
                // with isSuccess true is saved; any other result stores nothing.
                BoxChoseActionSDK.getInstance().choseActionType(this, BoxActionEnum.TOOL_ZFB_XIAO, null, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isSuccess, DetailBean detailBean) {
                        if (isSuccess) {
                            // The chooser's bean gets a fixed package name and app name before
                            // saving, so rows made here carry app fields just as rows from the
                            // grid do.
                            detailBean.setPackName("com.eg.android.AlipayGphone");
                            detailBean.setAppName("支付宝！");
                            saveData(BoxActionEnum.TOOL_ZFB_XIAO, detailBean);
                        }
                    }
                });

            default:
                break;
        }
    }

    private void addAction(SDKZfbUrlScheme zfbUrlScheme) {


        // This path still stores a DetailBean holding the URL scheme, package name and app name,
        // but no name. The row's title comes from the scheme instead.
        DetailBean detailBean = new DetailBean();
        detailBean.setText(zfbUrlScheme.getUrlScheme());
        detailBean.setPackName(zfbUrlScheme.getApkName());
        detailBean.setAppName(zfbUrlScheme.getAppName());

        BoxActionEnum actionEnum = zfbUrlScheme.getActionEnum();
        int imgId = zfbUrlScheme.getImg();
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApp.getContext().getResources(), imgId);
        // The icon comes from the scheme's own drawable. It is passed through ImgUtil.zoomImgWidth
        // with 100 and turned into a string that is stored in the row.
        String s = ImgUtil.bitmapToString(ImgUtil.zoomImgWidth(bitmap, 100));

        // The seventh argument is the current row count from searchAll(), so with five rows stored
        // the new one gets 5.
        ActionBean actionBean = new ActionBean(null, TimeUtils.createID(), zfbUrlScheme.getName(), actionEnum.toString(), s, "", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), detailBean);
        ActionBeanSqlUtil.getInstance().add(actionBean);

        ToastUtil.success("保存成功！");
        if (DataUtil.getAutoBack(BaseApp.getContext())) {
            finish();
        }
    }

    private void saveData(BoxActionEnum boxActionEnum, DetailBean detailBean) {
        String actionName = boxActionEnum.getActionName();
        String name;
        // A null bean, or one with an empty name, falls back to getActionName(). A chooser result
        // without a name is therefore titled with the TOOL_ZFB_XIAO action's name.
        if (detailBean == null || TextUtils.isEmpty(detailBean.getName())) {
            name = actionName;
        } else {
            name = detailBean.getName();
        }
        int actionImg = boxActionEnum.getActionImg();
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApp.getContext().getResources(), actionImg);
        String s = ImgUtil.bitmapToString(ImgUtil.zoomImgWidth(bitmap, 100));

        ActionBean actionBean = new ActionBean(null, TimeUtils.createID(), name, boxActionEnum.toString(), s, "", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), detailBean);
        ActionBeanSqlUtil.getInstance().add(actionBean);
        ToastUtil.success("保存成功！");
        if (DataUtil.getAutoBack(BaseApp.getContext())) {
            finish();
        }
    }
}

/*
 * Shows a grid of SDKZxingUrlScheme constants and stores the tapped one as an ActionBean row via
 * ActionBeanSqlUtil. onCreate looks up the views, styles the status bar and makes the back button
 * finish the screen, then loads the constants and attaches the adapter. A scheme with a detail
 * goes through saveData with a DetailBean holding its URL scheme and name; any other goes through
 * addAction, which saves no DetailBean. Both end with a toast and close the screen when
 * DataUtil.getAutoBack is on.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.Action.BoxActionEnum;
import com.brabevel.everyday.Action.Core.SDKZxingUrlScheme;
import com.brabevel.everyday.BasicView.BaseActivity;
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

public class BoxAddZxingActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private GridView mIdGridview;
    /**
     * Filled by showGridView before the adapter is set; MyAdapter reads it by position.
     */
    private SDKZxingUrlScheme[] mZxingUrlSchemes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_addz_zxing);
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
        mZxingUrlSchemes = SDKZxingUrlScheme.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
    }

    private void addAction(SDKZxingUrlScheme zxingUrlScheme) {
        BoxActionEnum actionEnum = zxingUrlScheme.getActionEnum();
        // The icon comes from the action enum's getActionImg, not from the scheme's getImg shown
        // in the grid, so the saved row can show a different picture than the tapped cell.
        int actionImg = actionEnum.getActionImg();
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApp.getContext().getResources(), actionImg);
        String s = ImgUtil.bitmapToString(ImgUtil.zoomImgWidth(bitmap, 100));

        // The second argument here is actionEnum.toString(), the same value as the fourth, where
        // saveData passes TimeUtils.createID(). The seventh is the current row count, e.g. 2 when
        // two rows exist.
        ActionBean actionBean = new ActionBean(null, actionEnum.toString(), zxingUrlScheme.getName(), actionEnum.toString(), s, "", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), null);
        ActionBeanSqlUtil.getInstance().add(actionBean);
        ToastUtil.success("保存成功！");
        if (DataUtil.getAutoBack(BaseApp.getContext())) {
            finish();
        }
    }

    private void saveData(BoxActionEnum boxActionEnum, DetailBean detailBean) {
        String actionName = boxActionEnum.getActionName();
        String name;
        // Uses getActionName() when the bean is null or unnamed. Beans built on a grid click are
        // named from the scheme, so a non-empty scheme name wins.
        if (detailBean == null || TextUtils.isEmpty(detailBean.getName())) {
            name = actionName;
        } else {
            name = detailBean.getName();
        }
        int actionImg = boxActionEnum.getActionImg();
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApp.getContext().getResources(), actionImg);
        // Scales the decoded bitmap through ImgUtil.zoomImgWidth with 100 and encodes it to a
        // string, which the row stores as its icon.
        String s = ImgUtil.bitmapToString(ImgUtil.zoomImgWidth(bitmap, 100));

        ActionBean actionBean = new ActionBean(null, TimeUtils.createID(), name, boxActionEnum.toString(), s, "", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), detailBean);
        ActionBeanSqlUtil.getInstance().add(actionBean);
        ToastUtil.success("保存成功！");
        if (DataUtil.getAutoBack(BaseApp.getContext())) {
            finish();
        }
    }

    /**
     * Drives the grid only through getCount and getView; getItem returns null and getItemId
     * returns 0.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mZxingUrlSchemes.length;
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
            // Each call inflates a new cell. The listener captures this position's scheme, so the
            // tap saves that entry.
            View inflate = View.inflate(BoxAddZxingActivity.this, R.layout.vv_add_zxing, null);
            ImageView imgView = inflate.findViewById(R.id.id_img);
            TextView nameView = inflate.findViewById(R.id.id_name);

            SDKZxingUrlScheme zxingUrlScheme = mZxingUrlSchemes[position];
            Glide.with(BoxAddZxingActivity.this)
                    .load(zxingUrlScheme.getImg()).into(imgView);
            nameView.setText(zxingUrlScheme.getName());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The scheme's isHasDetail decides between a detailed row titled by the scheme
                    // and a plain row from addAction.
                    if (zxingUrlScheme.isHasDetail()) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(zxingUrlScheme.getUrlScheme());
                        detailBean.setName(zxingUrlScheme.getName());

                        saveData(zxingUrlScheme.getActionEnum(), detailBean);
                    } else {
                        addAction(zxingUrlScheme);
                    }

                }
            });
            return inflate;
        }
    }
}

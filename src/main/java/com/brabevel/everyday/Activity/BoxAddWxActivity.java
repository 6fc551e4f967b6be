/*
 * Shows a grid with one cell per SDKWxUrlScheme constant and, when a cell is tapped, stores a new
 * ActionBean row through ActionBeanSqlUtil. onCreate finds the views, styles the status bar and
 * makes the title bar's back button finish the screen. It then fills mWxUrlSchemes and attaches
 * the adapter. A tapped scheme that reports a detail goes to saveData with a DetailBean built from
 * its URL scheme and name; any other goes to addAction. Both paths encode an icon to a string,
 * save the row, show a toast and close the screen when DataUtil.getAutoBack is on.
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
import com.brabevel.everyday.Action.Core.SDKWxUrlScheme;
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

public class BoxAddWxActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Filled by showGridView from every SDKWxUrlScheme constant. The adapter reads it by position,
     * so it must be set before the adapter is attached.
     */
    private SDKWxUrlScheme[] mWxUrlSchemes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_add_wx);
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
        mWxUrlSchemes = SDKWxUrlScheme.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    /**
     * Backs the grid straight from mWxUrlSchemes. getCount gives its length, getItem returns null
     * and getItemId returns 0, so each cell depends only on its position in getView.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mWxUrlSchemes.length;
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
            View inflate = View.inflate(BoxAddWxActivity.this, R.layout.vv_add_wx, null);
            ImageView imgView = inflate.findViewById(R.id.id_img);
            TextView nameView = inflate.findViewById(R.id.id_name);

            SDKWxUrlScheme wxUrlScheme = mWxUrlSchemes[position];
            Glide.with(BoxAddWxActivity.this)
                    .load(wxUrlScheme.getImg()).into(imgView);
            nameView.setText(wxUrlScheme.getName());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a detail, the DetailBean carries the scheme's URL and name, and
                    // saveData takes its icon from the action enum. Without one, addAction uses
                    // the scheme's own image and saves no DetailBean.
                    if (wxUrlScheme.isHasDetail()) {
                        DetailBean detailBean = new DetailBean();
                        detailBean.setText(wxUrlScheme.getUrlScheme());
                        detailBean.setName(wxUrlScheme.getName());

                        saveData(wxUrlScheme.getActionEnum(), detailBean);
                    } else {
                        addAction(wxUrlScheme);
                    }
                }
            });
            return inflate;
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
    }

    private void addAction(SDKWxUrlScheme wxUrlScheme) {
        BoxActionEnum actionEnum = wxUrlScheme.getActionEnum();
        int imgId = wxUrlScheme.getImg();
        // Decodes the scheme's drawable resource, passes it through ImgUtil.zoomImgWidth with 100
        // and converts it to a string, so the icon is kept inside the row rather than as a
        // resource id.
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApp.getContext().getResources(), imgId);
        String s = ImgUtil.bitmapToString(ImgUtil.zoomImgWidth(bitmap, 100));

        // The seventh argument is the number of rows already stored: with three saved, the new row
        // gets 3. The last argument is null, so this row has no DetailBean.
        ActionBean actionBean = new ActionBean(null, TimeUtils.createID(), wxUrlScheme.getName(), actionEnum.toString(), s, "", ActionBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), null);
        ActionBeanSqlUtil.getInstance().add(actionBean);

        ToastUtil.success("保存成功！");

        // Closes the screen after saving only when the auto-back setting is on; otherwise the user
        // can add more actions from the same grid.
        if (DataUtil.getAutoBack(BaseApp.getContext())) {
            finish();
        }
    }

    private void saveData(BoxActionEnum boxActionEnum, DetailBean detailBean) {
        String actionName = boxActionEnum.getActionName();
        String name;
        // Falls back to the action enum's name when the bean is null or its name is empty. A bean
        // named from a scheme keeps that name, and an unnamed one takes getActionName().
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

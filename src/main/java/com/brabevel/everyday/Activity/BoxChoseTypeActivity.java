/*
 * Shows a grid with one cell per ModelEnum constant, each tinted and labelled from the enum.
 * Tapping a cell opens that constant's activity class and closes this screen. onCreate finds the
 * views, makes the title bar's back button finish the screen, then loads the constants before
 * attaching the adapter.
 */
package com.brabevel.everyday.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.everyday.Action.ModelEnum;
import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ActivityUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class BoxChoseTypeActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Filled in showGridView before the adapter is set, since getCount reads its length.
     */
    private ModelEnum[] mTypeEnums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_chose_type);
        initView();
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
        mTypeEnums = ModelEnum.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
    }

    private class MyAdapter extends BaseAdapter {

        /**
         * The adapter is keyed by position only; getItem returns null and getItemId returns 0.
         */
        @Override
        public int getCount() {
            return mTypeEnums.length;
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
            View inflate = View.inflate(BoxChoseTypeActivity.this, R.layout.vv_chose_type, null);
            ImageView imgBgView = inflate.findViewById(R.id.v_img_bg);
            ImageView imgView = inflate.findViewById(R.id.id_img);
            TextView nameView = inflate.findViewById(R.id.id_name);

            // Declared final so the click listener below can capture it.
            final ModelEnum typeEnum = mTypeEnums[position];

            // getColor throws when no color resource exists for the enum's id. The catch prints
            // the trace and leaves the background without a filter, while the icon and name still
            // load.
            try {
                imgBgView.setColorFilter(getResources().getColor(typeEnum.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Glide.with(BoxChoseTypeActivity.this).load(typeEnum.getImg()).into(imgView);
            nameView.setText(typeEnum.getName());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Launches the activity for this constant's class through ActivityUtil, then
                    // finishes, so going back from the new screen skips this chooser.
                    ActivityUtil.skipActivity(BoxChoseTypeActivity.this, typeEnum.getCls());
                    finish();
                }
            });
            return inflate;
        }
    }
}

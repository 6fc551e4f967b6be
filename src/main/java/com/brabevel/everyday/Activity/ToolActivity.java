/*
 * onCreate inflates the layout, binds the views, and hooks the title bar's back arrow to finish.
 * It then fills mToolEnums and sets an adapter that reads that array for both its count and each
 * cell. The adapter has to be set only after mToolEnums exists, because the grid asks getCount for
 * mToolEnums.length.
 */
package com.brabevel.everyday.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.everyday.APPMenu.ToolMenu.ToolEnum;
import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * Grid of tools with one cell per ToolEnum constant. Tapping a cell opens the activity class that
 * constant names.
 */
public class ToolActivity extends BaseActivity {

    @Bind(R.id.id_title_tool)
    TitleBarView mIdTitleTool;
    @Bind(R.id.id_tool_gridview)
    GridView mIdToolGridview;
    /**
     * Holds ToolEnum.values() in declaration order; its length is the cell count, and a grid
     * position indexes straight into it.
     */
    private ToolEnum[] mToolEnums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolactivity_main);
        ButterKnife.bind(this);
        OnClick();
        // Runs after bind because it sets the adapter on the bound grid.
        setGridView();
    }

    private void setGridView() {
        mToolEnums = ToolEnum.values();
        mIdToolGridview.setAdapter(new MyAdapter());
    }

    private void OnClick() {

        mIdTitleTool.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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

    /**
     * An inner class, so it can read mToolEnums and start activities from ToolActivity.this.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mToolEnums.length;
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
            // Each call inflates a fresh cell instead of reusing convertView, and the listener
            // captures the constant for this position, so a tap always opens that constant's
            // class.
            View inflate = View.inflate(ToolActivity.this, R.layout.tool_adapter, null);
            final ToolEnum toolEnum = mToolEnums[position];
            ImageView img = inflate.findViewById(R.id.id_tool_ocr);
            TextView textView = inflate.findViewById(R.id.id_tool_name);
            textView.setText(toolEnum.getName());
            img.setImageResource(toolEnum.getImg());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                      // getCls supplies the Activity class to launch, and startActivity succeeds
                      // only if that activity is declared for the app.
                      Intent intent = new Intent(ToolActivity.this , toolEnum.getCls());
                      startActivity(intent);
                }
            });
            return inflate;
        }
    }
}

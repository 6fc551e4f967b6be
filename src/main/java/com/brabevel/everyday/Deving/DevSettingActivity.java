/*
 * Settings screen backed by activity_adb_setting. onCreate inflates the layout, initView looks up
 * the title bar, a MyNameDetailView and eight radio buttons, and listeners are attached after
 * that. The title bar's back action finishes the activity. The other title bar callbacks and both
 * MyNameDetailView callbacks have empty bodies.
 */
package com.brabevel.everyday.Deving;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class DevSettingActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private MyNameDetailView mIdShowFloat;
    /**
     * Four size choices and four bitrate choices; the bitrate fields map to the ids bita1, bita2,
     * bita4 and bita6.
     */
    private RadioButton mSize1, mSize2, mSize3, mSize4, mBitrate1, mBitrate2, mBitrate4, mBitrate6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adb_setting);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                DevSettingActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
        mIdShowFloat.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Must follow setContentView and must finish before onCreate attaches listeners to mIdTitleBar
     * and mIdShowFloat.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdShowFloat = findViewById(R.id.id_show_float);

        mSize1 = findViewById(R.id.size1);
        mSize2 = findViewById(R.id.size2);
        mSize3 = findViewById(R.id.size3);
        mSize4 = findViewById(R.id.size4);
        mBitrate1 = findViewById(R.id.bita1);
        mBitrate2 = findViewById(R.id.bita2);
        mBitrate4 = findViewById(R.id.bita4);
        mBitrate6 = findViewById(R.id.bita6);
    }
}

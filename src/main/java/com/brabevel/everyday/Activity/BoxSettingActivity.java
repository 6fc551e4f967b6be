/*
 * Shows the Box settings screen, whose one switch reads and writes the auto-back flag through
 * DataUtil. The title bar's back button closes the screen, and its menu and title taps do nothing.
 */
package com.brabevel.everyday.Activity;

import android.os.Bundle;
import android.view.View;

import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * The Box version's settings: whether an add screen closes after it saves a command.
 */
public class BoxSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_setting);
        ((TitleBarView) findViewById(R.id.id_title_bar)).setOnItemClickListener(new TitleBarView.onItemClickListener() {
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
        // The switch is set from the stored value before its listener is attached, so this initial
        // setChecked has no listener to call back.
        MyNameDetailView autoBack = findViewById(R.id.id_auto_back);
        autoBack.setChecked(DataUtil.getAutoBack(BaseApp.getContext()));
        autoBack.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onChecked(boolean checked) {
                // Each toggle is written at once with the application context, so the screen needs
                // no save button and leaving by Back keeps the choice.
                DataUtil.setAutoBack(BaseApp.getContext(), checked);
            }
        });
    }
}

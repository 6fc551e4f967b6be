/*
 * Shows the developer page layout with a title bar. Its back button closes the screen, and menu
 * and title taps are ignored.
 */
package com.brabevel.everyday.Activity;

import android.os.Bundle;
import android.view.View;

import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * The developer page of debug builds: its title bar with a back button.
 */
public class yylifetoolDevActivity001 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_dev);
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
    }
}

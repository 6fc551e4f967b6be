package com.brabevel.everyday.BasicView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brabevel.everyday.AD.BaseApp;

/**
 * The base of every screen. Each screen is kept in BaseApp's list while it lives, so
 * BaseApp.exit() can finish them all. EventBus registration is left to the subclasses.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getInstance().removeActivity(this);
    }
}

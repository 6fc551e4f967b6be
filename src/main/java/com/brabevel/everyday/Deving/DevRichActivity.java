/*
 * Only inflates the activity_add_note layout; it holds no state and registers no listeners.
 */
package com.brabevel.everyday.Deving;

import android.os.Bundle;

import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;

public class DevRichActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
    }
}

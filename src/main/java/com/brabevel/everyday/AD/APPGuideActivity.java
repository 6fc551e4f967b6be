/*
 * Shows the first-run guide layout and waits for its start button. A tap saves the guide-shown
 * flag through DataUtil, opens AppMainActivity and closes the guide.
 */
package com.brabevel.everyday.AD;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brabevel.everyday.BasicView.AppMainActivity;
import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;

/**
 * The first-run guide: records that it was shown and opens the main screen.
 */
public class APPGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_guide);
        findViewById(R.id.id_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before the main screen opens.
                DataUtil.setHasShowGuide(APPGuideActivity.this, true);
                startActivity(new Intent(APPGuideActivity.this, AppMainActivity.class));
                // finish() takes the guide off the back stack, so Back from the main screen does
                // not return here.
                finish();
            }
        });
    }
}

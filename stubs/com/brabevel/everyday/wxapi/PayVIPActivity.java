// Plain stand-in for the Box version's VIP purchase screen: sign-in, billing and accounts are not available in this build.
package com.brabevel.everyday.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PayVIPActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("会员购买在此版本中不可用");
        setContentView(textView);
    }
}

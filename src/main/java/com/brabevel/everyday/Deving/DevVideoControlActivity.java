/*
 * Inflates activity_adb_control. onCreate sets no fields, so every field keeps its declared
 * default.
 */
package com.brabevel.everyday.Deving;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;

import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;

public class DevVideoControlActivity extends BaseActivity {

    private Context context;
    private float remote_device_width, remote_device_height;
    private String local_ip, mConnectIP;
    private int videoBitrate, screenWidth, screenHeight;
    /**
     * landscape and result_of_Rotation start false; first_time starts true.
     */
    private boolean landscape = false, first_time = true, result_of_Rotation = false;
    private boolean serviceBound = false;
    private RelativeLayout linearLayout;
    private View mFloatView;
    private byte[] fileBase64;
    private Surface surface;
    private long timestamp = 0;
    /**
     * Created during construction, so the no-argument Handler binds to the looper of the
     * constructing thread, which for an activity is the main thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adb_control);
    }
}

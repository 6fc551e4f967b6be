// Stand-in for the maker's com.xiaoyi.intentsdklibrary SDK.Event.EvenSDK: screen on/off events and the listeners
// that receive screen text and activity names.
package com.xiaoyi.intentsdklibrary.SDK.Event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.ScreenTextBean;

public class EvenSDK {
    private static final EvenSDK ourInstance = new EvenSDK();
    public static OnScreenTextListener mOnScreenTextListener;
    public static OnActivityNameListener mOnActivityNameListener;

    public static EvenSDK getInstance() {
        return ourInstance;
    }

    private EvenSDK() {
    }

    public void setOnScreenListener(Context context, final OnScreenEventListener listener) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onResult(Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) ? ScreenType.SCREEN_OFF : ScreenType.SCREEN_ON);
            }
        }, filter);
    }

    public enum ScreenType {
        SCREEN_OFF, SCREEN_ON
    }

    public interface OnScreenEventListener {
        void onResult(ScreenType type);
    }

    public interface OnScreenTextListener {
        void onResult(ScreenTextBean bean);
    }

    public interface OnActivityNameListener {
        void onResult(NowActivityNameBean bean);
    }
}

package com.brabevel.everyday.Util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brabevel.everyday.AD.BaseApp;

/**
 * Short toasts on the application context. They may be called from any thread: each one is
 * posted to the main looper.
 */
public class ToastUtil {

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void success(String msg) {
        show(msg);
    }

    public static void err(String msg) {
        show(msg);
    }

    public static void warning(String msg) {
        show(msg);
    }

    public static void info(String msg) {
        show(msg);
    }

    private static void show(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

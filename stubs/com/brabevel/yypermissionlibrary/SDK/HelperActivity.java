// Stand-in for the permission library's own request screen, shared by the picture, QR scan and Acp stand-ins: a
// transparent Activity that asks for runtime permissions or starts a picker intent and hands the result back. It
// also keeps the app's resumed Activity (for dialogs, overlays and window captures).
package com.brabevel.yypermissionlibrary.SDK;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class HelperActivity extends Activity {

    public interface OnResult {
        void result(boolean ok, Intent data);
    }

    private static String[] mPers;
    private static Intent mIntent;
    private static OnResult mOnResult;
    private static Activity mTop;
    private static Context mWatching;

    /**
     * Asks for the permissions not granted yet; answers at once when all are granted.
     */
    public static void request(Context context, String[] pers, OnResult onResult) {
        List<String> need = new ArrayList<>();
        for (String per : pers) {
            if (context.checkPermission(per, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                need.add(per);
            }
        }
        if (need.isEmpty()) {
            onResult.result(true, null);
        } else {
            start(context, need.toArray(new String[0]), null, onResult);
        }
    }

    /**
     * Starts the intent for a result; ok is RESULT_OK.
     */
    public static void startForResult(Context context, Intent intent, OnResult onResult) {
        start(context, null, intent, onResult);
    }

    private static void start(Context context, String[] pers, Intent intent, OnResult onResult) {
        mPers = pers;
        mIntent = intent;
        mOnResult = onResult;
        context.startActivity(new Intent(context, HelperActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Follows the app's activities from now on (once per Application object).
     */
    public static void watch(Context context) {
        if (mWatching == context.getApplicationContext()) {
            return;
        }
        mWatching = context.getApplicationContext();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                if (!(activity instanceof HelperActivity)) {
                    mTop = activity;
                }
            }

            public void onActivityStopped(Activity activity) {
                if (mTop == activity) {
                    mTop = null;
                }
            }

            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The app's visible Activity, or null when none is in front.
     */
    public static Activity top() {
        return mTop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (mPers != null) {
            requestPermissions(mPers, 1);
        } else {
            try {
                startActivityForResult(mIntent, 1);
            } catch (Exception e) {
                e.printStackTrace();
                back(false, null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean ok = grantResults.length > 0;
        for (int grant : grantResults) {
            ok &= grant == PackageManager.PERMISSION_GRANTED;
        }
        back(ok, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        back(resultCode == RESULT_OK, data);
    }

    private void back(boolean ok, Intent data) {
        OnResult onResult = mOnResult;
        mOnResult = null;
        finish();
        if (onResult != null) {
            onResult.result(ok, data);
        }
    }
}

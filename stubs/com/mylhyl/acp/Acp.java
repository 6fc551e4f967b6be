// Stand-in for the Acp runtime-permission library: asks through the permission stand-in's HelperActivity.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.brabevel.yypermissionlibrary.SDK.HelperActivity;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private Context mContext;

    private Acp(Context context) {
        mContext = context;
    }

    /**
     * Makes a new Acp on each call, while the Acp library's getInstance keeps and returns one
     * shared instance.
     */
    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(final AcpOptions options, final AcpListener acpListener) {
        HelperActivity.request(mContext, options.getPermissions(), new HelperActivity.OnResult() {
            @Override
            public void result(boolean ok, Intent data) {
                List<String> denied = new ArrayList<>();
                for (String per : options.getPermissions()) {
                    if (mContext.checkPermission(per, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                        denied.add(per);
                    }
                }
                if (denied.isEmpty()) {
                    acpListener.onGranted();
                } else {
                    acpListener.onDenied(denied);
                }
            }
        });
    }
}

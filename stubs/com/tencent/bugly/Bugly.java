// Plain stand-in for the Bugly crash-report SDK, whose servers no machine here reaches: it reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
    }
}

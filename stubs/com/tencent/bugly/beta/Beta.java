// Plain stand-in for the Bugly upgrade SDK, whose servers no machine here reaches: no newer version is ever found.
package com.tencent.bugly.beta;

import com.brabevel.everyday.Util.ToastUtil;

public class Beta {

    public static void checkUpgrade() {
        ToastUtil.info("已是最新版本");
    }
}

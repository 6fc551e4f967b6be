package com.brabevel.everyday.Util;

import android.content.Context;
import android.content.Intent;

import com.brabevel.everyday.AD.BaseApp;

public class ActivityUtil {

    public static void skipActivity(Context $context, Class<?> $class) {
        Intent intent = new Intent($context, $class);
        // BaseApp contexts get FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
        // activity from outside an Activity.
        if ($context instanceof BaseApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        $context.startActivity(intent);
    }
}

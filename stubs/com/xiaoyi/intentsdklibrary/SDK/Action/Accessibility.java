// Stand-in for the maker's com.xiaoyi.intentsdklibrary SDK.Action.Accessibility: the global actions ActionAsSDK performs.
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;

public class Accessibility {

    public enum ActionType {
        ActionBack(AccessibilityService.GLOBAL_ACTION_BACK),
        ActionHome(AccessibilityService.GLOBAL_ACTION_HOME),
        ActionRecent(AccessibilityService.GLOBAL_ACTION_RECENTS),
        ActionLongPressPower(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG),
        ActionLockScreen(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);

        final int mGlobalAction;

        ActionType(int globalAction) {
            mGlobalAction = globalAction;
        }
    }
}

// Stand-in for the maker's com.xiaoyi.intentsdklibrary accessibility service: the service ActionAsSDK and
// NoteInfoViewSDK act through, declared in the manifest with @xml/as_service_config.
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public class AsService extends AccessibilityService {
    /**
     * The connected service, null while it is off.
     */
    public static volatile AsService mService;

    @Override
    protected void onServiceConnected() {
        mService = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mService = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    public static AccessibilityNodeInfo root() {
        AsService service = mService;
        return service == null ? null : service.getRootInActiveWindow();
    }

    /**
     * Every node of the active window, parents before children.
     */
    public static List<AccessibilityNodeInfo> nodes() {
        List<AccessibilityNodeInfo> list = new ArrayList<>();
        add(root(), list);
        return list;
    }

    private static void add(AccessibilityNodeInfo node, List<AccessibilityNodeInfo> list) {
        if (node == null) {
            return;
        }
        list.add(node);
        for (int i = 0; i < node.getChildCount(); i++) {
            add(node.getChild(i), list);
        }
    }

    /**
     * The node's text, else its content description, else "".
     */
    public static String textOf(AccessibilityNodeInfo node) {
        CharSequence text = node.getText() != null ? node.getText() : node.getContentDescription();
        return text == null ? "" : text.toString();
    }
}

// Stand-in for the maker's com.xiaoyi.intentsdklibrary SDK.Action.ActionAsSDK: taps, swipes, global actions, reading
// and typing on screen through the app's accessibility service (AsService).
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.xiaoyi.intentsdklibrary.Bean.TextBean;
import com.xiaoyi.intentsdklibrary.ClickViewBean;
import com.xiaoyi.intentsdklibrary.PathViewBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ActionAsSDK {
    private static final ActionAsSDK ourInstance = new ActionAsSDK();
    private Context mContext;

    public static ActionAsSDK getInstance() {
        return ourInstance;
    }

    private ActionAsSDK() {
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * True when the service is switched on in the system settings or is connected.
     */
    public boolean checkAs(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        String name = new ComponentName(context, AsService.class).flattenToString();
        return AsService.mService != null || (enabled != null && enabled.contains(name));
    }

    public String findPackName() {
        AccessibilityNodeInfo root = AsService.root();
        return root == null || root.getPackageName() == null ? null : root.getPackageName().toString();
    }

    public void performAction(Accessibility.ActionType actionType) {
        AsService service = AsService.mService;
        if (service != null) {
            service.performGlobalAction(actionType.mGlobalAction);
        }
    }

    /**
     * A tap, or a long press for a long duration, at the screen point; it returns when the gesture is done.
     */
    public void clickXYDuration(int x, int y, int duration) {
        EventBus.getDefault().post(new ClickViewBean(x, y));
        Path path = new Path();
        path.moveTo(x, y);
        gesture(path, duration <= 0 ? 50 : duration);
    }

    public void swipeLeft(int duration) {
        swipe(0.8f, 0.5f, 0.2f, 0.5f, duration);
    }

    public void swipeRight(int duration) {
        swipe(0.2f, 0.5f, 0.8f, 0.5f, duration);
    }

    public void swipeUp(int duration) {
        swipe(0.5f, 0.7f, 0.5f, 0.3f, duration);
    }

    public void swipeDown(int duration) {
        swipe(0.5f, 0.3f, 0.5f, 0.7f, duration);
    }

    public void clickViewIDLike(String viewId) {
        for (AccessibilityNodeInfo node : AsService.nodes()) {
            if (node.getViewIdResourceName() != null && node.getViewIdResourceName().contains(viewId)) {
                click(node);
                return;
            }
        }
    }

    public void clickText(String text) {
        for (AccessibilityNodeInfo node : AsService.nodes()) {
            if (AsService.textOf(node).contains(text)) {
                click(node);
                return;
            }
        }
    }

    /**
     * The nodes whose text contains the target, in screen order; null while the service is off.
     */
    public List<TextBean> findTargetText(String text) {
        if (AsService.mService == null) {
            return null;
        }
        List<TextBean> list = new ArrayList<>();
        for (AccessibilityNodeInfo node : AsService.nodes()) {
            if (AsService.textOf(node).contains(text)) {
                list.add(new TextBean(bounds(node)));
            }
        }
        return list;
    }

    public String findAllText01() {
        return findAllText01ByRect(null);
    }

    /**
     * The texts of the nodes lying wholly inside the rect (all nodes when rect is null), one per line.
     */
    public String findAllText01ByRect(Rect rect) {
        StringBuilder builder = new StringBuilder();
        for (AccessibilityNodeInfo node : AsService.nodes()) {
            String text = AsService.textOf(node);
            if (!text.isEmpty() && (rect == null || rect.contains(bounds(node)))) {
                builder.append(text).append("\n");
            }
        }
        return builder.toString();
    }

    public void inputTextByPositionCover(int position, String text) {
        inputText(position, text, true);
    }

    public void inputTextByPositionNoCover(int position, String text) {
        inputText(position, text, false);
    }

    /**
     * Types into the position-th editable field (counted from 1; 0 is the first, past the end is the last).
     */
    private void inputText(int position, String text, boolean cover) {
        List<AccessibilityNodeInfo> edits = new ArrayList<>();
        for (AccessibilityNodeInfo node : AsService.nodes()) {
            if (node.isEditable()) {
                edits.add(node);
            }
        }
        if (edits.isEmpty()) {
            return;
        }
        AccessibilityNodeInfo node = edits.get(Math.min(Math.max(position - 1, 0), edits.size() - 1));
        boolean hint = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && node.isShowingHintText();
        String old = cover || hint || node.getText() == null ? "" : node.getText().toString();
        Bundle arguments = new Bundle();
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, old + text);
        node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
    }

    /**
     * Clicks the node or its nearest clickable parent, else taps the node's centre.
     */
    private void click(AccessibilityNodeInfo node) {
        for (AccessibilityNodeInfo n = node; n != null; n = n.getParent()) {
            if (n.isClickable()) {
                n.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                return;
            }
        }
        Rect rect = bounds(node);
        clickXYDuration(rect.centerX(), rect.centerY(), 50);
    }

    private static Rect bounds(AccessibilityNodeInfo node) {
        Rect rect = new Rect();
        node.getBoundsInScreen(rect);
        return rect;
    }

    private void swipe(float fromX, float fromY, float toX, float toY, int duration) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        Path path = new Path();
        path.moveTo(fromX * metrics.widthPixels, fromY * metrics.heightPixels);
        path.lineTo(toX * metrics.widthPixels, toY * metrics.heightPixels);
        EventBus.getDefault().post(new PathViewBean(new Path(path)));
        gesture(path, duration);
    }

    /**
     * Dispatches a one-stroke gesture; off the main thread it waits until the gesture ends.
     */
    private void gesture(Path path, long duration) {
        AsService service = AsService.mService;
        if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, duration)).build();
        boolean sent = service.dispatchGesture(gesture, new AccessibilityService.GestureResultCallback() {
            @Override
            public void onCompleted(GestureDescription gestureDescription) {
                latch.countDown();
            }

            @Override
            public void onCancelled(GestureDescription gestureDescription) {
                latch.countDown();
            }
        }, null);
        if (sent && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                latch.await(duration + 1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

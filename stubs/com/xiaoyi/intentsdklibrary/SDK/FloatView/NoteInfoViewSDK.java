// Stand-in for the maker's com.xiaoyi.intentsdklibrary SDK.FloatView.NoteInfoViewSDK: lists the views of the active
// window (through AsService) in an overlay and hands back the one the user picks.
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.AsService;

import java.util.ArrayList;
import java.util.List;

public class NoteInfoViewSDK {
    private static final NoteInfoViewSDK ourInstance = new NoteInfoViewSDK();

    public static NoteInfoViewSDK getInstance() {
        return ourInstance;
    }

    private NoteInfoViewSDK() {
    }

    /**
     * Shows the list (first row cancels); the listener gets the chosen view, or null with the reason.
     */
    public void chose(Context context, FindViewType findViewType, final OnChoseViewListener listener) {
        if (AsService.mService == null) {
            listener.result(null, "无障碍未开启");
            return;
        }
        final List<ViewBean> beans = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        rows.add("取消");
        for (AccessibilityNodeInfo node : AsService.nodes()) {
            Rect rect = new Rect();
            node.getBoundsInScreen(rect);
            ViewBean bean = new ViewBean(AsService.textOf(node), node.getViewIdResourceName(), rect);
            beans.add(bean);
            rows.add(bean.text + " | " + bean.viewId + " | " + rect.toShortString());
        }
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setTextColor(Color.BLACK);
                return textView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                windowManager.removeView(listView);
                if (position == 0) {
                    listener.result(null, "取消");
                } else {
                    listener.result(beans.get(position - 1), "");
                }
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowManager.addView(listView, params);
    }

    public enum FindViewType {
        ALL
    }

    public interface OnChoseViewListener {
        void result(ViewBean viewBean, String msg);
    }
}

/*
 * A horizontal bar with cancel text on the left, a title taking the remaining width, and confirm
 * text on the right. Clicks on the two ends go to one listener, which is checked for null on each
 * click, so a bar with no listener ignores them. LayoutDialogUtil.editDialog creates it with null
 * attributes and sets the title in code.
 */
package com.brabevel.everyday.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar of a bottom dialog: 取消 | title | 确定. The title comes from android:text or setTitle.
 */
public class MyButtomView extends LinearLayout {

    private TextView mTitle;
    private onItemClickListener mOnItemClickListener;

    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = newText(context, "取消", Color.GRAY);
        mTitle = newText(context, "", Color.BLACK);
        TextView sure = newText(context, "确定", Color.rgb(30, 136, 229));
        addView(cancel);
        // Width 0 with weight 1 lets the title fill the space between the two buttons.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(sure);
        // With null attrs the array holds no value and getText gives null, leaving the title
        // empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitle.setText(a.getText(0));
        // recycle hands the TypedArray back to the system, so it must not be read after this.
        a.recycle();
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancelClick(v);
                }
            }
        });
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSureClick(v);
                }
            }
        });
    }

    private TextView newText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        // 14dp in pixels, truncated; e.g. density 3 gives 42.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setGravity(Gravity.CENTER);
        // The size is in sp, so it follows the user's font scale.
        textView.setTextSize(16);
        textView.setTextColor(color);
        textView.setText(text);
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onCancelClick(View view);

        void onSureClick(View view);
    }
}

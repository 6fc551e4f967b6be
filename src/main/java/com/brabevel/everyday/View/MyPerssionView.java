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
 * One permission row: the name (android:text) and its state. YES shows "已开启", NO "未开启",
 * NORMAL the name set by setNormalName. A click reports the current state.
 */
public class MyPerssionView extends LinearLayout {

    private TextView mState;
    private ShowType mShowType = ShowType.NORMAL;
    private String mNormalName = "";
    private onItemClickListener mOnItemClickListener;

    public MyPerssionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView name = new TextView(context);
        name.setTextSize(16);
        name.setTextColor(Color.BLACK);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        name.setText(a.getText(0));
        a.recycle();
        mState = new TextView(context);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mState);
        showType(ShowType.NORMAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mShowType);
                }
            }
        });
    }

    public void showType(ShowType showType) {
        mShowType = showType;
        switch (showType) {
            case YES:
                mState.setText("已开启");
                mState.setTextColor(Color.rgb(67, 160, 71));
                break;
            case NO:
                mState.setText("未开启");
                mState.setTextColor(Color.rgb(229, 57, 53));
                break;
            default:
                mState.setText(mNormalName);
                mState.setTextColor(Color.GRAY);
                break;
        }
    }

    public void setNormalName(String normalName) {
        mNormalName = normalName;
        showType(mShowType);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public enum ShowType {
        YES, NO, NORMAL
    }

    public interface onItemClickListener {
        void onItemClick(ShowType showType);
    }
}

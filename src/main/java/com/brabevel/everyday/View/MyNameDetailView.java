package com.brabevel.everyday.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A settings row: the name (android:text), a detail text (android:hint, setDetail) and, when the
 * layout gives android:checked, a switch starting in that state. A row click reports
 * onItemClick; a switch turned by the user reports onChecked (setChecked reports nothing).
 */
public class MyNameDetailView extends LinearLayout {

    private TextView mDetail;
    private Switch mSwitch;
    private onItemClickListener mOnItemClickListener;

    private CompoundButton.OnCheckedChangeListener mCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onChecked(isChecked);
            }
        }
    };

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // obtainStyledAttributes needs the ids in ascending order: checked < text < hint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked, android.R.attr.text, android.R.attr.hint});
        TextView name = new TextView(context);
        name.setTextSize(16);
        name.setTextColor(Color.BLACK);
        name.setText(a.getText(1));
        mDetail = new TextView(context);
        mDetail.setTextColor(Color.GRAY);
        mDetail.setText(a.getText(2));
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mDetail);
        mSwitch = new Switch(context);
        mSwitch.setChecked(a.getBoolean(0, false));
        mSwitch.setVisibility(a.hasValue(0) ? VISIBLE : GONE);
        mSwitch.setOnCheckedChangeListener(mCheckedListener);
        addView(mSwitch);
        a.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v);
                }
            }
        });
    }

    public void setDetail(String detail) {
        mDetail.setText(detail);
    }

    public void setChecked(boolean checked) {
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked(checked);
        mSwitch.setOnCheckedChangeListener(mCheckedListener);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean checked);
    }
}

// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary.View.TitleBarView): a title
// bar built in code with a back icon, a title and a menu icon. A layout gives the title in
// android:text, the back icon in android:drawableLeft (else a framework icon) and the menu icon in
// android:drawableRight; the menu shows only when the layout gives one, or through showIvMenu.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private static final String NS = "http://schemas.android.com/apk/res/android";
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvMenu;
    private onItemClickListener mOnItemClickListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF3F51B5);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        mIvBack = new ImageView(context);
        mTvTitle = new TextView(context);
        mIvMenu = new ImageView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(18);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine(true);
        addView(mIvBack, new LayoutParams(size, size));
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mIvMenu, new LayoutParams(size, size));
        int back = res(attrs, "drawableLeft");
        mIvBack.setImageResource(back != 0 ? back : android.R.drawable.ic_media_previous);
        int menu = res(attrs, "drawableRight");
        if (menu != 0) {
            mIvMenu.setImageResource(menu);
        }
        showIvMenu(menu != 0);
        int title = res(attrs, "text");
        setTitle(title != 0 ? context.getString(title) : attrs == null ? null : attrs.getAttributeValue(NS, "text"));
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null) {
                    return;
                }
                if (v == mIvBack) {
                    mOnItemClickListener.onBackClick(v);
                } else if (v == mIvMenu) {
                    mOnItemClickListener.onMenuClick(v);
                } else {
                    mOnItemClickListener.onTitleClick(v);
                }
            }
        };
        mIvBack.setOnClickListener(click);
        mTvTitle.setOnClickListener(click);
        mIvMenu.setOnClickListener(click);
    }

    private static int res(AttributeSet attrs, String name) {
        return attrs == null ? 0 : attrs.getAttributeResourceValue(NS, name, 0);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    // Hidden keeps its place, so the title stays centred.
    public void showIvMenu(boolean show) {
        mIvMenu.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }
}

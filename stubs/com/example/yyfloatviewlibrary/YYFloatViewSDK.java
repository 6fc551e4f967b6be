// Stand-in for the maker's float view library (com.example.yyfloatviewlibrary.YYFloatViewSDK):
// keeps the overlay windows (YYFloatView) by tag; a builder makes, registers and shows one.
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class YYFloatViewSDK {
    private static final YYFloatViewSDK sInstance = new YYFloatViewSDK();
    private final Map<String, YYFloatView> mViews = new HashMap<>();

    public static YYFloatViewSDK getInstance() {
        return sInstance;
    }

    public Builder getBulider(Context context) {
        return new Builder(context);
    }

    // Null until the tag is built, and again after destroy.
    public View getView(String tag) {
        return mViews.get(tag);
    }

    public void show(String tag) {
        YYFloatView view = mViews.get(tag);
        if (view != null) {
            view.show();
        }
    }

    // Places the window so that its centre is at (x, y).
    public void showCenter(String tag, int x, int y) {
        YYFloatView view = mViews.get(tag);
        if (view != null) {
            view.center(x, y);
            view.show();
        }
    }

    // Puts the given view in the window in place of its content, and shows it.
    public void updateView(String tag, View content) {
        YYFloatView view = mViews.get(tag);
        if (view != null) {
            view.setContent(content);
            view.show();
        }
    }

    public void hide(String tag) {
        YYFloatView view = mViews.get(tag);
        if (view != null) {
            view.hide();
        }
    }

    public void destroy(String tag) {
        YYFloatView view = mViews.remove(tag);
        if (view != null) {
            view.hide();
            view.removeAllViews();
        }
    }

    public class Builder {
        Context mContext;
        String mTag;
        int mStartX;
        int mStartY;
        int mCenterX;
        int mCenterY;
        int mWidth;
        int mHeight;
        YYFloatView.FloatType mFloatType = YYFloatView.FloatType.Stop;
        View mView;
        int mShowDuration = -1;
        YYFloatView.OnMoveListener mOnMoveListener;
        YYFloatView.OnViewClickListener mOnViewClickListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setStartX(int startX) {
            mStartX = startX;
            return this;
        }

        public Builder setStartY(int startY) {
            mStartY = startY;
            return this;
        }

        public Builder setCenterX(int centerX) {
            mCenterX = centerX;
            return this;
        }

        public Builder setCenterY(int centerY) {
            mCenterY = centerY;
            return this;
        }

        // -1 fills the screen, 0 wraps the content, anything else is pixels.
        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setFloatType(YYFloatView.FloatType floatType) {
            mFloatType = floatType;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        // Above 0: the window hides itself that many ms after each show.
        public Builder setShowDuration(int showDuration) {
            mShowDuration = showDuration;
            return this;
        }

        public Builder setOnMoveListener(YYFloatView.OnMoveListener onMoveListener) {
            mOnMoveListener = onMoveListener;
            return this;
        }

        public Builder setOnViewClickListener(YYFloatView.OnViewClickListener onViewClickListener) {
            mOnViewClickListener = onViewClickListener;
            return this;
        }

        // Registers the window under its tag and shows it.
        public void build() {
            YYFloatView view = new YYFloatView(this);
            mViews.put(mTag, view);
            view.show();
        }
    }
}

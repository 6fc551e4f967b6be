// Stand-in for the maker's float view library (com.example.yyfloatviewlibrary.YYFloatView): one
// overlay window through WindowManager, holding the caller's view. Stop stays in place, Move follows
// a drag and reports where it was left, NoTouch lets touches pass through to what is below.
package com.example.yyfloatviewlibrary;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class YYFloatView extends FrameLayout {
    public enum FloatType {
        Stop, Move, NoTouch
    }

    public interface OnViewClickListener {
        void onClick(String tag, View view);
    }

    public interface OnMoveListener {
        void onMove(int x, int y);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private final String mTag;
    private final FloatType mFloatType;
    private final int mShowDuration;
    private final OnMoveListener mOnMoveListener;
    private final OnViewClickListener mOnViewClickListener;
    private final int mTouchSlop;
    private boolean mWantShown;
    private boolean mAdded;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private int mDownParamX;
    private int mDownParamY;

    // Adds, moves or removes the window to match mWantShown. WindowManager wants the main thread.
    private final Runnable mSync = new Runnable() {
        @Override
        public void run() {
            if (mWantShown && mAdded) {
                mWindowManager.updateViewLayout(YYFloatView.this, mParams);
            } else if (mWantShown) {
                mWindowManager.addView(YYFloatView.this, mParams);
                mAdded = true;
            } else if (mAdded) {
                mWindowManager.removeView(YYFloatView.this);
                mAdded = false;
            }
        }
    };

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    YYFloatView(YYFloatViewSDK.Builder builder) {
        super(builder.mContext);
        mWindowManager = (WindowManager) builder.mContext.getSystemService(android.content.Context.WINDOW_SERVICE);
        mTag = builder.mTag;
        mFloatType = builder.mFloatType;
        mShowDuration = builder.mShowDuration;
        mOnMoveListener = builder.mOnMoveListener;
        mOnViewClickListener = builder.mOnViewClickListener;
        mTouchSlop = ViewConfiguration.get(builder.mContext).getScaledTouchSlop();
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | (mFloatType == FloatType.NoTouch ? WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE : 0);
        mParams.gravity = Gravity.TOP | Gravity.LEFT;
        // MATCH_PARENT is -1 as the callers write it; their 0 means wrap the content.
        mParams.width = builder.mWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : builder.mWidth;
        mParams.height = builder.mHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : builder.mHeight;
        mParams.x = builder.mStartX;
        mParams.y = builder.mStartY;
        setContent(builder.mView);
        if (builder.mCenterX != 0 || builder.mCenterY != 0) {
            center(builder.mCenterX, builder.mCenterY);
        }
    }

    void setContent(View content) {
        removeAllViews();
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        addView(content);
        if (mOnViewClickListener != null) {
            listenClicks(content);
        }
    }

    // Clickable children that have no listener of their own report to OnViewClickListener.
    private void listenClicks(View view) {
        if (view.isClickable() && !view.hasOnClickListeners()) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickListener.onClick(mTag, v);
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listenClicks(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    void center(int x, int y) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mParams.x = x - (mParams.width > 0 ? mParams.width : getMeasuredWidth()) / 2;
        mParams.y = y - (mParams.height > 0 ? mParams.height : getMeasuredHeight()) / 2;
    }

    void show() {
        mWantShown = true;
        sync();
        mHandler.removeCallbacks(mHide);
        if (mShowDuration > 0) {
            mHandler.postDelayed(mHide, mShowDuration);
        }
    }

    void hide() {
        mWantShown = false;
        mHandler.removeCallbacks(mHide);
        sync();
    }

    private void sync() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mSync.run();
        } else {
            mHandler.post(mSync);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mFloatType == FloatType.Move && drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFloatType == FloatType.Move) {
            drag(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    // A drag starts once the finger passes the touch slop, so taps still reach the children.
    private boolean drag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDownParamX = mParams.x;
                mDownParamY = mParams.y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - mDownX);
                int dy = (int) (event.getRawY() - mDownY);
                if (!mDragging && Math.abs(dx) + Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mParams.x = mDownParamX + dx;
                    mParams.y = mDownParamY + dy;
                    mWindowManager.updateViewLayout(this, mParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging && mOnMoveListener != null) {
                    mOnMoveListener.onMove(mParams.x, mParams.y);
                }
                break;
        }
        return mDragging;
    }
}

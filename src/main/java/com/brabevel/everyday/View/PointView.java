package com.brabevel.everyday.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自画单控点控件: a cross-hair over the whole view. A touch moves its centre to the finger, and
 * change() nudges it by STEP pixels. Every move is reported to the location listener.
 */
public class PointView extends View {
    private static final int STEP = 2;
    private Paint mPaint;
    /**
     * -1 until a point is set; the first layout then puts the centre in the middle.
     */
    private int mCenterX = -1;
    private int mCenterY = -1;
    private onLocationListener mOnLocationListener;

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mCenterX < 0) {
            move(w / 2, h / 2);
        } else {
            move(mCenterX, mCenterY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, mCenterY, getWidth(), mCenterY, mPaint);
        canvas.drawLine(mCenterX, 0, mCenterX, getHeight(), mPaint);
        canvas.drawCircle(mCenterX, mCenterY, 30, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            move((int) event.getX(), (int) event.getY());
        }
        return true;
    }

    /**
     * Like SwipeView.setData, (0, 0) counts as no saved point and keeps the current one.
     */
    public void setLocation(int x, int y) {
        if (x != 0 || y != 0) {
            move(x, y);
        }
    }

    /**
     * Called from a Timer thread as well, so the move is posted to the UI thread.
     */
    public void change(final String flag) {
        post(new Runnable() {
            @Override
            public void run() {
                switch (flag) {
                    case "left":
                        move(mCenterX - STEP, mCenterY);
                        break;
                    case "right":
                        move(mCenterX + STEP, mCenterY);
                        break;
                    case "up":
                        move(mCenterX, mCenterY - STEP);
                        break;
                    case "down":
                        move(mCenterX, mCenterY + STEP);
                        break;
                }
            }
        });
    }

    /**
     * Keeps the centre inside the view once it has a size.
     */
    private void move(int x, int y) {
        if (getWidth() > 0) {
            x = Math.max(0, Math.min(x, getWidth()));
            y = Math.max(0, Math.min(y, getHeight()));
        }
        mCenterX = x;
        mCenterY = y;
        invalidate();
        if (mOnLocationListener != null) {
            mOnLocationListener.result(x, y);
        }
    }

    public int getCenterX() {
        return mCenterX;
    }

    public int getCenterY() {
        return mCenterY;
    }

    public void setOnLocationListener(onLocationListener onLocationListener) {
        mOnLocationListener = onLocationListener;
    }

    public interface onLocationListener {
        void result(int x, int y);
    }
}

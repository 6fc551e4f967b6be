/*
 * Draws two draggable control points joined by a thick red line, with a filled circle at the start
 * point and a triangle at the end point turned along the line, so the figure reads as an arrow.
 * The four center coordinates are shared state: the constructor seeds them, touch drags move them,
 * change() sets presets and setData() restores saved values. Each of these paths calls invalidate,
 * and onDraw then clamps the points to the screen and repaints. The getters expose the current
 * coordinates so they can be saved.
 */
package com.brabevel.everyday.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.brabevel.everyday.AD.BaseApp;

/**
 * 自画双控点控件
 */

public class SwipeView extends View {
    private static final String TAG = "PointView";
    /**
     * Fill paint shared by the start circle and the arrowhead triangle.
     */
    private Paint mPaint;
    /**
     * Paint with a 20 px stroke width for the line joining the two points.
     */
    private Paint mPaintLine;

    /**
     * Start point, drawn as the circle, in view pixels.
     */
    private int mCenterX0;
    private int mCenterY0;
    /**
     * End point, where the arrowhead's base is centered.
     */
    private int mCenterX1;
    private int mCenterY1;
    /**
     * Direction from start to end in degrees, recomputed on every draw: 0 is straight down, 90
     * left, 180 up and 270 right.
     */
    private int mPointAngle;

    /**
     * Set on ACTION_DOWN when the touch lands on the matching point and cleared on up or cancel;
     * while it is set, move events drag that point.
     */
    private boolean mHasInsign0;
    private boolean mHasInsign1;

    /**
     * Portrait display size (short side, long side), read once; the landscape branches swap them.
     */
    private int mWidth;
    private int mHeight;

    public SwipeView(Context context) {
        super(context);
    }

    public SwipeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Sizes come from the whole display, not from this view's measured size.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mWidth = Math.min(display.getWidth(), display.getHeight());
        mHeight = Math.max(display.getWidth(), display.getHeight());

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);

        mPaintLine = new Paint();

        mPaintLine.setColor(Color.RED);
        mPaintLine.setStrokeWidth(20);
        mPaintLine.setAntiAlias(true);
        // Starts as a horizontal left-to-right arrow across the middle, with the long side as x in
        // landscape; a 1080x1920 display gives (135,960) to (945,960) in portrait and (240,540) to
        // (1680,540) in landscape.
        if (ActionNormalSDK.getInstance().isScreenPortrait(BaseApp.getContext())) {
            mCenterX0 = mWidth / 8;
            mCenterY0 = mHeight / 2;
            mCenterX1 = mWidth * 7 / 8;
            mCenterY1 = mHeight / 2;
        } else {
            mCenterX0 = mHeight / 8;
            mCenterY0 = mWidth / 2;
            mCenterX1 = mHeight * 7 / 8;
            mCenterY1 = mWidth / 2;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clamps both points to the screen before drawing, since drags can report coordinates past
        // the edges; the x bound is the short side in portrait and the long side otherwise.
        if (mCenterX0 <= 0) {
            mCenterX0 = 0;
        }
        if (mCenterY0 <= 0) {
            mCenterY0 = 0;
        }
        if (mCenterX1 <= 0) {
            mCenterX1 = 0;
        }
        if (mCenterY1 <= 0) {
            mCenterY1 = 0;
        }
        if (ActionNormalSDK.getInstance().isScreenPortrait(BaseApp.getContext())) {
            if (mCenterX0 >= mWidth) {
                mCenterX0 = mWidth;
            }
            if (mCenterY0 >= mHeight) {
                mCenterY0 = mHeight;
            }
            if (mCenterX1 >= mWidth) {
                mCenterX1 = mWidth;
            }
            if (mCenterY1 >= mHeight) {
                mCenterY1 = mHeight;
            }
        } else {
            if (mCenterX0 >= mHeight) {
                mCenterX0 = mHeight;
            }
            if (mCenterY0 >= mWidth) {
                mCenterY0 = mWidth;
            }
            if (mCenterX1 >= mHeight) {
                mCenterX1 = mHeight;
            }
            if (mCenterY1 >= mWidth) {
                mCenterY1 = mWidth;
            }
        }
        canvas.drawCircle(mCenterX0, mCenterY0, 25, mPaint);
        // Triangle built pointing right, with a 60 px tall base centered on the end point and its
        // tip 60 px to the right.
        Path path = new Path();
        path.moveTo(mCenterX1, mCenterY1 - 30);
        path.lineTo(mCenterX1, mCenterY1 + 30);
        path.lineTo(mCenterX1 + 60, mCenterY1);
        path.close();
        // Each branch maps one quadrant of the start-to-end vector to an angle, and on shared axes
        // a later branch overwrites an earlier one with an equivalent value (x=0, y=100 gives 0,
        // then 360). More examples: x=-100, y=0 gives 90; x=0, y=-100 gives 180; x=100, y=0 gives
        // 270. When the points coincide, atan(0/0) is NaN, which casts to 0, so the angle is 270.
        float x = mCenterX1 - mCenterX0;
        float y = mCenterY1 - mCenterY0;
        if ((x <= 0) & (y >= 0)) {
            mPointAngle = (int) Math.toDegrees(Math.atan(-1 * x / y));
        }
        if ((x <= 0) & (y <= 0)) {
            mPointAngle = (int) Math.toDegrees(Math.atan(-1 * y / (-1 * x))) + 90;
        }
        if ((x >= 0) & (y <= 0)) {
            mPointAngle = (int) Math.toDegrees(Math.atan(x / (-1 * y))) + 180;
        }
        if ((y >= 0) & (x >= 0)) {
            mPointAngle = (int) Math.toDegrees(Math.atan(y / x)) + 270;
        }
        // The line is drawn before rotating, so only the arrowhead turns. The extra 90 degrees
        // adapts the right-pointing triangle to the zero-is-down angle; an angle of 270 rotates it
        // by 360 and leaves it pointing right.
        canvas.drawLine(mCenterX0, mCenterY0, mCenterX1, mCenterY1, mPaintLine);
        canvas.rotate(mPointAngle + 90, mCenterX1, mCenterY1);
        canvas.drawPath(path, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Hit test is an 80 px square around each point; if the points overlap, both flags
                // are set and one drag moves both.
                if (x >= mCenterX0 - 40 && x <= mCenterX0 + 40 && y >= mCenterY0 - 40 && y <= mCenterY0 + 40) {
                    mHasInsign0 = true;
                }
                if (x >= mCenterX1 - 40 && x <= mCenterX1 + 40 && y >= mCenterY1 - 40 && y <= mCenterY1 + 40) {
                    mHasInsign1 = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHasInsign0 = false;
                mHasInsign1 = false;
                break;
            // A dragged point jumps to the finger position rather than keeping the offset from
            // where it was grabbed.
            case MotionEvent.ACTION_MOVE:
                if (mHasInsign0) {
                    mCenterX0 = (int) event.getX();
                    mCenterY0 = (int) event.getY();
                    invalidate();
                }
                if (mHasInsign1) {
                    mCenterX1 = (int) event.getX();
                    mCenterY1 = (int) event.getY();
                    invalidate();
                }
                break;
        }

        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Sets the points for a preset direction using the current orientation's width and height,
     * running the arrow from 1/8 to 7/8 of the matching axis through the center. For example, "up"
     * on a 1080x1920 portrait display gives start (540,1680) and end (540,240). An unmatched
     * string only repaints, and a null string throws because switching on a String calls hashCode.
     */
    public void change(String angle) {
        int width, height;
        if (ActionNormalSDK.getInstance().isScreenPortrait(BaseApp.getContext())) {
            width = mWidth;
            height = mHeight;
        } else {
            width = mHeight;
            height = mWidth;
        }
        switch (angle) {
            case "left":
                mCenterX1 = width / 8;
                mCenterY1 = height / 2;
                mCenterX0 = width * 7 / 8;
                mCenterY0 = height / 2;
                break;
            case "right":
                mCenterX0 = width / 8;
                mCenterY0 = height / 2;
                mCenterX1 = width * 7 / 8;
                mCenterY1 = height / 2;
                break;
            case "up":
                mCenterX0 = width / 2;
                mCenterY0 = height * 7 / 8;
                mCenterX1 = width / 2;
                mCenterY1 = height / 8;
                break;
            case "down":
                mCenterX0 = width / 2;
                mCenterY0 = height / 8;
                mCenterX1 = width / 2;
                mCenterY1 = height * 7 / 8;
                break;
        }
        invalidate();

    }


    /**
     * Coordinates set by dragging are clamped only after onDraw has run.
     */
    public int getCenterX0() {
        return mCenterX0;
    }

    public int getCenterY0() {
        return mCenterY0;
    }

    public int getCenterX1() {
        return mCenterX1;
    }

    public int getCenterY1() {
        return mCenterY1;
    }

    /**
     * All four values at zero means nothing is stored, so the current points stay. Otherwise each
     * coordinate is clamped to the range 0 to BaseApp's mWidth or mHeight, with no orientation
     * check here, unlike onDraw.
     */
    public void setData(int centerX0, int centerY0, int centerX1, int centerY1) {
        if (centerX0 == 0 && centerY0 == 0 && centerX1 == 0 && centerY1 == 0) {

        } else {
            mCenterX0 = centerX0;
            mCenterY0 = centerY0;
            mCenterX1 = centerX1;
            mCenterY1 = centerY1;

            if (mCenterY0 < 0) {
                mCenterY0 = 0;
            }
            if (mCenterY0 > BaseApp.mHeight) {
                mCenterY0 = BaseApp.mHeight;
            }
            if (mCenterY1 < 0) {
                mCenterY1 = 0;
            }
            if (mCenterY1 > BaseApp.mHeight) {
                mCenterY1 = BaseApp.mHeight;
            }

            if (mCenterX0 < 0) {
                mCenterX0 = 0;
            }
            if (mCenterX0 > BaseApp.mWidth) {
                mCenterX0 = BaseApp.mWidth;
            }

            if (mCenterX1 < 0) {
                mCenterX1 = 0;
            }
            if (mCenterX1 > BaseApp.mWidth) {
                mCenterX1 = BaseApp.mWidth;
            }
            invalidate();
        }
    }
}

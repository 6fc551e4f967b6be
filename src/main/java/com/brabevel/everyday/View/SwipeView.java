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
    private Paint mPaint;
    private Paint mPaintLine;

    /**
     * Point 0 is the drawn dot and point 1 the arrowhead end, both in view pixels.
     */
    private int mCententX0;
    private int mCententY0;
    private int mCententX1;
    private int mCententY1;
    /**
     * Degrees used to turn the arrowhead; recomputed on every draw.
     */
    private int mPointAngle;

    /**
     * Set while a finger that went down inside that point's hit box is dragging it.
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

    /**
     * Only this constructor, the one layout inflation calls, creates the paints and start points.
     */
    public SwipeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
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
        // In landscape the stored height spans the horizontal axis. Example: portrait 1080x1920
        // puts the dot at (135, 960) and the arrow at (945, 960).
        if (ActionNormalSDK.getInstance().isScreenPortrait(BaseApp.getContext())) {
            mCententX0 = mWidth / 8;
            mCententY0 = mHeight / 2;
            mCententX1 = mWidth * 7 / 8;
            mCententY1 = mHeight / 2;
        } else {
            mCententX0 = mHeight / 8;
            mCententY0 = mWidth / 2;
            mCententX1 = mHeight * 7 / 8;
            mCententY1 = mWidth / 2;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clamped values are written back, so a drag past the edge leaves the point on the edge.
        if (mCententX0 <= 0) {
            mCententX0 = 0;
        }
        if (mCententY0 <= 0) {
            mCententY0 = 0;
        }
        if (mCententX1 <= 0) {
            mCententX1 = 0;
        }
        if (mCententY1 <= 0) {
            mCententY1 = 0;
        }
        if (ActionNormalSDK.getInstance().isScreenPortrait(BaseApp.getContext())) {
            if (mCententX0 >= mWidth) {
                mCententX0 = mWidth;
            }
            if (mCententY0 >= mHeight) {
                mCententY0 = mHeight;
            }
            if (mCententX1 >= mWidth) {
                mCententX1 = mWidth;
            }
            if (mCententY1 >= mHeight) {
                mCententY1 = mHeight;
            }
        } else {
            if (mCententX0 >= mHeight) {
                mCententX0 = mHeight;
            }
            if (mCententY0 >= mWidth) {
                mCententY0 = mWidth;
            }
            if (mCententX1 >= mHeight) {
                mCententX1 = mHeight;
            }
            if (mCententY1 >= mWidth) {
                mCententY1 = mWidth;
            }
        }
        canvas.drawCircle(mCententX0, mCententY0, 25, mPaint);
        // The arrowhead is built pointing along +X with its base centred on point 1; the rotation
        // below turns it.
        Path path = new Path();
        path.moveTo(mCententX1, mCententY1 - 30);
        path.lineTo(mCententX1, mCententY1 + 30);
        path.lineTo(mCententX1 + 60, mCententY1);
        path.close();
        // Cases overlap on the axes, where the later branch wins. Coincident points give 0/0 =
        // NaN, which casts to 0, so the angle ends at 270.
        float x = mCententX1 - mCententX0;
        float y = mCententY1 - mCententY0;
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
        canvas.drawLine(mCententX0, mCententY0, mCententX1, mCententY1, mPaintLine);
        // The line is drawn before rotating so only the arrowhead turns. mPointAngle + 90 is the
        // clockwise turn from +X, e.g. dx=100, dy=100: 45+270=315, +90=405, i.e. 45° down-right.
        canvas.rotate(mPointAngle + 90, mCententX1, mCententY1);
        canvas.drawPath(path, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each point has an 80x80 px hit box; if they overlap, one touch grabs both and
                // both follow the finger.
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (x >= mCententX0 - 40 && x <= mCententX0 + 40 && y >= mCententY0 - 40 && y <= mCententY0 + 40) {
                    mHasInsign0 = true;
                }
                if (x >= mCententX1 - 40 && x <= mCententX1 + 40 && y >= mCententY1 - 40 && y <= mCententY1 + 40) {
                    mHasInsign1 = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHasInsign0 = false;
                mHasInsign1 = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are not clamped here; onDraw clamps them on the next frame.
                if (mHasInsign0) {
                    mCententX0 = (int) event.getX();
                    mCententY0 = (int) event.getY();
                    invalidate();
                }
                if (mHasInsign1) {
                    mCententX1 = (int) event.getX();
                    mCententY1 = (int) event.getY();
                    invalidate();
                }
                break;
        }

        // Always consumes the event so MOVE and UP keep arriving after DOWN.
        return true;
    }

    /**
     * Point 1 goes to the 1/8 mark on the named side and point 0 to the opposite 7/8 mark. Any
     * other string leaves the points unchanged but still redraws.
     */
    public void change(String angle) {
        int wid = mWidth;
        int hei = mHeight;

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
                mCententX1 = width / 8;
                mCententY1 = height / 2;
                mCententX0 = width * 7 / 8;
                mCententY0 = height / 2;
                break;
            case "right":
                mCententX0 = width / 8;
                mCententY0 = height / 2;
                mCententX1 = width * 7 / 8;
                mCententY1 = height / 2;
                break;
            case "up":
                mCententX0 = width / 2;
                mCententY0 = height * 7 / 8;
                mCententX1 = width / 2;
                mCententY1 = height / 8;
                break;
            case "down":
                mCententX0 = width / 2;
                mCententY0 = height / 8;
                mCententX1 = width / 2;
                mCententY1 = height * 7 / 8;
                break;
        }
        invalidate();

    }


    /**
     * May still be outside the view until the next draw clamps it.
     */
    public int getCententX0() {
        return mCententX0;
    }

    public int getCententY0() {
        return mCententY0;
    }

    public int getCententX1() {
        return mCententX1;
    }

    public int getCententY1() {
        return mCententY1;
    }

    public void setData(int cententX0, int cententY0, int cententX1, int cententY1) {
        // All four zero counts as no saved position, so the current points are kept.
        if (cententX0 == 0 && cententY0 == 0 && cententX1 == 0 && cententY1 == 0) {

        } else {
            mCententX0 = cententX0;
            mCententY0 = cententY0;
            mCententX1 = cententX1;
            mCententY1 = cententY1;

            // Clamps use the BaseApp size, not this view's stored size.
            if (mCententY0 < 0) {
                mCententY0 = 0;
            }
            if (mCententY0 > BaseApp.mHeight) {
                mCententY0 = BaseApp.mHeight;
            }
            if (mCententY1 < 0) {
                mCententY1 = 0;
            }
            if (mCententY1 > BaseApp.mHeight) {
                mCententY1 = BaseApp.mHeight;
            }

            if (mCententX0 < 0) {
                mCententX0 = 0;
            }
            if (mCententX0 > BaseApp.mWidth) {
                mCententX0 = BaseApp.mWidth;
            }

            if (mCententX1 < 0) {
                mCententX1 = 0;
            }
            if (mCententX1 > BaseApp.mWidth) {
                mCententX1 = BaseApp.mWidth;
            }
            invalidate();
        }
    }
}

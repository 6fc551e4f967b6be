// Stand-in for the maker's screen-capture library. Other apps' screens can't be reached here, so it draws the app's
// own visible window (the Activity kept by HelperActivity) into a Bitmap, cropped to a screen rect when one is given;
// a rect is chosen by dragging on a full-screen overlay view.
package com.brabevel.yyscreencutlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.brabevel.yypermissionlibrary.SDK.HelperActivity;

public class YYScreenCutSDK {

    private static final YYScreenCutSDK INSTANCE = new YYScreenCutSDK();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static YYScreenCutSDK getInstance() {
        return INSTANCE;
    }

    public void cutFull(Context context, OnCutListener onCutListener) {
        cutByData(context, null, onCutListener);
    }

    public void cutByData(Context context, final Rect rect, final OnCutListener onCutListener) {
        HelperActivity.watch(context);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = draw(rect);
                onCutListener.result(bitmap != null, bitmap);
            }
        });
    }

    /**
     * With a null rect the user drags one first.
     */
    public void cutRect(final Context context, Rect rect, final OnCutListener onCutListener) {
        if (rect != null) {
            cutByData(context, rect, onCutListener);
            return;
        }
        getRectData(context, null, new OnRectListener() {
            @Override
            public void result(boolean isOk, Rect newRect) {
                if (isOk) {
                    cutByData(context, newRect, onCutListener);
                } else {
                    onCutListener.result(false, null);
                }
            }
        });
    }

    /**
     * Lets the user drag a screen rectangle; a tap or Back cancels and gives back the old one.
     */
    public void getRectData(final Context context, final Rect old, final OnRectListener onRectListener) {
        HelperActivity.watch(context);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                drag(context, old, onRectListener);
            }
        });
    }

    public static boolean hasColor(Bitmap bitmap, String rgb) {
        int color = Color.parseColor(rgb) & 0xFFFFFF;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pixel : pixels) {
            if ((pixel & 0xFFFFFF) == color) {
                return true;
            }
        }
        return false;
    }

    private Bitmap draw(Rect rect) {
        Activity top = HelperActivity.top();
        if (top == null || top.getWindow().getDecorView().getWidth() == 0) {
            return null;
        }
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        if (rect == null) {
            return bitmap;
        }
        int[] loc = new int[2];
        decor.getLocationOnScreen(loc);
        Rect r = new Rect(rect);
        r.offset(-loc[0], -loc[1]);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    private void drag(Context context, final Rect old, final OnRectListener onRectListener) {
        Activity top = HelperActivity.top();
        boolean op = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        if (top == null && !op) {
            onRectListener.result(false, old);
            return;
        }
        final WindowManager wm = (WindowManager) (op ? context.getApplicationContext() : top).getSystemService(Context.WINDOW_SERVICE);
        int type = !op ? WindowManager.LayoutParams.TYPE_APPLICATION : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, type, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        final Rect rect = old == null ? new Rect() : new Rect(old);
        View view = new View(context) {
            private final Paint mPaint = new Paint();
            private final int[] mLoc = new int[2];
            private float mX, mY;

            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(0x66000000);
                getLocationOnScreen(mLoc);
                mPaint.setColor(Color.RED);
                mPaint.setStrokeWidth(4);
                mPaint.setTextSize(40);
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawText("拖动选择区域，轻点取消", 40, 200, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rect.left - mLoc[0], rect.top - mLoc[1], rect.right - mLoc[0], rect.bottom - mLoc[1], mPaint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mX = event.getRawX();
                    mY = event.getRawY();
                    return true;
                }
                rect.set((int) Math.min(mX, event.getRawX()), (int) Math.min(mY, event.getRawY()),
                        (int) Math.max(mX, event.getRawX()), (int) Math.max(mY, event.getRawY()));
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    boolean ok = rect.width() > 20 && rect.height() > 20;
                    wm.removeView(this);
                    onRectListener.result(ok, ok ? rect : old);
                }
                return true;
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    wm.removeView(this);
                    onRectListener.result(false, old);
                }
                return true;
            }
        };
        wm.addView(view, lp);
    }

    public interface OnCutListener {
        void result(boolean isOk, Bitmap bitmap);
    }

    public interface OnRectListener {
        void result(boolean isOk, Rect rect);
    }
}

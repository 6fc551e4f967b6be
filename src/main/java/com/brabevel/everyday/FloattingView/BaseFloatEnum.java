/*
 * Defines a fixed set of floating windows, each enum constant holding the position, size,
 * FloatType, View, show duration and listeners used to build it through YYFloatViewSDK under the
 * constant's name as tag. The static show, showCenter and updateView methods first look the tag up
 * in the SDK; they build the window from the constant's fields only when none exists, and
 * otherwise pass the request to the existing window. The fields are mutable and shared for the
 * life of the process, so a setter call changes what every later build uses. Each View is created
 * once, when the enum class loads, so BaseApp.getContext() must be ready by then.
 */
package com.brabevel.everyday.FloattingView;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatView;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.PathView;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.DpUtil;

public enum BaseFloatEnum {
    /**
     * The first five constants share one shape: zero positions, width and height of -1, Stop float
     * type, a layout inflated once, and click and move callbacks that do nothing.
     */
    pointPlusView(0, 0, 0, 0,
            -1, -1,
            YYFloatView.FloatType.Stop,
            getPointPlus(),
            -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
        }
    }),

    pointListView(0, 0, 0, 0,
            -1, -1,
            YYFloatView.FloatType.Stop,
            getPointList(),
            -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
        }
    }),

    pathPlus(0, 0, 0, 0,
            -1, -1,
            YYFloatView.FloatType.Stop,
            getPathPlus(),
            -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
        }
    }),

    threadDialog(0, 0, 0, 0,
            -1, -1,
            YYFloatView.FloatType.Stop,
            getThreadDialog(),
            -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {

        }
    }),

    swipPlus(0, 0, 0, 0,
            -1, -1,
            YYFloatView.FloatType.Stop,
            getSwipPlus(),
            -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {

        }
    }),

    /**
     * The start position is read from DataUtil once, when the enum loads; later moves update
     * storage but not mStartX or mStartY.
     */
    pause(DataUtil.getPauseLayoutX(BaseApp.getContext()), DataUtil.getPauseLayoutY(BaseApp.getContext()), 0, 0,
            0, 0,
            YYFloatView.FloatType.Move,
            getPauseView(),
            -1, new YYFloatView.OnViewClickListener() {
        @Override
        public void onClick(String tag, View view) {
        }
    }, new YYFloatView.OnMoveListener() {
        @Override
        public void onMove(int x, int y) {
            // Saves every reported position, so the next time this enum is loaded the pause window
            // starts where it was left.
            DataUtil.setPauseLayoutX(BaseApp.getContext(), x);
            DataUtil.setPauseLayoutY(BaseApp.getContext(), y);
        }
    }),

    /**
     * 100 by 100 dp, scaled to pixels by dp2px.
     */
    circleView(0, 0, 0, 0,
            dp2px(100), dp2px(100),
            YYFloatView.FloatType.NoTouch,
            getImageView(R.drawable.wave),
            50, null, null),
    /**
     * Unlike circleView, passes 0 for width and height; the PathView is created once at enum load
     * and reused by every build.
     */
    pathView(0, 0, 0, 0,
            0, 0,
            YYFloatView.FloatType.NoTouch,
            new PathView(BaseApp.getContext()),
            50, null, null),
    rectView(0, 0, 0, 0,
            0, 0,
            YYFloatView.FloatType.NoTouch,
            new View(BaseApp.getContext()),
            50, null, null);

    /**
     * Wraps a drawable resource in a new ImageView with no layout params; circleView gets its view
     * this way.
     */
    private static View getImageView(int draw){
        ImageView id_float = new ImageView(BaseApp.getContext());
        id_float.setImageResource(draw);
        return id_float;
    }

    /**
     * Each of these helpers inflates a layout with a null root, so the returned view has no layout
     * params until the SDK attaches it.
     */
    private static View getPauseView() {
        return View.inflate(BaseApp.getContext(), R.layout.layout_float_pause, null);
    }

    private static View getRecordView() {
        return View.inflate(BaseApp.getContext(), R.layout.layout_float_record, null);
    }

    private static View getPointPlus() {
        return View.inflate(BaseApp.getContext(), R.layout.view_point, null);
    }

    private static View getPathPlus() {
        return View.inflate(BaseApp.getContext(), R.layout.view_path, null);
    }
    private static View getSwipPlus() {
        return View.inflate(BaseApp.getContext(), R.layout.view_swipe, null);
    }
    private static View getPointList() {
        return View.inflate(BaseApp.getContext(), R.layout.view_pointlist, null);
    }
    private static View getThreadDialog() {
        return View.inflate(BaseApp.getContext(), R.layout.view_xy_sure, null);
    }

    /**
     * Inflates the click layout and puts the drawable on its id_float child; if the layout has no
     * such id, findViewById returns null and setImageResource throws.
     */
    private static View getClickView(int draw) {
        View view = View.inflate(BaseApp.getContext(), R.layout.layout_float_click_view50, null);
        ImageView id_float = view.findViewById(R.id.id_float);
        id_float.setImageResource(draw);
        return view;
    }

    /**
     * Sets the number as text through string concatenation, so 3 becomes "3".
     */
    private static View getClickHandPlus(int i) {
        View view = View.inflate(BaseApp.getContext(), R.layout.layout_float_click_plus, null);
        TextView id_float_num = view.findViewById(R.id.id_float_num);
        id_float_num.setText("" + i);
        return view;
    }

    /**
     * Per-constant settings that create copies into the SDK builder; because enum constants are
     * singletons, a change here holds for every later create.
     */
    private int mStartX = 0;
    private int mStartY = 0;
    private int mCenterX = 0;
    private int mCenterY = 0;
    private int mWidth = 0;
    private int mHeight = 0;
    private YYFloatView.FloatType mFloatType = YYFloatView.FloatType.NoTouch;
    private int mShowDuration = -1;
    private View mView;
    private YYFloatView.OnViewClickListener mOnViewClickListener;
    private YYFloatView.OnMoveListener mOnMoveListener;

    /**
     * Stores each argument as given; null listeners are allowed, as the three NoTouch constants
     * pass them.
     */
    BaseFloatEnum(int startX, int startY, int centerX, int centerY,
                  int width, int height,
                  YYFloatView.FloatType floatType,
                  View view,
                  int showDuration, YYFloatView.OnViewClickListener onViewClickListener, YYFloatView.OnMoveListener onMoveListener) {
        mStartX = startX;
        mStartY = startY;
        mCenterX = centerX;
        mCenterY = centerY;

        mWidth = width;
        mHeight = height;
        mFloatType = floatType;
        mView = view;
        mShowDuration = showDuration;
        mOnViewClickListener = onViewClickListener;
        mOnMoveListener = onMoveListener;
    }

    public int getStartX() {
        return mStartX;
    }

    /**
     * Setters change only the shared constant, so they affect later builds and not a window that
     * is already built.
     */
    public void setStartX(int startX) {
        mStartX = startX;
    }

    public int getStartY() {
        return mStartY;
    }

    public void setStartY(int startY) {
        mStartY = startY;
    }

    public int getCenterX() {
        return mCenterX;
    }

    public void setCenterX(int centerX) {
        mCenterX = centerX;
    }

    public int getCenterY() {
        return mCenterY;
    }

    public void setCenterY(int centerY) {
        mCenterY = centerY;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public YYFloatView.FloatType getFloatType() {
        return mFloatType;
    }

    public void setFloatType(YYFloatView.FloatType floatType) {
        mFloatType = floatType;
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        mView = view;
    }

    public int getShowDuration() {
        return mShowDuration;
    }

    public void setShowDuration(int showDuration) {
        mShowDuration = showDuration;
    }

    public YYFloatView.OnViewClickListener getOnViewClickListener() {
        return mOnViewClickListener;
    }

    public void setOnViewClickListener(YYFloatView.OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public YYFloatView.OnMoveListener getOnMoveListener() {
        return mOnMoveListener;
    }

    public void setOnMoveListener(YYFloatView.OnMoveListener onMoveListener) {
        mOnMoveListener = onMoveListener;
    }

    /**
     * Builds a new floating window tagged with the constant's name, for example "pause", from the
     * current field values; every caller first checks that the SDK has no view for this tag.
     */
    private static void create(BaseFloatEnum floatEnum) {
        YYFloatViewSDK.getInstance()
                .getBulider(BaseApp.getContext())
                .setTag(floatEnum.toString())
                .setStartX(floatEnum.getStartX())
                .setStartY(floatEnum.getStartY())
                .setCenterX(floatEnum.getCenterX())
                .setCenterY(floatEnum.getCenterY())
                .setWidth(floatEnum.getWidth())
                .setHeight(floatEnum.getHeight())
                .setFloatType(floatEnum.getFloatType())
                .setView(floatEnum.getView())
                .setShowDuration(floatEnum.getShowDuration())
                .setOnMoveListener(floatEnum.getOnMoveListener())
                .setOnViewClickListener(floatEnum.getOnViewClickListener())
                .build();
    }

    /**
     * Removes the window for this tag; a later show builds it again from the current fields and
     * reuses the same View instance.
     */
    public static void destroy(BaseFloatEnum tag) {
        YYFloatViewSDK.getInstance().destroy(tag.toString());
    }

    /**
     * Builds the window on first use; otherwise it shows the existing one as it is, ignoring any
     * field changes made since it was built.
     */
    public static void show(BaseFloatEnum tag) {
        Log.d("BaseFloatEnum", "floatType:" + tag);
        if (YYFloatViewSDK.getInstance().getView(tag.toString()) == null) {
            BaseFloatEnum.create(tag);
        } else {
            YYFloatViewSDK.getInstance().show(tag.toString());
        }
    }

    /**
     * Only on first creation are x and y written into the constant's center fields, so they stick
     * for later rebuilds; an existing window is just recentred by the SDK.
     */
    public static void showCenter(BaseFloatEnum tag, int x, int y) {
        if (YYFloatViewSDK.getInstance().getView(tag.toString()) == null) {
            tag.setCenterX(x);
            tag.setCenterY(y);
            BaseFloatEnum.create(tag);
        } else {
            YYFloatViewSDK.getInstance().showCenter(tag.toString(), x, y);
        }
    }

    /**
     * With no window, the new view replaces the stored View before building, so later rebuilds use
     * it; otherwise only the live window gets it and mView is unchanged.
     */
    public static void updateView(BaseFloatEnum tag, View view) {
        if (YYFloatViewSDK.getInstance().getView(tag.toString()) == null) {
            tag.setView(view);
            BaseFloatEnum.create(tag);
        } else {
            YYFloatViewSDK.getInstance().updateView(tag.toString(), view);
        }
    }

    /**
     * Hides by tag; a later show takes the SDK show branch only if the SDK still returns a view
     * for this tag.
     */
    public static void hide(BaseFloatEnum tag) {
        YYFloatViewSDK.getInstance().hide(tag.toString());
    }

    /**
     * The key is "setFloatStartX" plus the tag, in preferences file DataUtil_1 opened with
     * MODE_PRIVATE. commit() writes synchronously and blocks the caller until done.
     */
    public static void setFloatStartX(String tag, int floatStartX){
        BaseApp.getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .edit().putInt("setFloatStartX"+tag, floatStartX).commit();
    }

    /**
     * Reads the key written by setFloatStartX; with none stored it returns half of BaseApp.mWidth
     * by integer division, so 1080 gives 540 and 1081 also gives 540.
     */
    public static int getFloatStartX(String tag){
        return BaseApp.getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setFloatStartX"+tag, BaseApp.mWidth / 2);
    }

    /**
     * Works like setFloatStartX, under the key "setFloatStartY" plus the tag.
     */
    public static void setFloatStartY(String tag, int floatStartY){
        BaseApp.getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .edit().putInt("setFloatStartY"+tag, floatStartY).commit();
    }

    /**
     * Returns half of BaseApp.mHeight, rounded down, when no value has been saved for the tag.
     */
    public static int getFloatStartY(String tag){
        return BaseApp.getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setFloatStartY"+tag, BaseApp.mHeight / 2);
    }

    // Scales by the screen density, rounded.
    public static int dp2px(float dipValue) {
        return DpUtil.dip2px(BaseApp.getContext(), dipValue);
    }

}

package com.brabevel.everyday.AD;

import android.support.v4.content.FileProvider;

import com.brabevel.everyday.NoteBean.SQL.DBHelper;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.xiaoyi.intentsdklibrary.SDK.Action.AsService;
import com.xiaoyi.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app under Robolectric (robolectric.properties). One process runs every test, so static state
 * that outlives a test is reset before the next: the event bus holds only this test's app, and the
 * database, FileProvider folders, float windows, click gate and run state start fresh.
 */
public class TestBaseApp extends BaseApp implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        EventBus.getDefault().register(this);
        DBHelper.init(this);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.<Map<?, ?>>getField(YYFloatViewSDK.getInstance(), "mViews").clear();
        ReflectionHelpers.setStaticField(YYFloatButton.class, "sShowing", false);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        AsService.mService = null;
        SDK.isRunning = false;
        SDK.pause = false;
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}

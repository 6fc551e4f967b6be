/*
 * Runs tasks on one shared cached thread pool, which makes threads as needed and reuses idle ones.
 */
package com.brabevel.everyday.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    private static ExecutorService mExecutor = Executors.newCachedThreadPool();

    //在后台线程执行
    public static void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}

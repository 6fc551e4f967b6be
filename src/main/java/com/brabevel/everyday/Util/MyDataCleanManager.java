/*
 * Measures and clears the app's internal and external cache folders by walking each tree
 * recursively. getFolderSize sums file lengths, and deleteDir removes contents depth-first.
 */
package com.brabevel.everyday.Util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its internal and external cache folders.
 */
public class MyDataCleanManager {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    //缓存大小，如 0.00KB、1.25MB
    public static String getTotalCacheSize(Context context) {
        // Either folder may be null, e.g. when external storage is unavailable, and getFolderSize
        // counts it as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Under 1 MB the size is in KB, e.g. 1536 bytes gives 1.50KB and 3145728 gives 3.00MB;
        // Locale.US keeps a dot as the decimal point.
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children go first because File.delete fails on a folder that still has entries.
            deleteDir(f);
            f.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles gives null for a plain file, so the file's own length is its size.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }
}

// Stand-in for the maker's picture-cutting library: decodes the file and returns its centred square crop.
package com.brabevel.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class YYCutSDK {

    private static final YYCutSDK INSTANCE = new YYCutSDK();

    public static YYCutSDK getInstance(Context context) {
        return INSTANCE;
    }

    public void cut(String path, boolean show, CutShape cutShape, OnYYCutListener onYYCutListener) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            onYYCutListener.result(false, "图片读取失败", null);
            return;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        onYYCutListener.result(true, "", Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side));
    }

    public enum CutShape {
        Squar
    }

    public interface OnYYCutListener {
        void result(boolean isOk, String msg, Bitmap bitmap);
    }
}

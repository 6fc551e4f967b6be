package com.brabevel.everyday.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Icons are kept as Base64 PNG strings; pictures are saved in the app's pictures folder
 * (getExternalFilesDir(Pictures)), which the FileProvider serves.
 */
public class ImgUtil {

    /**
     * Shows the icon string, or the app icon when it is empty or does not decode.
     */
    public static void setAutoIcon(ImageView imageView, String icon) {
        Bitmap bitmap = stringToBitMap(icon);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.icon);
        }
    }

    public static void setIcon(ImageView imageView, String icon) {
        setAutoIcon(imageView, icon);
    }

    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Null when the string is empty or is no image.
     */
    public static Bitmap stringToBitMap(String icon) {
        try {
            byte[] bytes = Base64.decode(icon, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scales to the given width, keeping the aspect ratio.
     */
    public static Bitmap zoomImgWidth(Bitmap bitmap, int width) {
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static String saveBitmapToAPPFileJPG(Bitmap bitmap, String name) {
        return save(bitmap, name + ".jpg", Bitmap.CompressFormat.JPEG);
    }

    public static String saveBitmapToAPPFilePng(Bitmap bitmap, String name) {
        return save(bitmap, name + ".png", Bitmap.CompressFormat.PNG);
    }

    /**
     * Saved in the app's pictures folder (the path is returned, for sharing) with a copy in the
     * gallery.
     */
    public static String saveBitmap(Bitmap bitmap) {
        String path = save(bitmap, System.currentTimeMillis() + ".png", Bitmap.CompressFormat.PNG);
        if (!path.isEmpty()) {
            MediaStore.Images.Media.insertImage(BaseApp.getContext().getContentResolver(), bitmap, new File(path).getName(), null);
        }
        return path;
    }

    /**
     * Returns the file's path, or "" when nothing could be saved (a null bitmap included).
     */
    private static String save(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        File file = new File(BaseApp.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

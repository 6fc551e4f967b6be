package com.brabevel.everyday.Util;

import android.content.Context;
import android.util.TypedValue;

import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

public class RawUtils {

    /**
     * First-run export: copies every bundled raw resource (each field of R.raw) into the app's
     * files folder under its own file name, e.g. res/raw/ding.mp3 becomes files/ding.mp3. With no
     * raw resources there is no R.raw class and nothing is copied.
     */
    public static void getAllRawFile() {
        Context context = BaseApp.getContext();
        Field[] fields;
        try {
            fields = Class.forName(R.class.getName() + "$raw").getFields();
        } catch (ClassNotFoundException e) {
            return;
        }
        for (Field field : fields) {
            try {
                int id = field.getInt(null);
                TypedValue value = new TypedValue();
                context.getResources().getValue(id, value, true);
                InputStream in = context.getResources().openRawResource(id);
                OutputStream out = new FileOutputStream(new File(context.getFilesDir(), new File(value.string.toString()).getName()));
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

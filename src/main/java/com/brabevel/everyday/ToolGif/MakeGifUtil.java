package com.brabevel.everyday.ToolGif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.brabevel.everyday.NoteBean.ShowImgBean;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GIF maker: the chosen pictures become the frames (half a second each, looping) of an animated
 * GIF in the app's pictures folder, which is then shown in the image dialog.
 */
public class MakeGifUtil {

    private static final int MAX_SIDE = 480;

    public static void choseGif(final Context context) {
        YYImgSDK.getInstance(context).chosePic("", false, 9, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean isOk, String msg, final List<ImageBean> imageBeans) {
                if (!isOk) {
                    return;
                }
                ToastUtil.info("正在生成GIF…");
                new Thread() {
                    @Override
                    public void run() {
                        String path = makeGif(context, imageBeans);
                        if (path == null) {
                            ToastUtil.err("GIF生成失败！");
                        } else {
                            EventBus.getDefault().post(new ShowImgBean(true, path));
                        }
                    }
                }.start();
            }
        });
    }

    private static String makeGif(Context context, List<ImageBean> imageBeans) {
        List<Bitmap> frames = new ArrayList<>();
        int w = 0, h = 0;
        for (ImageBean bean : imageBeans) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(bean.getImagePath(), options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(bean.getImagePath(), options);
            if (bitmap == null) {
                continue;
            }
            // The first picture sets the size (longest side MAX_SIDE at most); the others are scaled to it.
            if (frames.isEmpty()) {
                float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                w = Math.max(1, Math.round(bitmap.getWidth() * scale));
                h = Math.max(1, Math.round(bitmap.getHeight() * scale));
            }
            frames.add(Bitmap.createScaledBitmap(bitmap, w, h, true));
        }
        if (frames.isEmpty()) {
            return null;
        }
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".gif");
        file.getParentFile().mkdirs();
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            writeGif(out, frames, w, h);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * GIF89a with one global 256-colour palette (3 bits red, 3 green, 2 blue), 50 cs per frame,
     * looping forever.
     */
    private static void writeGif(OutputStream out, List<Bitmap> frames, int w, int h) throws IOException {
        out.write("GIF89a".getBytes());
        writeShort(out, w);
        writeShort(out, h);
        out.write(new byte[]{(byte) 0xF7, 0, 0});
        for (int i = 0; i < 256; i++) {
            out.write((i >> 5) * 255 / 7);
            out.write(((i >> 2) & 7) * 255 / 7);
            out.write((i & 3) * 255 / 3);
        }
        out.write(new byte[]{0x21, (byte) 0xFF, 11});
        out.write("NETSCAPE2.0".getBytes());
        out.write(new byte[]{3, 1, 0, 0, 0});
        int[] pixels = new int[w * h];
        for (Bitmap frame : frames) {
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0, 50, 0, 0, 0, 0x2C, 0, 0, 0, 0});
            writeShort(out, w);
            writeShort(out, h);
            out.write(0);
            frame.getPixels(pixels, 0, w, 0, 0, w, h);
            byte[] data = lzw(pixels);
            out.write(8);
            for (int i = 0; i < data.length; i += 255) {
                int n = Math.min(255, data.length - i);
                out.write(n);
                out.write(data, i, n);
            }
            out.write(0);
        }
        out.write(0x3B);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private static int index(int color) {
        return ((color >> 16) & 0xE0) | ((color >> 11) & 0x1C) | ((color >> 6) & 0x03);
    }

    /**
     * LZW with an 8-bit minimum code size: clear code 256, end code 257, codes of 9 to 12 bits,
     * and a clear code whenever the table is full.
     */
    private static byte[] lzw(int[] pixels) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<Integer, Integer> table = new HashMap<>();
        int[] acc = new int[2];
        int size = 9, next = 258;
        put(out, acc, 256, size);
        int prefix = index(pixels[0]);
        for (int i = 1; i < pixels.length; i++) {
            int k = index(pixels[i]);
            Integer code = table.get((prefix << 8) | k);
            if (code != null) {
                prefix = code;
                continue;
            }
            put(out, acc, prefix, size);
            if (next >= (1 << size) && size < 12) {
                size++;
            }
            if (next < 4096) {
                table.put((prefix << 8) | k, next++);
            } else {
                put(out, acc, 256, size);
                table.clear();
                next = 258;
                size = 9;
            }
            prefix = k;
        }
        put(out, acc, prefix, size);
        if (next >= (1 << size) && size < 12) {
            size++;
        }
        put(out, acc, 257, size);
        if (acc[1] > 0) {
            out.write(acc[0]);
        }
        return out.toByteArray();
    }

    /**
     * Appends a code of the given bit size, low bits first; acc holds the pending bits and their count.
     */
    private static void put(ByteArrayOutputStream out, int[] acc, int code, int size) {
        acc[0] |= code << acc[1];
        acc[1] += size;
        while (acc[1] >= 8) {
            out.write(acc[0] & 0xFF);
            acc[0] >>>= 8;
            acc[1] -= 8;
        }
    }
}

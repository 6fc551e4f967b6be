/*
 * Lets the user pick pictures and turns them into an animated GIF off the calling thread. choseGif
 * opens the picker and, on success, starts a thread that runs makeGif; makeGif decodes each
 * picture downsampled, scales every frame to the first frame's size and encodes them with Square's
 * GIF encoder into a time-named file under the app's external pictures folder. The path is posted
 * on EventBus as a ShowImgBean with the GIF flag set; a null path (no decodable picture or a write
 * error) gives an error toast instead.
 */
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

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * GIF maker: the chosen pictures become the frames (half a second each, looping) of an animated
 * GIF in the app's pictures folder, which is then shown in the image dialog.
 */
public class MakeGifUtil {

    /**
     * Longest side of the output in pixels, also used to pick the decode-time sample size.
     */
    private static final int MAX_SIDE = 480;

    public static void choseGif(final Context context) {
        YYImgSDK.getInstance(context).chosePic("", false, 9, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean isOk, String msg, final List<ImageBean> imageBeans) {
                if (!isOk) {
                    return;
                }
                ToastUtil.info("正在生成GIF…");
                // Decoding and encoding run on this new thread; the result reaches the screen only
                // through EventBus or the toasts.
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
            // First pass reads only the dimensions, with no pixels, so the sample size is known
            // before any bitmap is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(bean.getImagePath(), options);
            // Example: a 4000x3000 photo gives 4000 / 480 = 8 and decodes at 500x375; any side up
            // to 959 px gives 1. A failed bounds read leaves the sizes at -1, which also yields 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(bean.getImagePath(), options);
            // Unreadable files are skipped, so the GIF can have fewer frames than pictures chosen.
            if (bitmap == null) {
                continue;
            }
            // The first picture sets the size (longest side MAX_SIDE at most); the others are scaled to it.
            if (frames.isEmpty()) {
                // Example: a 500x375 first frame gives scale 480 / 500 = 0.96, so 480x360; a frame
                // already within 480 px keeps scale 1.
                float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                w = Math.max(1, Math.round(bitmap.getWidth() * scale));
                h = Math.max(1, Math.round(bitmap.getHeight() * scale));
            }
            // Later frames are stretched to exactly w x h, without keeping their own aspect ratio.
            frames.add(Bitmap.createScaledBitmap(bitmap, w, h, true));
        }
        // Every picture failed to decode, so no file is written.
        if (frames.isEmpty()) {
            return null;
        }
        // The millisecond time name keeps each new GIF from overwriting an earlier one.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".gif");
        file.getParentFile().mkdirs();
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            GifEncoder encoder = new GifEncoder(out, w, h, 0);
            // One buffer is reused for every frame; since each frame is exactly w x h, getPixels
            // with stride w fills it completely.
            int[] pixels = new int[w * h];
            for (Bitmap frame : frames) {
                frame.getPixels(pixels, 0, w, 0, 0, w, h);
                encoder.addImage(pixels, w, new ImageOptions().setDelay(500, TimeUnit.MILLISECONDS));
            }
            // Writes the GIF's ending; the file is incomplete without it, even though the stream
            // is closed afterwards.
            encoder.finishEncoding();
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A write failure is reported to choseGif as a null path.
            e.printStackTrace();
            return null;
        }
    }
}

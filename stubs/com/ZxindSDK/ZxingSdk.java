// Stand-in for the maker's QR-code library: encodes through CodeUtils (zxing core) and scans a QR code from a
// picture the user picks, decoded with zxing's MultiFormatReader.
package com.ZxindSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.Collections;
import java.util.List;

public class ZxingSdk {

    private Context mContext;

    private ZxingSdk(Context context) {
        mContext = context;
    }

    public static ZxingSdk getInstance(Context context) {
        return new ZxingSdk(context);
    }

    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        return CodeUtils.createImage(content, size, size, logo);
    }

    /**
     * Gives "" when the picked picture holds no readable code; nothing when the pick is cancelled.
     */
    public void startScan(boolean show, final OnZxingResultListener onZxingResultListener) {
        YYImgSDK.getInstance(mContext).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean isOk, String msg, List<ImageBean> imageBeans) {
                if (isOk) {
                    onZxingResultListener.result(decode(imageBeans.get(0).getImagePath()));
                }
            }
        });
    }

    private static String decode(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1600);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, (Object) Boolean.TRUE)).getText();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public interface OnZxingResultListener {
        void result(String result);
    }
}

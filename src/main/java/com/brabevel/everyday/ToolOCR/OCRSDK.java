/*
 * Decodes an image file and hands the bitmap to HIAIOCRSDK, whose callback joins the text of the
 * recognised blocks and passes one string to the caller's listener. When the file cannot be
 * decoded, the listener gets an empty result at once on the caller's thread; otherwise it is
 * called from HIAIOCRSDK's callback.
 */
package com.brabevel.everyday.ToolOCR;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.hiaidevocrlibrary.HIAIOCRSDK;
import com.example.hiaidevocrlibrary.HwOCRBean;

import java.util.List;

/**
 * Reads the text in a picture with the device OCR engine. The recognised blocks are joined with
 * newlines; "" when nothing is read.
 */
public class OCRSDK {

    private static final OCRSDK INSTANCE = new OCRSDK();

    public static OCRSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing; startOCR needs no earlier call.
     */
    public void init() {
    }

    public void startOCR(Context context, String imgPath, final OnOCRResultListener onOCRResultListener) {
        // Full-resolution decode, with no sampling.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            onOCRResultListener.result("");
            return;
        }
        HIAIOCRSDK.getInstance().OCRBitmap(bitmap, new HIAIOCRSDK.OnOCRResultListener() {
            @Override
            public void result(boolean isOk, String imgPath, List<HwOCRBean> hwOCRBeans) {
                StringBuilder builder = new StringBuilder();
                if (isOk) {
                    for (HwOCRBean bean : hwOCRBeans) {
                        // The newline goes only before the second and later blocks: blocks "a" and
                        // "b" give "a\nb". A failed run appends nothing and reports an empty
                        // string.
                        builder.append(builder.length() > 0 ? "\n" : "").append(bean.getText());
                    }
                }
                onOCRResultListener.result(builder.toString());
            }
        });
    }

    public interface OnOCRResultListener {
        void result(String result);
    }
}

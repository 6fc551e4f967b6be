// Plain stand-in for the device's on-board OCR engine, which can't be had here: it reads no text.
package com.example.hiaidevocrlibrary;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class HIAIOCRSDK {

    private static final HIAIOCRSDK INSTANCE = new HIAIOCRSDK();

    public static HIAIOCRSDK getInstance() {
        return INSTANCE;
    }

    public void OCRBitmap(Bitmap bitmap, OnOCRResultListener onOCRResultListener) {
        onOCRResultListener.result(false, "", new ArrayList<HwOCRBean>());
    }

    public interface OnOCRResultListener {
        void result(boolean isOk, String imgPath, List<HwOCRBean> hwOCRBeans);
    }
}

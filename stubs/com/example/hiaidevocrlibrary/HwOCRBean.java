// Plain stand-in for the device OCR engine's result: one recognised text block and its box.
package com.example.hiaidevocrlibrary;

public class HwOCRBean {

    private String text;
    private RectBean rect;

    public String getText() {
        return text;
    }

    public RectBean getRect() {
        return rect;
    }

    public static class RectBean {
        private int left;
        private int top;
        private int right;
        private int bottom;

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }

        public int getBottom() {
            return bottom;
        }
    }
}

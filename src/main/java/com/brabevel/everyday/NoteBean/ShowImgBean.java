package com.brabevel.everyday.NoteBean;

/**
 * Event: show the image (or GIF) at the path in the bottom image dialog.
 */
public class ShowImgBean {
    private boolean isGif;
    private String imgPath;

    public ShowImgBean(boolean isGif, String imgPath) {
        this.isGif = isGif;
        this.imgPath = imgPath;
    }

    public boolean isGif() {
        return isGif;
    }

    public String getImgPath() {
        return imgPath;
    }
}

package com.brabevel.everyday.NoteBean;

/**
 * The payload of a shared automation's QR code, written as JSON; the field names are the keys.
 */
public class ZxingBean {
    private String type;
    private String downType;
    private String fileName;
    private String userBrand;
    private String userModel;
    private String userID;

    public void setType(String type) {
        this.type = type;
    }

    public void setDownType(String downType) {
        this.downType = downType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public void setUserModel(String userModel) {
        this.userModel = userModel;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

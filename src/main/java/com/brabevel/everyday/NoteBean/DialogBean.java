package com.brabevel.everyday.NoteBean;

/**
 * The texts of a dialog an action shows, read from the action's detail JSON.
 */
public class DialogBean {
    private String title;
    private String content;
    private String cancel;
    private String sure;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCancel() {
        return cancel;
    }

    public String getSure() {
        return sure;
    }
}

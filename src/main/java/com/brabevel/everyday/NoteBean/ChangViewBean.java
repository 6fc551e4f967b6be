package com.brabevel.everyday.NoteBean;

/**
 * Event: settings that change a view were written; the text names the view, e.g. "actionView".
 */
public class ChangViewBean {
    private String viewName;

    public ChangViewBean(String viewName) {
        this.viewName = viewName;
    }
}

package com.brabevel.everyday.NoteBean;

/**
 * Event: the running step's tip text, shown as the run-tip setting says.
 */
public class TopTipBean {
    private String tip;

    public TopTipBean(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}

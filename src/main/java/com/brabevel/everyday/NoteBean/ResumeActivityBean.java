/*
 * Wraps one boolean, judgeSetting, set at construction and changeable through its setter, with no
 * other state.
 */
package com.brabevel.everyday.NoteBean;

public class ResumeActivityBean {
    private boolean judgeSetting;

    public ResumeActivityBean(boolean judgeSetting) {
        this.judgeSetting = judgeSetting;
    }

    public boolean isJudgeSetting() {
        return judgeSetting;
    }

    public void setJudgeSetting(boolean judgeSetting) {
        this.judgeSetting = judgeSetting;
    }
}

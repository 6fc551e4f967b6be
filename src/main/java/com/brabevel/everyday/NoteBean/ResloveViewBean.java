package com.brabevel.everyday.NoteBean;

/**
 * Carries one boolean, resulve, taken unchecked by the constructor and setter.
 */
public class ResloveViewBean {
    private boolean resulve;

    public ResloveViewBean(boolean resulve) {
        this.resulve = resulve;
    }

    public boolean isResulve() {
        return resulve;
    }

    public void setResulve(boolean resulve) {
        this.resulve = resulve;
    }
}

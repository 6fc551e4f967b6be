/*
 * Wraps one boolean flag, given at construction and changeable with setChange.
 */
package com.brabevel.everyday.NoteBean;

public class ChangeAutoBean {
    private boolean isChange;

    public ChangeAutoBean(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}

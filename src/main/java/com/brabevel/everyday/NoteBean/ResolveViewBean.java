package com.brabevel.everyday.NoteBean;

/**
 * Carries one boolean, resolve, taken unchecked by the constructor and setter.
 */
public class ResolveViewBean {
    private boolean resolve;

    public ResolveViewBean(boolean resolve) {
        this.resolve = resolve;
    }

    public boolean isResolve() {
        return resolve;
    }

    public void setResolve(boolean resolve) {
        this.resolve = resolve;
    }
}

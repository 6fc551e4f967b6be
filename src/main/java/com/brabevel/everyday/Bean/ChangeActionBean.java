package com.brabevel.everyday.Bean;

/**
 * Event: the saved Box commands changed, so the Box home grid reloads.
 */
public class ChangeActionBean {
}

package com.brabevel.everyday.NoteBean;

/**
 * Event: the user's ID has been reset, so the app asks to restart.
 */
public class ResetBean {
}

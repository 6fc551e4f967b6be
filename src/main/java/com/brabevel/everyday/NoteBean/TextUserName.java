package com.brabevel.everyday.NoteBean;

/**
 * An element of DetailBean's user-name list; no caller reads a member of it.
 */
public class TextUserName {
}

package com.brabevel.everyday.NoteBean;

/**
 * The message part of an OnIntentResult answer; no caller reads a member of it.
 */
public class MsgResultBean {
}

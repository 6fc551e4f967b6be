package com.brabevel.everyday.NoteBean.SQL;

/**
 * An element of DetailBean's remote-device list; no caller reads a member of it.
 */
public class RemoteDevBean {
}

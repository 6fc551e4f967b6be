/*
 * Wraps one MediaType value chosen from a fixed enum of playback and volume actions, with null
 * accepted and no other checks.
 */
package com.brabevel.everyday.NoteBean;

public class MediaTypeBean {
    public enum MediaType {
        paly, pause, next, pre, volume_up, volume_down
    }

    private MediaType mMediaType;

    public MediaTypeBean(MediaType mediaType) {
        this.mMediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mMediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mMediaType = mediaType;
    }
}

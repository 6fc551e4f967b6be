package com.brabevel.everyday.Util;

/**
 * EventBus event carrying the clock text SecondActivity shows.
 */
public class UpdateTimeUtil {
    private String time;

    public UpdateTimeUtil(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}

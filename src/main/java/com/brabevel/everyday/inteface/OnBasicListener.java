/*
 * Callback reporting whether an operation succeeded, together with a message string.
 */
package com.brabevel.everyday.inteface;

/**
 * 基础监听处理
 */

public interface OnBasicListener {
    void result(boolean isSuccess, String message);
}

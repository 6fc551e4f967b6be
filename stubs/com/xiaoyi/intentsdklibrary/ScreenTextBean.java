// Stand-in for the maker's com.xiaoyi.intentsdklibrary ScreenTextBean: event handed to EvenSDK's screen-text listener.
package com.xiaoyi.intentsdklibrary;

public class ScreenTextBean {
}

// Stand-in for the maker's com.xiaoyi.intentsdklibrary Bean.NowActivityNameBean: event handed to EvenSDK's activity-name listener.
package com.xiaoyi.intentsdklibrary.Bean;

public class NowActivityNameBean {
}

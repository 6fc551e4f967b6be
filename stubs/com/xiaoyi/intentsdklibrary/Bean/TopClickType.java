// Stand-in for the maker's com.xiaoyi.intentsdklibrary Bean.TopClickType: what the pause bar is told to do.
package com.xiaoyi.intentsdklibrary.Bean;

public enum TopClickType {
    SHOW, PAUSE, RESUME, EXIT
}

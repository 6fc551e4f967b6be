// Stand-in for the maker's com.xiaoyi.intentsdklibrary PathViewBean: posted on EventBus with the path of a swipe gesture.
package com.xiaoyi.intentsdklibrary;

import android.graphics.Path;

public class PathViewBean {
    private Path mPath;

    public PathViewBean(Path path) {
        mPath = path;
    }

    public Path getPath() {
        return mPath;
    }
}

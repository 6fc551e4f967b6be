// Stand-in for the maker's wave header library (com.brabevel.waveviewlibrary.Core.YYWaveView): the
// callers only place it in a layout, so it is a plain View filled with one colour.
package com.brabevel.waveviewlibrary.Core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YYWaveView extends View {
    public YYWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF3F51B5);
    }
}

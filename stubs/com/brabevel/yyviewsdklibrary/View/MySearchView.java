// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary.View.MySearchView): the
// same search box as MyEditView (its callers use the same listener, MySearchView.OnTextChangeListener).
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;

public class MySearchView extends MyEditView {
    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

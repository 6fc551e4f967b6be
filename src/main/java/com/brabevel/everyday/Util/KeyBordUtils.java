package com.brabevel.everyday.Util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBordUtils {

    /**
     * Focuses the field and shows the soft keyboard. A dialog's window takes focus a moment after
     * show(), so the request waits for it.
     */
    public static void openKeyboard(Context context, final EditText editText) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(editText, 0);
            }
        }, 200);
    }
}

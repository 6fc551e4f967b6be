// Stand-in for the maker's loading dialog library (com.example.yideng.loaddialoglibrary.LmiotDialog):
// one dialog holding a spinning ProgressBar, shown until hidden() is called.
package com.example.yideng.loaddialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class LmiotDialog {
    private static Dialog sDialog;

    public static void show(Context context) {
        hidden();
        sDialog = new Dialog(context);
        sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sDialog.setContentView(new ProgressBar(context));
        sDialog.show();
    }

    public static void hidden() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}

// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary): confirm callback of YYSDK.showSure.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}

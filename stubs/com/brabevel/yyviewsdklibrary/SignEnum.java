// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary): names the signature that
// YYSDK.isRightSign would compare. The stand-in holds no key.
package com.brabevel.yyviewsdklibrary;

public enum SignEnum {
    hao
}

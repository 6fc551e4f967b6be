// Stand-in for the maker's com.xiaoyi.intentsdklibrary Utils.MathUtils: lenient number parsing.
package com.xiaoyi.intentsdklibrary.Utils;

public class MathUtils {

    public static int getIntValue(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}

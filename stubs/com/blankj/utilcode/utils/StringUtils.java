// Stand-in for AndroidUtilCode 1.3.x StringUtils: the empty-string check.
package com.blankj.utilcode.utils;

public class StringUtils {

    private StringUtils() {
    }

    /** True for null or zero length. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

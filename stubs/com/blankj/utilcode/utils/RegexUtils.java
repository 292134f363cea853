// Stand-in for AndroidUtilCode 1.3.x RegexUtils: mainland mobile number and 15/18-digit ID number checks.
package com.blankj.utilcode.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /** 1 followed by 10 digits, second digit 3, 4, 5, 7, 8 or 9. */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[345789]\\d{9}$");
    /** 6-digit region, 2-digit year, month, day, 3-digit sequence. */
    private static final Pattern ID_CARD15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /** 6-digit region, 4-digit year, month, day, 3-digit sequence, check digit or X. */
    private static final Pattern ID_CARD18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    public static boolean isIDCard15(CharSequence input) {
        return input != null && ID_CARD15.matcher(input).matches();
    }

    public static boolean isIDCard18(CharSequence input) {
        return input != null && ID_CARD18.matcher(input).matches();
    }
}

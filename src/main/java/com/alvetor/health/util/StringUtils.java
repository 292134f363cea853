/*
 * Null-tolerant string checks; isBlank also trims, so "  " counts as blank but not as empty.
 */
package com.alvetor.health.util;

/**
 * 字符串判断：empty 为 null 或长度为 0；blank 另把只含空白字符的串也算作空。
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return isEmpty(str) || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}

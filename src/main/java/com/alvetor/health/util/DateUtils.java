/*
 * Formats dates with fixed patterns and makes a new SimpleDateFormat on each call, so no formatter
 * is shared between threads.
 */
package com.alvetor.health.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 当前时间，形如 20180102153045（用于文件名，不含 ":" 和 "/"）
     */
    public static String getCurrentDatetimeStr() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * 形如 2018-01-02 15:30
     */
    public static String toYMDHMStr(Date date) {
        // Uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}

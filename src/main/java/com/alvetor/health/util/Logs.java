/*
 * Thin wrappers over android.util.Log that the compile-time constant LOG can switch off; with LOG
 * true, every call logs.
 */
package com.alvetor.health.util;

import android.util.Log;

/**
 * 日志输出，LOG 为 false 时不输出。
 */
public class Logs {

    private static final boolean LOG = true;

    public static void i(String tag, String msg) {
        if (LOG) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG) {
            Log.e(tag, msg);
        }
    }
}

/*
 * Small static helpers: a screen size class check, a foreground check for the app's process,
 * showing and hiding the soft keyboard, and a bitmap-to-file shortcut.
 */
package com.alvetor.health.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.util.List;

/**
 * 应用相关的小工具
 */
public class AppUtil {

    /**
     * 大屏（平板）设备
     */
    public static boolean isPad(Context context) {
        // The masked size value runs from small to xlarge, so >= LARGE counts both large and
        // xlarge screens as pads.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 应用是否在前台
     */
    public static boolean isForeground(Activity activity) {
        if (activity == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Null when the service or the process list is unavailable, and that case is reported as
        // not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package counts, and the first match decides the
            // result.
            if (activity.getPackageName().equals(info.processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void showInputMethod(EditText editText) {
        // Focus comes first, because the keyboard is shown only for a focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so it only closes the keyboard for the window that
            // holds this view.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static File bitmapToFile(Bitmap bitmap) {
        // Delegates to ImgUtil, which writes the image to a JPEG temp file.
        return ImgUtil.bitmapToFile(bitmap);
    }
}

/*
 * Click listener base that forwards to onNoDoubleClick only when at least MIN_CLICK_DELAY_TIME ms
 * of elapsedRealtime have passed since the last forwarded click; ignored clicks do not move the
 * timer.
 */
package com.alvetor.health.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：距上次有效点击不足 MIN_CLICK_DELAY_TIME 毫秒的点击被忽略。
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Starting at minus the delay lets the first click through even when elapsedRealtime is still
     * below 1000, e.g. at 400 ms: 400 - (-1000) = 1400 ≥ 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}

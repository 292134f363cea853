/*
 * Single callback, getData, that triggers a data fetch.
 */
package com.alvetor.health.model.listener;

public interface OnTimerServiceListener {

    /**
     * 获取数据的动作
     */
    void getData();
}

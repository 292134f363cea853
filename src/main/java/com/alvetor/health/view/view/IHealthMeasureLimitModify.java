/*
 * Limit change callbacks; success echoes back the min and max floats.
 */
package com.alvetor.health.view.view;

public interface IHealthMeasureLimitModify {
    void modifyLimitSuccess(float min, float max);
    void modifyLimitFailed(String errorMsg);
}

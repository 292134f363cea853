/*
 * ECG detail callbacks delivering one HmDeviceMeasureResult, or an error message on failure.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;

public interface IHealthMeasureECGHistory {
    void getECGDetailSuccess(HmDeviceMeasureResult deviceMeasureResult);
    void getECGDetailFailed(String errorMsg);
}

/*
 * Add-measurement callbacks; success returns an HmDeviceMeasureResult, failure returns an error
 * message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;

public interface IHealthMeasureAdd {
    void addMeasureSuccess(HmDeviceMeasureResult hmDeviceMeasureResult);

    void addMeasureFailed(String errorMsg);
}

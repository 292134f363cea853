/*
 * Latest measurement callbacks, delivering one HmDeviceMeasureResult or an error message on
 * failure.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;

public interface IHealthMeasureLast {
    void getLastMeasureSuccess(HmDeviceMeasureResult hmDeviceMeasureResult);
    void getLastMeasureFailed(String errorMsg);
}

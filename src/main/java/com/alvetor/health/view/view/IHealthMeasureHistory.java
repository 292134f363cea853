/*
 * History callbacks: success gives one HmMeasureResultHistory object rather than a list; failure
 * gives text.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.HmMeasureResultHistory;

public interface IHealthMeasureHistory {
    void getMeasureHistorySuccess(HmMeasureResultHistory hmMeasureResultHistory);

    void getMeasureHistoryFailed(String errorMsg);

}

/*
 * Report list callbacks; success passes UserReport entries, failure passes an error message
 * string.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.UserReport;

import java.util.List;

public interface IHealthReport {
    void getHealthReportListSuccess(List<UserReport> userReportList);

    void getHealthReportListFailed(String errorMsg);
}

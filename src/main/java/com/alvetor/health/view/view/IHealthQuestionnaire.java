/*
 * Questionnaire callbacks: a UserReport list pair and a ReportStatistics pair; the list pair has
 * the same signatures as IHealthReport's two methods.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.ReportStatistics;
import com.alvetor.health.model.server.vo.UserReport;

import java.util.List;

public interface IHealthQuestionnaire {
    void getQuestionnaireListSuccess(List<UserReport> userReportList);
    void getQuestionnaireListFailed(String errorMsg);

    void getStatisticsSuccess(ReportStatistics reportStatistics);
    void getStatisticsFailed(String errorMsg);
}

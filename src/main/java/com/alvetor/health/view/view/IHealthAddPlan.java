/*
 * Add and modify plan result callbacks; neither success method carries any data.
 */
package com.alvetor.health.view.view;

public interface IHealthAddPlan {
    void addHealthPlanSuccess();

    void addHealthPlanFailed(String errorMsg);

    void modifyHealthPlanSuccess();

    void modifyHealthPlanFailed(String errorMsg);
}

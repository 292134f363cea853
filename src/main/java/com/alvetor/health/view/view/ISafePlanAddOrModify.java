/*
 * Add and modify plan callbacks; neither success carries any data.
 */
package com.alvetor.health.view.view;

public interface ISafePlanAddOrModify {
    void addPlanSuccess();
    void addPlanFailed(String errorMsg);

    void modifyPlanSuccess();
    void modifyPlanFailed(String errorMsg);
}

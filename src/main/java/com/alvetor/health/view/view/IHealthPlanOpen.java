/*
 * Open-state change callbacks; success carries nothing, failure carries an error message.
 */
package com.alvetor.health.view.view;

public interface IHealthPlanOpen {
    void changeOpenHealthVoSuccess();
    void changeOpenVoFailed(String errorMsg);
}

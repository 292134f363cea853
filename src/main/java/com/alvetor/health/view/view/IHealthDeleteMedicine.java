/*
 * Callbacks for a Boolean health plan existence check and for deleting medicine.
 */
package com.alvetor.health.view.view;

public interface IHealthDeleteMedicine {
    void isExitHealthPlanSuccess(Boolean flag);

    void isExitHealthPlanFailed(String errorMsg);

    void deleteMedicineSuccess();

    void deleteMedicineFailed(String errorMsg);
}

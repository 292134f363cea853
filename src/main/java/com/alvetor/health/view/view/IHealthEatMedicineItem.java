/*
 * Callbacks reporting whether recording an eaten medicine succeeded or failed.
 */
package com.alvetor.health.view.view;

public interface IHealthEatMedicineItem {
    void eatMedicineSuccess();

    void eatMedicineFailed(String msg);
}

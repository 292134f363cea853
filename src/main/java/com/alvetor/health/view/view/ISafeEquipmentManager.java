/*
 * Save and delete callbacks; both success methods return the affected device id.
 */
package com.alvetor.health.view.view;

public interface ISafeEquipmentManager {
    void saveSuccess(String deviceId);

    void saveFailed(String errorMsg);

    void deleteSuccess(String deviceId);

    void deleteFailed(String errorMsg);
}

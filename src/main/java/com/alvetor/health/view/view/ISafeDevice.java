/*
 * Five success-and-failure pairs for device types, devices, scanning, adding and saved device
 * users; each failure passes only an error message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.DmDeviceUser;

import java.util.List;

public interface ISafeDevice {
    void getDeviceTypeListSuccess(List<DmDeviceType> typeList);

    void getDeviceTypeListFailed(String errorMsg);

    void getDeviceListSuccess(List<DmDevice> deviceList);

    void getDeviceListFailed(String errorMsg);

    /**
     * Scan success reports only an Integer device type id, and add success only a String business
     * id, not full device objects.
     */
    void scanEquipmentSuccess(Integer deviceTypeId);

    void scanEquipmentFailed(String errorMsg);

    void addEquipmentSuccess(String deviceBusinessId);

    void addEquipmentFailed(String errorMsg);

    void getSaveEquipmentListSuccess(List<DmDeviceUser> deviceUserList);

    void getSaveEquipmentListFailed(String errorMsg);
}

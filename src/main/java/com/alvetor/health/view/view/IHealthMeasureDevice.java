/*
 * Measure device callbacks shaped like IHealthDeviceList: a DmDeviceType list, or a message on
 * failure.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.DmDeviceType;

import java.util.List;

public interface IHealthMeasureDevice {
    void getMeasureDeviceSuccess(List<DmDeviceType> mList);
    void getMeasureDeviceFailed(String errorMessage);


}

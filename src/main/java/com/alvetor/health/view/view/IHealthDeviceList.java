/*
 * Device type list callbacks; success receives DmDeviceType entries, failure receives the error
 * text.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.DmDeviceType;

import java.util.List;

public interface IHealthDeviceList {
    void getHealthDeviceListSuccess(List<DmDeviceType> mList);

    void getHealthDeviceListFailed(String errorMsg);
}

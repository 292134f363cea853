/*
 * Abstract base for history fragments that stores a device id and a device parameter for
 * subclasses; the setters keep whatever they get, null included, and deviceId stays 0 until set.
 */
package com.alvetor.health.view.activity.health.fragment;

import com.alvetor.health.model.server.vo.DmDeviceParam;
import com.alvetor.health.view.fragment.BaseFragment;

public abstract class BaseHistoryFragment extends BaseFragment {
    private int deviceId;
    private DmDeviceParam dmDeviceParam;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public DmDeviceParam getDmDeviceParam() {
        return dmDeviceParam;
    }

    public void setDmDeviceParam(DmDeviceParam dmDeviceParam) {
        this.dmDeviceParam = dmDeviceParam;
    }

}

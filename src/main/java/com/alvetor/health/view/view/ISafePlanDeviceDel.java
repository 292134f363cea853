/*
 * Device removal result callbacks; failure passes an error message only.
 */
package com.alvetor.health.view.view;

public interface ISafePlanDeviceDel {
    void deleteDeviceSuccess();

    void deleteDeviceFailed(String errorMsg);
}

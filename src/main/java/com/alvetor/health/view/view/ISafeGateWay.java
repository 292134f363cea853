/*
 * Gateway binding result callbacks; only failure carries a message string.
 */
package com.alvetor.health.view.view;

public interface ISafeGateWay {
    void bingingGateWaySuccess();
    void bingingGateWayFailed(String msg);
}

/*
 * Home info callbacks: one UserHealthData object on success, an error message otherwise.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.UserHealthData;

public interface IHealthHome {
    void getHomeInfoSuccess(UserHealthData userHealthData);
    void getHomeInfoFailed(String errorMsg);
}

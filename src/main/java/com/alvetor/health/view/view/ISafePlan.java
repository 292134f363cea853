/*
 * Safety plan callbacks: a Security list, one Security, and a delete that returns the removed
 * plan's securityId on success.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.Security;

import java.util.List;

public interface ISafePlan {
    void getSafePlanListSuccess(List<Security> securityList);
    void getSafePlanListFailed(String errorMsg);

    void getSafePlanInfoSuccess(Security security);
    void getSafePlanInfoFailed(String msg);

    void deleteSafePlanSuccess(String securityId);
    void deleteSafePlanFailed(String errorMsg);
}

/*
 * Health plan callbacks in three pairs: a list of Health, a single Health, and delete; every
 * failure receives only a message string.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.Health;

import java.util.List;

public interface IHealthPlan {
    //获得健康计划
    void getHealthVoPlanListSuccess(List<Health> mList);
    void getHealthVoPlanListFailed(String errorMsg);

    //获得指定健康计划
    void getHealthVoSuccess(Health health);
    void getHealthVoFailed(String msg);

    //删除指定健康计划
    void deleteHealthPlanSuccess();
    void deleteHealthPlanFailed(String msg);
}

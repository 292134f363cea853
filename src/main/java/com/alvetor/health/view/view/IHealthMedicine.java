/*
 * Six success-and-failure callback pairs covering medicine usage and unit categories, plan list
 * and detail, the medicine box search and add, and the current user's plans; every failure passes
 * only a message string.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.UserDrugPlan;

import java.util.List;

public interface IHealthMedicine {
    //获取药物用法
    void getMedicineTypeListSuccess(List<Category> drugTypeList);
    void getMedicineTypeListFailed(String drugErrorMsg);

    //获取药物单位
    void getMedicineUnitListSuccess(List<Category> drugUnitList);
    void getMedicineUnitListFailed(String drugUnitErrorMsg);


    //查找药物计划
    void getMedicinePlanListSuccess(List<UserDrugPlan> userDrugPlanList);
    void getMedicinePlanListFailed(String userDrugErrorMsg);

    //查找药物详情
    void getMedicinePlanDetailSuccess(UserDrugPlan userDrugPlan);
    void getMedicinePlanDetailFailed(String userDrugPlanError);


    //搜药盒子
    void searchMedicineNameSuccess();
    void searchMedicineNameFailed(String msg);

    //添加搜药盒子
    void addMedicineSuccess();
    void addMedicineFailed(String msg);

    //获取当前用户药盒子
    void getUserMedicinePlanSuccess(List<UserDrugPlan> userDrugPlanList);
    void getUserMedicinePlanFailed(String errorMsg);
}

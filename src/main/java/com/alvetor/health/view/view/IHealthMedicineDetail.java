/*
 * Detail lookup callbacks; success passes one UserDrugPlan, failure passes a message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.UserDrugPlan;

public interface IHealthMedicineDetail {
    void searchMedicineDetailSucces(UserDrugPlan userDrugPlan);
    void searchMedicineDetailFailed(String msg);
}

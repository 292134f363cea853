/*
 * Medicine name search callbacks; success delivers a UserDrug list, failure delivers a message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.UserDrug;

import java.util.List;

public interface IHealthMedicineBox {
    void searchMedicineNameSuccess(List<UserDrug> userDrugList);
    void searchMedicineNameFailed(String msg);
}

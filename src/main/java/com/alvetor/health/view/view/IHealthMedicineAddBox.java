/*
 * Lookups for medicine usage, unit and segment categories, each delivering a Category list; the
 * first two match IHealthMedicine's signatures.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.Category;

import java.util.List;

public interface IHealthMedicineAddBox {

    void getMedicineTypeListSuccess(List<Category> drugTypeList);

    void getMedicineTypeListFailed(String drugErrorMsg);

    void getMedicineUnitListSuccess(List<Category> drugUnitList);

    void getMedicineUnitListFailed(String drugUnitErrorMsg);

    void getMedicineSegmentListSuccess(List<Category> categoryList);

    void getMedicineSegmentListFailed(String errorMsg);

    /**
     * Save result; unlike the three lookups, success passes no data back.
     */
    void addMedicineBoxSuccess();

    void addMedicineBoxFailed(String errorMsg);
}

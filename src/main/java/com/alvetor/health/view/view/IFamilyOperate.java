/*
 * Create and join callbacks; only family creation reports back an id string.
 */
package com.alvetor.health.view.view;

public interface IFamilyOperate {
    void createFamilySuccess(String familyId);
    void createFamilyFailed(String errorMsg);

    void joinFamilySuccess();
    void joinFamilyFailed(String errorMsg);
}

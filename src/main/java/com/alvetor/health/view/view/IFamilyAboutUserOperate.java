/*
 * Callbacks for leaving a family and setting a permission; permission success returns the userId.
 */
package com.alvetor.health.view.view;

public interface IFamilyAboutUserOperate {
    void userExitFamilySuccess();
    void userExitFamilyFailed(String errorMsg);

    void setUserPermissionSuccess(Integer userId);
    void setUserPermissionFailed(String errorMsg);
}

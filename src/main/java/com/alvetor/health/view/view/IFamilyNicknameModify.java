/*
 * Nickname change result callbacks; only the failure side carries any data.
 */
package com.alvetor.health.view.view;

public interface IFamilyNicknameModify {
    void modifyFamilyNickNameSuccess();
    void modifyFamilyNickNameFailed(String errorMsg);
}

/*
 * Family user callbacks with the same signatures as IFamilyUserGet's two methods.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.Family;

import java.util.List;

public interface IFamilyAboutInfoGet {
    void getFamilyUserSuccess(List<Family> familyList);
    void getFamilyUserFailed(String errorMsg);
}

/*
 * Family user list callbacks: success delivers Family objects, failure an error message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.Family;

import java.util.List;

public interface IFamilyUserGet {
    void getFamilyUserSuccess(List<Family> familyList);
    void getFamilyUserFailed(String errorMsg);
}

/*
 * Profile edit result callbacks plus a place lookup that returns AppSysAreaBean entries; both
 * failures pass messages.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.AppSysAreaBean;

import java.util.List;

public interface IUserInfoModify {
    void modifyUserInfoSuccess();
    void modifyUserInfoFailed(String msg);

    void getPlacesSuccess(List<AppSysAreaBean> placeList);
    void getPlacesFail(String msg);

}

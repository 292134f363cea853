/*
 * Requests UserPermission data with no parameters and hands it to the UserPermissionGet view.
 * getFamilyUserMenberInfo builds a RequestFunc whose getObservable calls getUserPermission. It
 * then applies the progress choice made in the constructor and queues the request through the
 * shared RequestServer instance. A null reply is turned into a failure, so the success callback
 * only ever sees a non-null UserPermission.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.UserPermission;
import com.alvetor.health.view.view.UserPermissionGet;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;

public class UserPermissionGetPresenter {
    private UserPermissionGet iUserPermissionGet;
    private RxAppCompatActivity rxAppCompatActivity;
    /**
     * False when the two-argument constructor is used. It only decides whether a progress
     * indicator shows, since cancelability is not set here.
     */
    private boolean showProgress;
    private boolean isInterruptExpired = true;


    public UserPermissionGetPresenter(UserPermissionGet iUserPermissionGet, RxAppCompatActivity rxAppCompatActivity) {
        this(iUserPermissionGet, rxAppCompatActivity, false);
    }

    public UserPermissionGetPresenter(UserPermissionGet iUserPermissionGet, RxAppCompatActivity rxAppCompatActivity, boolean showProgress) {
        this.iUserPermissionGet = iUserPermissionGet;
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.showProgress = showProgress;
    }

    public void setInterruptExpired(boolean interruptExpired) {
        isInterruptExpired = interruptExpired;
    }

    public void getFamilyUserMenberInfo() {
        RequestFunc requestFunc = new RequestFunc<UserPermission>(new RequestListener<UserPermission>() {
            @Override
            public void onRequestSuccess(UserPermission data) {
                if (data == null) {
                    // A null reply becomes a failure with a fixed message saying no family members
                    // were found.
                    iUserPermissionGet.getUserPermissionFailed("没有获取到家庭成员");
                } else {
                    iUserPermissionGet.getUserPermissionSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iUserPermissionGet.getUserPermissionFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.getUserPermission();
            }
        };
        requestFunc.setShowProgress(showProgress);
        RequestServer.getInstance().request(requestFunc);
    }
}

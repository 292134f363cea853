/*
 * Fetches the current user's family list from the server and reports the outcome to an
 * IFamilyUserGet view. Each fetch builds a one-off RequestFunc whose listener turns a null result
 * into a failure message and a non-null list into success, and whose getObservable chooses the
 * server call. Both fetches read the showProgress and isInterruptExpired fields when the
 * RequestFunc is built, so setInterruptExpired must run before a fetch for that fetch to use it.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.view.view.IFamilyUserGet;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.Observable;

/**
 * 类说明：获取家庭用户的中介
 */
public class FamilyUserGetPresenter {
    private IFamilyUserGet iFamilyUserGet;
    /**
     * Defaults to true. Its value is copied into each RequestFunc when a fetch builds it, so
     * changing it later does not affect requests already sent.
     */
    private boolean isInterruptExpired = true;// 发现过期的时候，是否中断请求。true：中断，false：不中断
    /**
     * Fixed at construction; it is false when the two-argument constructor is used.
     */
    private boolean showProgress;
    private RxAppCompatActivity rxAppCompatActivity;

    public FamilyUserGetPresenter(IFamilyUserGet iFamilyUserGet, RxAppCompatActivity rxAppCompatActivity, boolean showProgress) {
        this.iFamilyUserGet = iFamilyUserGet;
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.showProgress = showProgress;
    }

    public FamilyUserGetPresenter(IFamilyUserGet iFamilyUserGet, RxAppCompatActivity rxAppCompatActivity) {
        this(iFamilyUserGet, rxAppCompatActivity, false);
    }

    /**
     * 设置是否中断过期请求
     *
     * @param interruptExpired
     */
    public void setInterruptExpired(boolean interruptExpired) {
        isInterruptExpired = interruptExpired;
    }

    /**
     * Asks the server for the family list through getFamilyUserInfo and makes the progress not
     * cancelable.
     */
    public void getFamilyUserInfo() {
        RequestFunc requestFunc = new RequestFunc<List<Family>>(new RequestListener<List<Family>>() {
            @Override
            public void onRequestSuccess(List<Family> data) {
                // A null body is reported as a failure with a fixed message, so the view's success
                // method only receives a non-null list.
                if (data == null) {
                    iFamilyUserGet.getFamilyUserFailed("没有获取到家庭列表");
                } else {
                    iFamilyUserGet.getFamilyUserSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iFamilyUserGet.getFamilyUserFailed(error);
            }

            // Cancellation reports nothing to the view.
            @Override
            public void onRequestCancel() {

            }

        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.getFamilyUserInfo();
            }
        };
        requestFunc.setShowProgress(showProgress);
        requestFunc.setCancelableProgress(false);
        requestFunc.setInterruptExpired(isInterruptExpired);
        RequestServer.getInstance().request(requestFunc);
    }


    /**
     * Follows the same flow as getFamilyUserInfo but calls getUserFamilyInfo2. It makes no
     * setCancelableProgress call, so that setting stays as RequestFunc leaves it.
     */
    public void getFamilyUserInfo2() {
        RequestFunc requestFunc = new RequestFunc<List<Family>>(new RequestListener<List<Family>>() {
            @Override
            public void onRequestSuccess(List<Family> data) {
                if (data == null) {
                    iFamilyUserGet.getFamilyUserFailed("没有获取到家庭列表");
                } else {
                    iFamilyUserGet.getFamilyUserSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iFamilyUserGet.getFamilyUserFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }

        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.getUserFamilyInfo2();
            }
        };
        requestFunc.setShowProgress(showProgress);
        requestFunc.setInterruptExpired(isInterruptExpired);
        RequestServer.getInstance().request(requestFunc);
    }
}

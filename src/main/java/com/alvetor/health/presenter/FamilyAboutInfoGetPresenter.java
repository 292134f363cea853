/*
 * Fetches the current user's family information and hands it to an IFamilyAboutInfoGet view. Both
 * methods build a RequestFunc whose listener treats a null list as a failure with a fixed message,
 * and pass a non-null list, even an empty one, on as success. They differ only in which
 * IRequestServer call getObservable makes, and neither sends any parameters.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.view.view.IFamilyAboutInfoGet;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.Observable;

public class FamilyAboutInfoGetPresenter {

    private IFamilyAboutInfoGet iFamilyAboutInfoGet;
    private RxAppCompatActivity rxAppCompatActivity;


    public FamilyAboutInfoGetPresenter(IFamilyAboutInfoGet iFamilyAboutInfoGet, RxAppCompatActivity rxAppCompatActivity) {
        this.iFamilyAboutInfoGet = iFamilyAboutInfoGet;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * 获取用户家庭信息
     */
    public void getFamilyUserInfo() {
        RequestFunc requestFunc = new RequestFunc<List<Family>>(new RequestListener<List<Family>>() {
            @Override
            public void onRequestSuccess(List<Family> data) {
                // A null result is reported through the failure callback, so the view never
                // receives null in getFamilyUserSuccess.
                if (data == null) {
                    iFamilyAboutInfoGet.getFamilyUserFailed("请求失败，请检查网络");
                } else {
                    iFamilyAboutInfoGet.getFamilyUserSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iFamilyAboutInfoGet.getFamilyUserFailed(error);
            }

            // Cancellation reaches the view through neither callback.
            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // Takes no arguments, so the server must identify the user without any parameter
                // from this presenter.
                return iRequestServer.getUserFamilyInfo();
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Same listener logic as getFamilyUserInfo and the same view callbacks, so the view cannot
     * tell which of the two endpoints answered.
     */
    public void getFamilyUserInfo2() {
        RequestFunc requestFunc = new RequestFunc<List<Family>>(new RequestListener<List<Family>>() {
            @Override
            public void onRequestSuccess(List<Family> data) {
                if (data == null) {
                    iFamilyAboutInfoGet.getFamilyUserFailed("请求失败，请检查网络");
                } else {
                    iFamilyAboutInfoGet.getFamilyUserSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iFamilyAboutInfoGet.getFamilyUserFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // Calls getUserFamilyInfo2 where the first method calls getUserFamilyInfo.
                return iRequestServer.getUserFamilyInfo2();
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }


}

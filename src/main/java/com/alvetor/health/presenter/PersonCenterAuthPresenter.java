/*
 * Presenter for an identity check: it sends an ID number to get an authentication code, then
 * submits a code together with the ID number, and reports each outcome to the IPersonCenterAuth
 * view. Each method builds a parameter map and wraps it in an anonymous RequestFunc. That
 * RequestFunc's getObservable picks the server call, and its listener maps success and failure
 * onto view methods. The method then hands it to the RequestServer singleton. Nothing here makes
 * the code request run before submitAuth, because the caller supplies both values.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.view.view.IPersonCenterAuth;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PersonCenterAuthPresenter {

    private RxAppCompatActivity rxAppCompatActivity;
    private IPersonCenterAuth iPersonCenterAuth;

    public PersonCenterAuthPresenter(RxAppCompatActivity rxAppCompatActivity, IPersonCenterAuth iPersonCenterAuth) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iPersonCenterAuth = iPersonCenterAuth;
    }
//获取认证码
    public void getPersonCenterAuthCode(String idNumber){
        // The map is built before the RequestFunc and captured by its getObservable, so its single
        // idNo entry is fixed when this method runs.
        Map<String,Object> map = new HashMap<>();
        map.put("idNo",idNumber);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<User>() {
            @Override
            public void onRequestSuccess(User data) {
                iPersonCenterAuth.getAuthCodeSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iPersonCenterAuth.getAuthCodeFailed(error);
            }

            // Cancellation is swallowed, so the view receives neither getAuthCodeSuccess nor
            // getAuthCodeFailed.
            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
              return   iRequestServer.getPersonCenterAuthCode(map);
            }
        };
        // This request turns off both progress flags, while submitAuth only turns off
        // cancelability and leaves the show-progress flag at RequestFunc's default.
        requestFunc.setShowProgress(false);
        requestFunc.setCancelableProgress(false);

        RequestServer.getInstance().request(requestFunc);
    }
    //提交认证结果
    public void submitAuth(String authCode, String idNo){
        Map<String,Object> map = new HashMap<>();
        map.put("authCode",authCode);
        map.put("idNo",idNo);

        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            // The returned data is ignored, so the view only learns that the submission succeeded.
            @Override
            public void onRequestSuccess(Object data) {
                    iPersonCenterAuth.submitAuthSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iPersonCenterAuth.submitAuthFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.submitAuth(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);

    }
}

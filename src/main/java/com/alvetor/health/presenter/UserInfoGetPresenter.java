/*
 * Loads a user's profile from the server and adjusts it before giving it to the IUserInfoGet view.
 * The constructor chooses whether a progress indicator shows. setInterruptExpired sets a flag that
 * getUserInfo copies onto each RequestFunc, so it must be called before getUserInfo to affect that
 * request. On success the returned User is patched with the locally stored login's aId and four
 * indicator fields.
 */
package com.alvetor.health.presenter;

import android.util.Log;

import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.view.view.IUserInfoGet;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class UserInfoGetPresenter {
    private IUserInfoGet iUserInfoGet;
    private RxAppCompatActivity rxAppCompatActivity;
    /**
     * Controls both whether the progress indicator shows and whether it can be cancelled. It is
     * false when the two-argument constructor is used.
     */
    private boolean isShowProgress;

    /**
     * Defaults to true and is read only when getUserInfo builds a request.
     */
    private boolean isInterruptExpired = true;

    public UserInfoGetPresenter(IUserInfoGet iUserInfoGet, RxAppCompatActivity rxAppCompatActivity) {
        this(iUserInfoGet, rxAppCompatActivity, false);
    }

    public UserInfoGetPresenter(IUserInfoGet iUserInfoGet, RxAppCompatActivity rxAppCompatActivity, boolean isShowProgress) {
        this.iUserInfoGet = iUserInfoGet;
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.isShowProgress = isShowProgress;
    }

    public void setInterruptExpired(boolean interruptExpired) {
        isInterruptExpired = interruptExpired;
    }

    public void getUserInfo(final Integer aId) {
        RequestFunc requestFunc = new RequestFunc<User>(new RequestListener<User>() {

            @Override
            public void onRequestSuccess(User data) {
                Log.i("msg","user-onRequestSuccess--:");
                if (data == null) {
                    iUserInfoGet.getUserInfoFailed("获取用户信息失败，请检查网络");
                } else {
                    Log.i("msg","user:"+data.getAvatar());
                    // Requires a stored login record. Its aId overwrites whatever aId the server
                    // returned, even when that differs from the aId passed to getUserInfo.
                    Login login = LoginDBHelper.getInstance().queryLoginInfo();
                    data.setaId(login.getAId());
                    // These four indicator fields are set to 1 on every success, replacing the
                    // server's values.
                    data.setHealthInd(1);
                    data.setSecurityInd(1);
                    data.setDrugInd(1);
                    data.setUserReceiveMessageInd(1);
                    iUserInfoGet.getUserInfoSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iUserInfoGet.getUserInfoFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {

                Map<String, Object> map = new HashMap<>();
                map.put("aId", aId);

                return iRequestServer.getUserInfo(map);
            }
        };
        requestFunc.setCancelableProgress(isShowProgress);
        requestFunc.setShowProgress(isShowProgress);
        requestFunc.setInterruptExpired(isInterruptExpired);
        RequestServer.getInstance().request(requestFunc);
    }

}

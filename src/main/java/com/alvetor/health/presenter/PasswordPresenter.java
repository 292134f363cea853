/*
 * Changes the account password for a view that implements IPassword. Both the old and the new
 * password are hashed with SHA-1 on the client and lowercased before they go into the request map,
 * so only hex digests are sent. Success and the error string are forwarded to the view's
 * callbacks.
 */
package com.alvetor.health.presenter;

import com.blankj.utilcode.utils.EncryptUtils;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.view.view.IPassword;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PasswordPresenter {

    private IPassword iPassword;
    private RxAppCompatActivity rxAppCompatActivity;

    public PasswordPresenter (IPassword iPassword,RxAppCompatActivity rxAppCompatActivity) {
        this.iPassword = iPassword;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /*设置旧密码新密码*/
    public void changePassword(String password ,String newPassword ) {
        // Raw RequestFunc and RequestListener types are used, so the response body arrives as an
        // Object, and it is ignored.
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                iPassword.changePwdSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iPassword.changePwdFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String ,Object> map = new HashMap<>();
                // toLowerCase makes the digest lowercase hex whatever case the helper produces.
                // The key newPassword carries the new digest, and password carries the old one.
                map.put("newPassword", EncryptUtils.encryptSHA1ToString(newPassword).toLowerCase());
                map.put("password",EncryptUtils.encryptSHA1ToString(password).toLowerCase());
                return iRequestServer.changePassword(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);

    }
}

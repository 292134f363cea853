/*
 * Drives the login, registration, verification-code and password-reset flows for a screen. Each
 * public method builds a RequestFunc whose getObservable supplies the server call and whose
 * RequestListener routes the result to the IUserOperate view, then hands it to the RequestServer
 * singleton. Every password parameter sent here is the SHA-1 hash string in lower case, never the
 * typed text. Login and registration share one success path: the returned Login record is stamped
 * with the phone and hashed password and saved through LoginDBHelper. Only after that save
 * succeeds is Xiaomi push enabled and bound to the record's token, and then the view is told.
 */
package com.alvetor.health.presenter;

import com.blankj.utilcode.utils.EncryptUtils;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.view.IUserOperate;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 用户操作相关的presenter
 */
public class UserPresenter {
    /**
     * View that receives every success or failure callback from the requests started here.
     */
    private IUserOperate iUserOperate;
    /**
     * Handed to every RequestFunc built here, together with its listener.
     */
    private RxAppCompatActivity rxAppCompatActivity;

    public UserPresenter(IUserOperate iUserOperate, RxAppCompatActivity rxAppCompatActivity) {
        this.iUserOperate = iUserOperate;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public void login(String phone, String password) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Login>() {
            @Override
            public void onRequestSuccess(Login data) {
                if(data != null) {
                    data.setLoginName(phone);
                    // Stores the same lowercased SHA-1 string that getObservable sent, so the
                    // saved record matches what the server was given.
                    data.setPassword(EncryptUtils.encryptSHA1ToString(password).toLowerCase());
                    // Push is switched on only when the save succeeds; a failed save reports an
                    // error to the view and leaves push untouched.
                    if(LoginDBHelper.getInstance().saveLoginInfo(data)) {
                        MiPushClient.enablePush(App.shared());
                        // Registers the server-issued token as this device's push user account.
                        MiPushClient.setUserAccount(App.shared(),data.getToken(),null);
                        iUserOperate.loginSuccess();
                    } else {
                        iUserOperate.loginFailed("登录信息保存失败");
                    }
                } else {
                    // A successful response without a body is treated as a failed login rather
                    // than a success.
                    iUserOperate.loginFailed("请检查网络，登录失败了");
                }
            }
            @Override
            public void onRequestFailure(String errorMsg) {
                iUserOperate.loginFailed(errorMsg);
            }
            @Override
            public void onRequestCancel() { }
        }, rxAppCompatActivity) {
            // Called with the server interface to build the actual login call; the map carries the
            // keys loginName and password.
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> params = new HashMap<>();
                params.put("loginName", phone);
                // Hashing happens again here rather than being shared with onRequestSuccess, so
                // both places must use the same algorithm and casing or the stored password will
                // not match the one sent.
                String encryptResult = EncryptUtils.encryptSHA1ToString(password).toLowerCase();
                params.put("password", encryptResult);
                return iRequestServer.login(params);
            }
        };
        // Configured before the request is submitted, so the setting is already in place when
        // RequestServer runs it.
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Same flow as login, but it sends the phone, the hashed password and the verification code
     * the user entered; on success the returned Login becomes the stored session just as it does
     * after a login.
     */
    public void registerUser(String phone, String password, String authCode) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Login>() {
            @Override
            public void onRequestSuccess(Login data) {

                Login loginUser = LoginDBHelper.getInstance().queryLoginInfo();
                if(loginUser != null && App.account().loginUser().getaId() != null) {
                }

                data.setLoginName(phone);
                data.setPassword(EncryptUtils.encryptSHA1ToString(password).toLowerCase());
                if(LoginDBHelper.getInstance().saveLoginInfo(data)) {
                    MiPushClient.enablePush(App.shared());
                    MiPushClient.setUserAccount(App.shared(),data.getToken(),null);
                    iUserOperate.registerSuccess();
                } else {
                    iUserOperate.registerFailed("请检查网络，注册失败了");
                }
            }
            @Override
            public void onRequestFailure(String errorMsg) {
                iUserOperate.registerFailed(errorMsg);
            }
            @Override
            public void onRequestCancel() {
                //do nothing
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> params = new HashMap<>();
                params.put("phone", phone);
                String encryptResult = EncryptUtils.encryptSHA1ToString(password).toLowerCase();
                params.put("password", encryptResult);
                params.put("authCode", authCode);
                return iRequestServer.registerUser(params);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Requests a verification code for the phone; authCodePlace is passed through unchanged as the
     * server parameter of the same name. A result that StringUtils.isBlank rejects counts as
     * failure.
     */
    public void getAuthCode(String phone, int authCodePlace) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<String>() {
            @Override
            public void onRequestSuccess(String data) {
                if(StringUtils.isBlank(data)) {
                    iUserOperate.getAuthCodeFailed("请检查网络，获取验证码失败了");
                } else {
                    iUserOperate.getAuthCodeSuccess(data);
                }
            }
            @Override
            public void onRequestFailure(String errorMsg) {
                iUserOperate.getAuthCodeFailed(errorMsg);
            }
            @Override
            public void onRequestCancel() {
                //do nothing
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> params = new HashMap<>();
                params.put("phone", phone);
                params.put("authCodePlace", authCodePlace);
                return iRequestServer.getAuthCode(params);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }


    /**
     * Resets the password using the phone and a verification code; the new password is hashed
     * exactly as on login and registration, so later logins send a matching value.
     */
    public void resetPassword(String phone, String password, String authCode) {
        // Raw listener: the response payload is ignored and any successful response counts as a
        // reset. Nothing is written to LoginDBHelper.
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                iUserOperate.resetPasswordSuccess();
            }

            @Override
            public void onRequestFailure(String errorMsg) {
                iUserOperate.resetPasswordFailed(errorMsg);
            }

            @Override
            public void onRequestCancel() {
                //do nothing
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> params = new HashMap<>();
                params.put("phone", phone);
                String encryptResult = EncryptUtils.encryptSHA1ToString(password).toLowerCase();
                params.put("password", encryptResult);
                params.put("authCode", authCode);
                return iRequestServer.resetPassword(params);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}

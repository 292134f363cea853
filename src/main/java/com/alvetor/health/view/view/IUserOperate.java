/*
 * Login, register, auth code and password reset callbacks; auth code success alone passes a
 * string, as every failure does.
 */
package com.alvetor.health.view.view;

public interface IUserOperate {
    void loginSuccess();
    void loginFailed(String msg);

    void registerSuccess();
    void registerFailed(String msg);

    void getAuthCodeSuccess(String msg);
    void getAuthCodeFailed(String msg);

    void resetPasswordSuccess();
    void resetPasswordFailed(String msg);
}

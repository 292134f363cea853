/*
 * Password change result callbacks; only the failure side carries data.
 */
package com.alvetor.health.view.view;

public interface IPassword {
    void changePwdSuccess();
    void changePwdFailed(String msg);
}

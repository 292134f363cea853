/*
 * Reuses the registration form to reset a password. onComplete checks the phone, the code and the
 * password in that order and stops at the first failure with a toast. It then asks the user
 * presenter to reset, and on success it returns to the start page.
 */
package com.alvetor.health.view.activity.login;

import com.blankj.utilcode.utils.RegexUtils;

public class ResetPasswordFragment extends RegisterFragment {
    @Override
    void onComplete() {
        String phone = mPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        String verifyCode = mVerifyCode.getText().toString().trim();
        if (verifyCode.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        // The password is trimmed before sending, so leading and trailing spaces are dropped.
        String password = mPassword.getText().toString().trim();
        if (password.isEmpty()) {
            showToast("请输入密码");
            return;
        }
        mUserPresenter.resetPassword(phone, password, verifyCode);
    }

    @Override
    protected void onResetPasswordSuccess() {
        super.onResetPasswordSuccess();
        mDelegate.gotoStartPage();
    }
}
